// Stand-in for the host: Minecraft 1.21.1's net.minecraft.core.RegistryAccess (plain working version: the built-in registries).
package net.minecraft.core;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public interface RegistryAccess extends HolderLookup.Provider {
    RegistryAccess BUILT_IN = new RegistryAccess() {
    };

    @Override
    @SuppressWarnings("unchecked")
    default <T> HolderLookup.RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey) {
        // Only these four registries can be found; any other key throws here.
        for (Registry<?> r : new Registry<?>[] {BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.MENU, BuiltInRegistries.ENTITY_TYPE})
            if (r.key().equals(registryKey)) return (HolderLookup.RegistryLookup<T>) r;
        throw new IllegalStateException("Missing registry: " + registryKey);
    }
}
