// Stand-in for the host: Minecraft 1.21.1's net.minecraft.core.component.DataComponentMap (plain working version).
package net.minecraft.core.component;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * A final class over a copied map, unlike the game's builder-made interface.
 */
public final class DataComponentMap {
    private final Map<DataComponentType<?>, Object> values;

    public DataComponentMap(Map<DataComponentType<?>, Object> values) { this.values = new LinkedHashMap<>(values); }

    public boolean has(DataComponentType<?> type) { return values.containsKey(type); }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) { return (T) values.get(type); }

    public int size() { return values.size(); }

    @Override
    public String toString() {
        return values.entrySet().stream().map(e -> e.getKey() + "=>" + e.getValue()).collect(Collectors.joining(", ", "{", "}"));
    }
}
