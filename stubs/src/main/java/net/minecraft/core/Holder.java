// Stand-in for the host: Minecraft 1.21.1's net.minecraft.core.Holder (plain working version).
package net.minecraft.core;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T value();

    Stream<TagKey<T>> tags();

    boolean is(TagKey<T> tag);

    static <T> Holder<T> direct(T value) {
        return new Reference<>(null, value);
    }

    /** A registered value with its key and the tags bound to it when data loads. */
    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final T value;
        private final Set<TagKey<T>> tags = new LinkedHashSet<>();

        public Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        public ResourceKey<T> key() { return key; }

        @Override
        public T value() { return value; }

        @Override
        public Stream<TagKey<T>> tags() { return tags.stream(); }

        @Override
        public boolean is(TagKey<T> tag) { return tags.contains(tag); }

        void bindTags(Set<TagKey<T>> newTags) {
            tags.clear();
            tags.addAll(newTags);
        }
    }
}
