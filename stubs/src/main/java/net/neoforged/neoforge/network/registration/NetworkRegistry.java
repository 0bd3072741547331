// Stand-in for the host: NeoForge 21.1's net.neoforged.neoforge.network.registration.NetworkRegistry (plain working version: the registered payloads and their delivery).
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.Connection;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public final class NetworkRegistry {
    public record Entry(StreamCodec<? super RegistryFriendlyByteBuf, ?> codec, IPayloadHandler<?> handler) {
    }

    private static final Map<PacketFlow, Map<ResourceLocation, Entry>> PAYLOADS = new HashMap<>();

    private NetworkRegistry() {
    }

    static void register(PacketFlow flow, CustomPacketPayload.Type<?> type, StreamCodec<? super RegistryFriendlyByteBuf, ?> codec, IPayloadHandler<?> handler) {
        PAYLOADS.computeIfAbsent(flow, f -> new HashMap<>()).put(type.id(), new Entry(codec, handler));
    }

    /** The payloads registered to travel in that direction, by id. */
    public static Map<ResourceLocation, Entry> getPayloads(PacketFlow flow) { return PAYLOADS.getOrDefault(flow, Map.of()); }

    /**
     * Sends a payload over the link: it must be registered for that direction; it is encoded and
     * decoded through its codec and handed to the receiving side's handler. A link with no client
     * drops clientbound payloads.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void send(CustomPacketPayload payload, PacketFlow flow, Connection connection) {
        Entry entry = getPayloads(flow).get(payload.type().id());
        if (entry == null) throw new UnsupportedOperationException("Payload " + payload.type().id() + " may not be sent " + (flow == PacketFlow.CLIENTBOUND ? "to the client" : "to the server"));
        Player receiver = flow == PacketFlow.CLIENTBOUND ? connection.getClientPlayer() : connection.getServerPlayer();
        if (receiver == null || !connection.isConnected()) return;
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(RegistryAccess.BUILT_IN);
        ((StreamCodec) entry.codec()).encode(buffer, payload);
        CustomPacketPayload decoded = (CustomPacketPayload) entry.codec().decode(buffer);
        ((IPayloadHandler) entry.handler()).handle(decoded, new IPayloadContext() {
            @Override
            public Player player() { return receiver; }

            @Override
            public PacketFlow flow() { return flow; }

            @Override
            public Connection connection() { return connection; }

            @Override
            public CompletableFuture<Void> enqueueWork(Runnable work) { return CompletableFuture.runAsync(work, Runnable::run); }
        });
    }
}
