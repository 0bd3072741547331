// Stand-in for the host: Minecraft 1.21.1's net.minecraft.world.level.block.FallingBlock (plain working version).
package net.minecraft.world.level.block;

public class FallingBlock extends Block {
    public FallingBlock(Properties properties) { super(properties); }
}
