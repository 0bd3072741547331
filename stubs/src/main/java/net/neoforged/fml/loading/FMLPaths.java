// Stand-in for the host: NeoForge 21.1's net.neoforged.fml.loading.FMLPaths (plain working version).
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    GAMEDIR(""), CONFIGDIR("config");

    private static Path gameDir = Path.of(".").toAbsolutePath().normalize();
    private final String relative;

    FMLPaths(String relative) { this.relative = relative; }

    public Path get() { return relative.isEmpty() ? gameDir : gameDir.resolve(relative); }

    /** Sets the game folder (called by the loader). */
    public static void setGameDir(Path dir) { gameDir = dir.toAbsolutePath().normalize(); }
}
