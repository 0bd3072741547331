// Stand-in for the host: Minecraft 1.21.1's net.minecraft.world.level.block.state.BlockState (plain working version).
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public final class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public Block getBlock() { return block; }

    public Holder<Block> getBlockHolder() { return block.builtInRegistryHolder(); }

    public boolean is(Block other) { return block == other; }

    public java.util.stream.Stream<net.minecraft.tags.TagKey<Block>> getTags() { return block.builtInRegistryHolder().tags(); }

    /**
     * Only the AIR block counts here, where the game also treats its other air blocks as air.
     */
    public boolean isAir() { return block == net.minecraft.world.level.block.Blocks.AIR; }

    public Collection<Property<?>> getProperties() { return values.keySet(); }

    public boolean hasProperty(Property<?> p) { return values.containsKey(p); }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T getValue(Property<T> p) {
        if (!values.containsKey(p)) throw new IllegalArgumentException("Cannot get property " + p + " as it does not exist in " + block);
        return (T) values.get(p);
    }

    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> p, V value) {
        if (!values.containsKey(p)) throw new IllegalArgumentException("Cannot set property " + p + " as it does not exist in " + block);
        Map<Property<?>, Comparable<?>> copy = new LinkedHashMap<>(values);
        copy.put(p, value);
        // Each set builds a new state compared by value, where the game hands back one shared
        // instance for each combination of values.
        return new BlockState(block, copy);
    }

    public int getLightEmission() { return block.properties().lightEmission; }

    public boolean requiresCorrectToolForDrops() { return block.properties().requiresCorrectToolForDrops; }

    public float getDestroySpeed(BlockGetter level, BlockPos pos) { return block.defaultDestroyTime(); }

    @Override
    public boolean equals(Object o) { return o instanceof BlockState s && s.block == block && s.values.equals(values); }

    @Override
    public int hashCode() { return 31 * block.hashCode() + values.hashCode(); }

    @Override
    public String toString() {
        String props = values.isEmpty() ? "" : values.entrySet().stream()
                .map(e -> e.getKey().getName() + "=" + e.getKey().valueName(e.getValue())).collect(Collectors.joining(",", "[", "]"));
        return "Block{" + BuiltInRegistries.BLOCK.getKey(block) + "}" + props;
    }
}
