// Stand-in for the host: NeoForge 21.1's net.neoforged.fml.ModList (plain working version).
package net.neoforged.fml;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Map<String, ModContainer> mods = new LinkedHashMap<>();

    public static ModList get() { return INSTANCE; }

    public Optional<? extends ModContainer> getModContainerById(String modId) { return Optional.ofNullable(mods.get(modId)); }

    /**
     * Filled mod by mod here, while the game's list is built whole.
     */
    void add(ModContainer container) { mods.put(container.getModId(), container); }
}
