// Stand-in for the host: Minecraft 1.21.1's net.minecraft.world.item.Items (plain working version: a small set of the game's items).
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class Items {
    public static final Item AIR = block(Blocks.AIR);
    public static final Item STONE = block(Blocks.STONE);
    public static final Item DIRT = block(Blocks.DIRT);
    public static final Item SAND = block(Blocks.SAND);
    public static final Item OAK_LOG = block(Blocks.OAK_LOG);
    public static final Item OAK_PLANKS = block(Blocks.OAK_PLANKS);
    public static final Item IRON_ORE = block(Blocks.IRON_ORE);
    public static final Item DIAMOND_ORE = block(Blocks.DIAMOND_ORE);
    public static final Item DIAMOND_BLOCK = block(Blocks.DIAMOND_BLOCK);
    public static final Item GLOWSTONE = block(Blocks.GLOWSTONE);
    public static final Item CHEST = block(Blocks.CHEST);
    public static final Item FURNACE = block(Blocks.FURNACE);
    public static final Item STICK = register("stick", new Item(new Item.Properties()));
    public static final Item COAL = register("coal", new Item(new Item.Properties()));
    public static final Item RAW_IRON = register("raw_iron", new Item(new Item.Properties()));
    public static final Item IRON_INGOT = register("iron_ingot", new Item(new Item.Properties()));
    public static final Item DIAMOND = register("diamond", new Item(new Item.Properties()));
    public static final Item NETHERITE_INGOT = register("netherite_ingot", new Item(new Item.Properties().fireResistant()));
    public static final Item NETHERITE_UPGRADE_SMITHING_TEMPLATE = register("netherite_upgrade_smithing_template", new Item(new Item.Properties().rarity(Rarity.UNCOMMON)));
    /**
     * These foods carry only a use time, with no food component, so eating them does nothing here.
     */
    public static final Item BEEF = register("beef", new Item(new Item.Properties().useDuration(32)));
    public static final Item COOKED_BEEF = register("cooked_beef", new Item(new Item.Properties().useDuration(32)));
    public static final Item APPLE = register("apple", new Item(new Item.Properties().useDuration(32)));
    public static final Item GOLDEN_APPLE = register("golden_apple", new Item(new Item.Properties().rarity(Rarity.RARE).useDuration(32)));
    /**
     * A plain Item, not the game's bow class, so it cannot shoot; only durability and use time
     * match.
     */
    public static final Item BOW = register("bow", new Item(new Item.Properties().durability(384).useDuration(72000)));
    public static final Item WOODEN_SWORD = register("wooden_sword", new SwordItem(Tiers.WOOD, new Item.Properties()));
    public static final Item IRON_SWORD = register("iron_sword", new SwordItem(Tiers.IRON, new Item.Properties()));
    public static final Item DIAMOND_SWORD = register("diamond_sword", new SwordItem(Tiers.DIAMOND, new Item.Properties()));
    /**
     * Uses the diamond tier, 1561 uses and enchantment value 10; the game's netherite tier gives
     * 2031 and 15.
     */
    public static final Item NETHERITE_SWORD = register("netherite_sword", new SwordItem(Tiers.DIAMOND, new Item.Properties().fireResistant()));
    public static final Item IRON_CHESTPLATE = register("iron_chestplate", new ArmorItem(ArmorMaterials.IRON, 240, new Item.Properties()));

    private static Item block(Block block) {
        return register(BuiltInRegistries.BLOCK.getKey(block).getPath(), new BlockItem(block, new Item.Properties()));
    }

    private static Item register(String id, Item item) { return Registry.register(BuiltInRegistries.ITEM, id, item); }

    /** Called once as the item registry loads. */
    public static void bootstrap() {
    }

    private Items() {
    }
}
