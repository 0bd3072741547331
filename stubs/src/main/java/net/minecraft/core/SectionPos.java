// Stand-in for the host: Minecraft 1.21.1's net.minecraft.core.SectionPos (plain working version).
package net.minecraft.core;

public final class SectionPos {
    private SectionPos() {
    }

    public static int blockToSectionCoord(int block) { return block >> 4; }

    public static int blockToSectionCoord(double block) { return blockToSectionCoord((int) Math.floor(block)); }
}
