// Stand-in for the host: Minecraft 1.21.1's net.minecraft.client.Camera (plain working version).
package net.minecraft.client;

public class Camera {
    /** Third-person view: the camera is away from the player's eyes. */
    private boolean detached;
}
