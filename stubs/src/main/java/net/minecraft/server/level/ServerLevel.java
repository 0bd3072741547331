// Stand-in for the host: Minecraft 1.21.1's net.minecraft.server.level.ServerLevel (plain working version).
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    /**
     * Takes only the server, while the game's ServerLevel is also built with its dimension,
     * storage and more.
     */
    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public MinecraftServer getServer() { return server; }

    @Override
    public RecipeManager getRecipeManager() { return server.getRecipeManager(); }
}
