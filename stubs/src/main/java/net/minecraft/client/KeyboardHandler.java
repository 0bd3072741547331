// Stand-in for the host: Minecraft 1.21.1's net.minecraft.client.KeyboardHandler (plain working version: the modifier keys held).
package net.minecraft.client;

public class KeyboardHandler {
    /** Whether a shift key is held. */
    public boolean shiftDown;
}
