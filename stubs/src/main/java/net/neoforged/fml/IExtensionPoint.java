// Stand-in for the host: NeoForge 21.1's net.neoforged.fml.IExtensionPoint (plain working version).
package net.neoforged.fml;

/** Something a mod hands the game through its container, such as a config screen factory. */
public interface IExtensionPoint {
}
