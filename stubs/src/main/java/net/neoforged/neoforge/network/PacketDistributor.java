// Stand-in for the host: NeoForge 21.1's net.neoforged.neoforge.network.PacketDistributor (plain working version).
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public final class PacketDistributor {
    private PacketDistributor() {
    }

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        NetworkRegistry.send(payload, PacketFlow.CLIENTBOUND, player.connection);
    }

    /** From the client to the server it is joined to. */
    public static void sendToServer(CustomPacketPayload payload) {
        NetworkRegistry.send(payload, PacketFlow.SERVERBOUND, Minecraft.getInstance().getConnection());
    }
}
