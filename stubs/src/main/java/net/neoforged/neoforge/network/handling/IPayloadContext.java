// Stand-in for the host: NeoForge 21.1's net.neoforged.neoforge.network.handling.IPayloadContext (plain working version).
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;

import net.minecraft.network.Connection;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.world.entity.player.Player;

/** What a payload handler knows of the payload's trip, and the receiving side's main thread. */
public interface IPayloadContext {
    /** The receiving side's player: the sender's server player, or the client's own player. */
    Player player();

    PacketFlow flow();

    Connection connection();

    /** Runs the work on the receiving side's main thread; the future fails with what the work threw. */
    CompletableFuture<Void> enqueueWork(Runnable work);
}
