/*
 * Registers the single sync-condition payload as server-to-client during NeoForge's payload
 * handler registration on the mod bus. It pairs the payload's type id and stream codec with a
 * handler that forwards each received packet to its own handle method.
 */
package net.mcreator.restrictivecore.network;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@EventBusSubscriber(modid = "restrictive_core", bus = EventBusSubscriber.Bus.MOD)
public class PacketRegistry {

    @SubscribeEvent
    public static void register(RegisterPayloadHandlersEvent event) {
        PayloadRegistrar registrar = event.registrar("restrictive_core");

        registrar.playToClient(
                SyncConditionPacket.TYPE,
                SyncConditionPacket.STREAM_CODEC,
                (SyncConditionPacket packet, IPayloadContext context) -> packet.handle(context)
        );
    }
}
