// Stand-in for the host: Minecraft 1.21.1's net.minecraft.world.level.block.Block (plain working version).
package net.minecraft.world.level.block;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.loot.LootTable;

public class Block implements ItemLike {
    private final Properties properties;
    private final Map<Property<?>, Comparable<?>> defaults = new LinkedHashMap<>();
    private BlockState defaultState;

    public Block(Properties properties) {
        this.properties = properties;
        defaultState = new BlockState(this, defaults);
    }

    /** Adds a property with its default value to this block's states. */
    protected <T extends Comparable<T>> void addProperty(Property<T> property, T defaultValue) {
        defaults.put(property, defaultValue);
        // Each added property replaces the default state with a new one, so states taken earlier
        // keep the old property set; the game builds all states at once from a fixed state
        // definition.
        defaultState = new BlockState(this, new LinkedHashMap<>(defaults));
    }

    public Properties properties() { return properties; }

    public BlockState defaultBlockState() { return defaultState; }

    public Holder.Reference<Block> builtInRegistryHolder() { return BuiltInRegistries.BLOCK.wrapAsHolder(this); }

    public float getExplosionResistance() { return properties.explosionResistance; }

    public float defaultDestroyTime() { return properties.destroyTime; }

    public float getFriction() { return properties.friction; }

    @Override
    public Item asItem() { return Item.BY_BLOCK.getOrDefault(this, Items.AIR); }

    /** blocks/<path> in the block's namespace, or minecraft:empty for a block that drops nothing. */
    public ResourceKey<LootTable> getLootTable() {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(this);
        ResourceLocation table = properties.noLoot ? ResourceLocation.withDefaultNamespace("empty")
                : ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "blocks/" + id.getPath());
        return ResourceKey.create(Registries.LOOT_TABLE, table);
    }

    @Override
    public String toString() { return "Block{" + BuiltInRegistries.BLOCK.getKey(this) + "}"; }

    public static class Properties {
        float destroyTime;
        float explosionResistance;
        float friction = 0.6F;
        public int lightEmission;
        boolean noLoot;
        public boolean requiresCorrectToolForDrops;

        public static Properties of() { return new Properties(); }

        public Properties strength(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = explosionResistance;
            return this;
        }

        public Properties friction(float friction) {
            this.friction = friction;
            return this;
        }

        /**
         * This takes one fixed level, where the game's lightLevel takes a function of the block
         * state.
         */
        public Properties lightLevel(int light) {
            this.lightEmission = light;
            return this;
        }

        /** Drops nothing unless broken with the right tool. */
        public Properties requiresCorrectToolForDrops() {
            this.requiresCorrectToolForDrops = true;
            return this;
        }

        public Properties noLootTable() {
            this.noLoot = true;
            return this;
        }
    }
}
