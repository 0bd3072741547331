// Stand-in for the host: Minecraft 1.21.1's net.minecraft.tags.ItemTags (plain working version: a few of the game's item tags and their contents).
package net.minecraft.tags;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public final class ItemTags {
    public static final TagKey<Item> LOGS = create("logs");
    public static final TagKey<Item> PLANKS = create("planks");
    public static final TagKey<Item> SWORDS = create("swords");
    public static final TagKey<Item> IRON_ORES = create("iron_ores");
    public static final TagKey<Item> COALS = create("coals");
    public static final TagKey<Item> MEAT = create("meat");

    private static TagKey<Item> create(String name) { return TagKey.create(Registries.ITEM, ResourceLocation.withDefaultNamespace(name)); }

    /** The contents the game's data pack gives these tags. */
    public static Map<TagKey<Item>, List<Item>> builtIn() {
        // Each list holds only these items, while the game's tags hold more, such as every wood's
        // planks.
        Map<TagKey<Item>, List<Item>> tags = new LinkedHashMap<>();
        tags.put(LOGS, List.of(Items.OAK_LOG));
        tags.put(PLANKS, List.of(Items.OAK_PLANKS));
        // The game's swords tag also has the stone and golden swords.
        tags.put(SWORDS, List.of(Items.WOODEN_SWORD, Items.IRON_SWORD, Items.DIAMOND_SWORD, Items.NETHERITE_SWORD));
        tags.put(IRON_ORES, List.of(Items.IRON_ORE));
        tags.put(COALS, List.of(Items.COAL));
        tags.put(MEAT, List.of(Items.BEEF, Items.COOKED_BEEF));
        return tags;
    }

    private ItemTags() {
    }
}
