// Stand-in for the host: NeoForge 21.1's net.neoforged.api.distmarker.Dist (plain working version).
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER;

    public boolean isClient() { return this == CLIENT; }
}
