// Stand-in for the host: NeoForge 21.1's net.neoforged.fml.loading.FMLEnvironment (plain working version).
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public final class FMLEnvironment {
    /** The side this game runs as; set by the loader. */
    public static Dist dist = Dist.CLIENT;

    private FMLEnvironment() {
    }
}
