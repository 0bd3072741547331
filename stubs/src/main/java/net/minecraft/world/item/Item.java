// Stand-in for the host: Minecraft 1.21.1's net.minecraft.world.item.Item (plain working version).
package net.minecraft.world.item;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new IdentityHashMap<>();
    private final DataComponentMap components;
    private final int useDuration;

    public Item(Properties properties) {
        this.components = new DataComponentMap(properties.components);
        this.useDuration = properties.useDuration;
    }

    public DataComponentMap components() { return components; }

    public Holder.Reference<Item> builtInRegistryHolder() { return BuiltInRegistries.ITEM.wrapAsHolder(this); }

    public ItemStack getDefaultInstance() { return new ItemStack(this); }

    public int getEnchantmentValue() { return 0; }

    /** Ticks it takes to use (eat or drink) the item; 0 for items that are not used over time. */
    public int getUseDuration(ItemStack stack) { return useDuration; }

    @Override
    public Item asItem() { return this; }

    @Override
    public String toString() { return BuiltInRegistries.ITEM.getKey(this).getPath(); }

    public static class Properties {
        final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();
        int useDuration;

        /**
         * Fewer defaults than the game's properties, which also seed lore, enchantments and
         * attribute modifiers.
         */
        public Properties() {
            components.put(DataComponents.MAX_STACK_SIZE, 64);
            components.put(DataComponents.REPAIR_COST, 0);
            components.put(DataComponents.RARITY, Rarity.COMMON);
        }

        public <T> Properties component(DataComponentType<T> type, T value) {
            components.put(type, value);
            return this;
        }

        public Properties durability(int max) {
            component(DataComponents.MAX_STACK_SIZE, 1);
            component(DataComponents.DAMAGE, 0);
            return component(DataComponents.MAX_DAMAGE, max);
        }

        public Properties rarity(Rarity rarity) { return component(DataComponents.RARITY, rarity); }

        /**
         * Stores true, where the game stores Unit.
         */
        public Properties fireResistant() { return component(DataComponents.FIRE_RESISTANT, true); }

        /** A food or drink: used over the given number of ticks. */
        public Properties useDuration(int ticks) {
            // The game has no such property; it takes the use time from the food component.
            this.useDuration = ticks;
            return this;
        }
    }
}
