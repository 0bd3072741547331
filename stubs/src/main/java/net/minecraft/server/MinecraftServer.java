// Stand-in for the host: Minecraft 1.21.1's net.minecraft.server.MinecraftServer (plain working version: one level, its players, recipes, tags and commands).
package net.minecraft.server;

import net.minecraft.commands.Commands;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.crafting.RecipeManager;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.TagsUpdatedEvent;

public class MinecraftServer {
    private final RecipeManager recipeManager = new RecipeManager();
    private final PlayerList playerList = new PlayerList();
    private final ServerLevel overworld = new ServerLevel(this);
    private Commands commands;

    /** Loads the game's data (recipes, tags, commands) as a server does when it starts. */
    public void start() {
        loadData();
    }

    /** What /reload does: the data is loaded again, then sent to the joined clients. */
    public void reloadResources() {
        loadData();
        for (ServerPlayer p : playerList.getPlayers())
            if (p.connection.getClientPlayer() != null) net.minecraft.client.Minecraft.getInstance().receiveServerData(this);
    }

    private void loadData() {
        commands = new Commands(this);
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
        recipeManager.replaceRecipes(RecipeManager.builtIn());
        BuiltInRegistries.ITEM.bindTags(ItemTags.builtIn());
        BuiltInRegistries.BLOCK.bindTags(BlockTags.builtIn());
        NeoForge.EVENT_BUS.post(new TagsUpdatedEvent());
    }

    public RecipeManager getRecipeManager() { return recipeManager; }

    public PlayerList getPlayerList() { return playerList; }

    public ServerLevel overworld() { return overworld; }

    public Commands getCommands() { return commands; }

    /** A player logs in at the world's spawn. */
    public ServerPlayer addPlayer(String name) {
        ServerPlayer player = new ServerPlayer(this, overworld, name);
        player.teleportTo(0.5, 64, 0.5);
        playerList.add(player);
        return player;
    }

    /** One game tick: every player and every item on the ground. */
    public void tick() {
        for (ServerPlayer p : java.util.List.copyOf(playerList.getPlayers())) p.tick();
        overworld.getEntities().forEach(e -> {
            if (e instanceof net.minecraft.world.entity.item.ItemEntity item) item.tick();
        });
        overworld.getEntities().removeIf(net.minecraft.world.entity.Entity::isRemoved);
    }
}
