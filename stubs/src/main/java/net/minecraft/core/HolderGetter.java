// Stand-in for the host: Minecraft 1.21.1's net.minecraft.core.HolderGetter (plain working version).
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;

public interface HolderGetter<T> {
    Optional<Holder.Reference<T>> get(ResourceKey<T> key);
}
