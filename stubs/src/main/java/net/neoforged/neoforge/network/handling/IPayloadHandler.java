// Stand-in for the host: NeoForge 21.1's net.neoforged.neoforge.network.handling.IPayloadHandler (plain working version).
package net.neoforged.neoforge.network.handling;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

@FunctionalInterface
public interface IPayloadHandler<T extends CustomPacketPayload> {
    void handle(T payload, IPayloadContext context);
}
