// Stand-in for the host: Minecraft 1.21.1's net.minecraft.server.players.PlayerList (plain working version).
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    public List<ServerPlayer> getPlayers() { return players; }

    public ServerPlayer getPlayerByName(String name) {
        return players.stream().filter(p -> p.getName().getString().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public void add(ServerPlayer player) { players.add(player); }

    /**
     * Only unlists the player; the game's remove also saves it.
     */
    public void remove(ServerPlayer player) { players.remove(player); }
}
