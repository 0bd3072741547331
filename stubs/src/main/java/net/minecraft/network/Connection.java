// Stand-in for the host: Minecraft 1.21.1's net.minecraft.network.Connection (plain working version: the in-process link between a server player and its client player).
package net.minecraft.network;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class Connection {
    private final ServerPlayer serverPlayer;
    /** The client's own player object when a client is joined through this link, else null. */
    private Player clientPlayer;
    private Component disconnectReason;

    public Connection(ServerPlayer serverPlayer) { this.serverPlayer = serverPlayer; }

    public ServerPlayer getServerPlayer() { return serverPlayer; }

    public Player getClientPlayer() { return clientPlayer; }

    public void setClientPlayer(Player clientPlayer) { this.clientPlayer = clientPlayer; }

    public boolean isConnected() { return disconnectReason == null; }

    /** Ends the link: the player leaves the server. */
    public void disconnect(Component reason) {
        if (!isConnected()) return;
        disconnectReason = reason;
        serverPlayer.server.getPlayerList().remove(serverPlayer);
    }
}
