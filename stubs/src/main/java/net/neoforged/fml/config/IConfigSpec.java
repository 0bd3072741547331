// Stand-in for the host: NeoForge 21.1's net.neoforged.fml.config.IConfigSpec (plain working version).
package net.neoforged.fml.config;

public interface IConfigSpec {
}
