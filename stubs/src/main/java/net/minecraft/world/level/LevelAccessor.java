// Stand-in for the host: Minecraft 1.21.1's net.minecraft.world.level.LevelAccessor (plain working version).
package net.minecraft.world.level;

public interface LevelAccessor extends BlockGetter {
    boolean isClientSide();
}
