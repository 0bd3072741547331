// Stand-in for the host: Minecraft 1.21.1's net.minecraft.core.BlockPos (plain working version).
package net.minecraft.core;

/**
 * Integer block coordinates; containing floors each axis, so -0.5 gives -1.
 */
public record BlockPos(int x, int y, int z) {
    public static final BlockPos ZERO = new BlockPos(0, 0, 0);

    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public int getX() { return x; }

    public int getY() { return y; }

    public int getZ() { return z; }

    public BlockPos relative(Direction d) { return new BlockPos(x + d.getStepX(), y + d.getStepY(), z + d.getStepZ()); }

    public BlockPos above() { return relative(Direction.UP); }
}
