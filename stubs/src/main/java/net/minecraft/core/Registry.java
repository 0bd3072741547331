// Stand-in for the host: Minecraft 1.21.1's net.minecraft.core.Registry (plain working version: a map of ids to values).
package net.minecraft.core;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class Registry<T> implements HolderLookup.RegistryLookup<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final ResourceLocation defaultKey;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> holders = new IdentityHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key, ResourceLocation defaultKey) {
        this.key = key;
        this.defaultKey = defaultKey;
    }

    public ResourceKey<? extends Registry<T>> key() { return key; }

    public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        registry.byId.put(id, value);
        registry.holders.put(value, new Holder.Reference<>(ResourceKey.create(registry.key, id), value));
        return value;
    }

    public static <V, T extends V> T register(Registry<V> registry, String id, T value) {
        return register(registry, ResourceLocation.parse(id), value);
    }

    /** The id of a value, or the default id (or null) when it is not registered. */
    public ResourceLocation getKey(T value) {
        Holder.Reference<T> holder = holders.get(value);
        return holder != null ? holder.key().location() : defaultKey;
    }

    /** The value for an id; the default value (air) where the registry has one and the id is unknown. */
    public T get(ResourceLocation id) {
        T value = id == null ? null : byId.get(id);
        return value != null || defaultKey == null ? value : byId.get(defaultKey);
    }

    public Optional<T> getOptional(ResourceLocation id) {
        return Optional.ofNullable(id == null ? null : byId.get(id));
    }

    public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }

    public Set<ResourceLocation> keySet() { return java.util.Collections.unmodifiableSet(byId.keySet()); }

    public Holder.Reference<T> wrapAsHolder(T value) {
        Holder.Reference<T> holder = holders.get(value);
        if (holder == null) throw new IllegalStateException("Unregistered value " + value + " in " + key.location());
        return holder;
    }

    @Override
    public Optional<Holder.Reference<T>> get(ResourceKey<T> resourceKey) {
        T value = byId.get(resourceKey.location());
        return value == null ? Optional.empty() : Optional.of(holders.get(value));
    }

    /** Binds loaded tag contents: every holder gets the tags that list it, in the order given. */
    public void bindTags(Map<TagKey<T>, List<T>> tags) {
        Map<T, Set<TagKey<T>>> byValue = new IdentityHashMap<>();
        tags.forEach((tag, values) -> values.forEach(v -> byValue.computeIfAbsent(v, x -> new LinkedHashSet<>()).add(tag)));
        for (Map.Entry<T, Holder.Reference<T>> e : holders.entrySet())
            e.getValue().bindTags(byValue.getOrDefault(e.getKey(), Set.of()));
    }

    public List<T> getTag(TagKey<T> tag) {
        List<T> out = new ArrayList<>();
        holders.forEach((v, h) -> { if (h.is(tag)) out.add(v); });
        return out;
    }
}
