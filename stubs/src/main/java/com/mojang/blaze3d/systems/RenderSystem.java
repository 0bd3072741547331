// Stand-in for the host: Blaze3D's com.mojang.blaze3d.systems.RenderSystem (plain working version: keeps the depth-test flag).
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    private static boolean depthTest = true;

    private RenderSystem() {
    }

    public static void enableDepthTest() { depthTest = true; }

    public static void disableDepthTest() { depthTest = false; }

    public static boolean isDepthTestEnabled() { return depthTest; }
}
