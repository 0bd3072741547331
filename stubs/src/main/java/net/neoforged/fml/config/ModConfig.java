// Stand-in for the host: NeoForge 21.1's net.neoforged.fml.config.ModConfig (plain working version).
package net.neoforged.fml.config;

import net.neoforged.fml.ModContainer;

public record ModConfig(Type type, IConfigSpec spec, ModContainer container, String fileName) {
    public Type getType() { return type; }

    public enum Type { COMMON, CLIENT, SERVER, STARTUP }
}
