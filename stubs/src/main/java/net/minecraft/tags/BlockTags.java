// Stand-in for the host: Minecraft 1.21.1's net.minecraft.tags.BlockTags (plain working version: a few of the game's block tags and their contents).
package net.minecraft.tags;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class BlockTags {
    public static final TagKey<Block> LOGS = create("logs");
    public static final TagKey<Block> PLANKS = create("planks");
    public static final TagKey<Block> MINEABLE_WITH_PICKAXE = create("mineable/pickaxe");
    public static final TagKey<Block> MINEABLE_WITH_AXE = create("mineable/axe");
    public static final TagKey<Block> MINEABLE_WITH_SHOVEL = create("mineable/shovel");
    public static final TagKey<Block> NEEDS_IRON_TOOL = create("needs_iron_tool");
    public static final TagKey<Block> NEEDS_STONE_TOOL = create("needs_stone_tool");

    private static TagKey<Block> create(String name) { return TagKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace(name)); }

    /** The contents the game's data pack gives these tags. */
    public static Map<TagKey<Block>, List<Block>> builtIn() {
        // Each list holds just these few blocks, while the game's tags hold many more, such as
        // every wood's logs under logs.
        Map<TagKey<Block>, List<Block>> tags = new LinkedHashMap<>();
        tags.put(LOGS, List.of(Blocks.OAK_LOG));
        tags.put(PLANKS, List.of(Blocks.OAK_PLANKS));
        tags.put(MINEABLE_WITH_PICKAXE, List.of(Blocks.STONE, Blocks.IRON_ORE, Blocks.DIAMOND_ORE, Blocks.DIAMOND_BLOCK, Blocks.FURNACE, Blocks.ICE));
        tags.put(MINEABLE_WITH_AXE, List.of(Blocks.OAK_LOG, Blocks.OAK_PLANKS, Blocks.CHEST));
        tags.put(MINEABLE_WITH_SHOVEL, List.of(Blocks.DIRT, Blocks.SAND));
        tags.put(NEEDS_IRON_TOOL, List.of(Blocks.DIAMOND_ORE, Blocks.DIAMOND_BLOCK));
        tags.put(NEEDS_STONE_TOOL, List.of(Blocks.IRON_ORE));
        return tags;
    }

    private BlockTags() {
    }
}
