// Stand-in for the host: Blaze3D's com.mojang.blaze3d.platform.Window (plain working version: a real GLFW window when a display is there).
package com.mojang.blaze3d.platform;

import org.lwjgl.glfw.GLFW;

public final class Window {
    private final long handle;

    private Window(long handle) { this.handle = handle; }

    /** A window on the display, or null where there is no display (or GLFW cannot start). */
    public static Window tryCreate() {
        if (System.getenv("DISPLAY") == null) return null;
        try {
            if (!GLFW.glfwInit()) return null;
        } catch (Throwable e) {
            return null;
        }
        GLFW.glfwDefaultWindowHints();
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        long handle = GLFW.glfwCreateWindow(854, 480, "Minecraft", 0, 0);
        if (handle == 0) return null;
        GLFW.glfwShowWindow(handle);
        GLFW.glfwFocusWindow(handle);
        GLFW.glfwPollEvents();
        return new Window(handle);
    }

    /** The GLFW window handle. */
    public long getWindow() { return handle; }
}
