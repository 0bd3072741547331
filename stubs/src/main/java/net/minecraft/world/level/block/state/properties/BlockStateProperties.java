// Stand-in for the host: Minecraft 1.21.1's net.minecraft.world.level.block.state.properties.BlockStateProperties (plain working version).
package net.minecraft.world.level.block.state.properties;

public final class BlockStateProperties {
    public static final BooleanProperty WATERLOGGED = BooleanProperty.create("waterlogged");

    private BlockStateProperties() {
    }
}
