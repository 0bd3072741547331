// Stand-in for the host: Minecraft 1.21.1's net.minecraft.client.KeyMapping (plain working version: a binding to one GLFW key code; its name and category are not kept).
package net.minecraft.client;

public class KeyMapping {
    private final int key;

    public KeyMapping(String name, int key, String category) { this.key = key; }

    /** Whether a press of this GLFW key is this binding. */
    public boolean matches(int keyCode, int scanCode) { return keyCode == key; }
}
