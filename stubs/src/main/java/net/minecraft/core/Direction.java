// Stand-in for the host: Minecraft 1.21.1's net.minecraft.core.Direction (plain working version).
package net.minecraft.core;

/**
 * Six axis directions with unit steps; the 3D data value is the ordinal.
 */
public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final int stepX, stepY, stepZ;

    Direction(int x, int y, int z) { stepX = x; stepY = y; stepZ = z; }

    public int get3DDataValue() { return ordinal(); }

    public static Direction from3DDataValue(int value) { return values()[Math.abs(value % 6)]; }

    public int getStepX() { return stepX; }

    public int getStepY() { return stepY; }

    public int getStepZ() { return stepZ; }

    public String getName() { return name().toLowerCase(java.util.Locale.ROOT); }
}
