/*
 * Carries a condition name and a boolean from server to client, then writes them into the
 * receiving player's persistent data. The stream codec encodes with write and decodes with the
 * buffer constructor. Both must therefore keep the same field order: string first, then boolean.
 */
package net.mcreator.restrictivecore.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record SyncConditionPacket(
        String condition,
        boolean state
) implements CustomPacketPayload {

    public static final Type<SyncConditionPacket> TYPE =
            new Type<>(ResourceLocation.parse("restrictive_core:sync_condition"));

    public static final StreamCodec<RegistryFriendlyByteBuf, SyncConditionPacket> STREAM_CODEC =
            StreamCodec.ofMember(
                    SyncConditionPacket::write,
                    SyncConditionPacket::new
            );

    public SyncConditionPacket(RegistryFriendlyByteBuf buffer) {
        this(
                buffer.readUtf(),
                buffer.readBoolean()
        );
    }

    public void write(RegistryFriendlyByteBuf buffer) {

        buffer.writeUtf(condition);
        buffer.writeBoolean(state);
    }

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public void handle(IPayloadContext context) {

        // enqueueWork runs the write on the main game thread instead of the network thread that
        // receives the payload.
        context.enqueueWork(() -> {

            Player player = context.player();

            // With no client player present, the packet is dropped and nothing is stored.
            if (player != null) {

                player.getPersistentData()
                        .putBoolean(condition, state);
            }
        });
    }
}
