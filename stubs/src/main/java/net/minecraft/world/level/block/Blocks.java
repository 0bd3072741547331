// Stand-in for the host: Minecraft 1.21.1's net.minecraft.world.level.block.Blocks (plain working version: a small set of the game's blocks).
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public final class Blocks {
    /**
     * These fourteen blocks are a small part of the game's list.
     */
    public static final Block AIR = register("air", new Block(Block.Properties.of().noLootTable()));
    public static final Block STONE = register("stone", new Block(Block.Properties.of().requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    public static final Block DIRT = register("dirt", new Block(Block.Properties.of().strength(0.5F, 0.5F)));
    public static final Block SAND = register("sand", new FallingBlock(Block.Properties.of().strength(0.5F, 0.5F)));
    public static final Block OAK_LOG = register("oak_log", new Block(Block.Properties.of().strength(2.0F, 2.0F)));
    public static final Block OAK_PLANKS = register("oak_planks", new Block(Block.Properties.of().strength(2.0F, 3.0F)));
    public static final Block IRON_ORE = register("iron_ore", new Block(Block.Properties.of().requiresCorrectToolForDrops().strength(3.0F, 3.0F)));
    public static final Block DIAMOND_ORE = register("diamond_ore", new Block(Block.Properties.of().requiresCorrectToolForDrops().strength(3.0F, 3.0F)));
    public static final Block DIAMOND_BLOCK = register("diamond_block", new Block(Block.Properties.of().requiresCorrectToolForDrops().strength(5.0F, 6.0F)));
    public static final Block GLOWSTONE = register("glowstone", new Block(Block.Properties.of().strength(0.3F, 0.3F).lightLevel(15)));
    public static final Block ICE = register("ice", new Block(Block.Properties.of().strength(0.5F, 0.5F).friction(0.98F)));
    /**
     * Chest states carry only the waterlogged property here, where the game's chest also has
     * facing and type.
     */
    public static final Block CHEST = register("chest", waterloggable(new Block(Block.Properties.of().strength(2.5F, 2.5F))));
    public static final Block FURNACE = register("furnace", new Block(Block.Properties.of().requiresCorrectToolForDrops().strength(3.5F, 3.5F)));
    public static final Block FIRE = register("fire", new FireBlock(Block.Properties.of().lightLevel(15).noLootTable()));

    private static Block waterloggable(Block block) {
        block.addProperty(BlockStateProperties.WATERLOGGED, false);
        return block;
    }

    private static Block register(String id, Block block) { return Registry.register(BuiltInRegistries.BLOCK, id, block); }

    static {
        // What fire spreads to.
        ((FireBlock) FIRE).setFlammable(OAK_LOG, 5, 5);
        ((FireBlock) FIRE).setFlammable(OAK_PLANKS, 5, 20);
    }

    /** Called once as the block registry loads. */
    public static void bootstrap() {
    }

    private Blocks() {
    }
}
