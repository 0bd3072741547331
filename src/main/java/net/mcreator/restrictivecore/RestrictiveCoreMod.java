/*
 * Keeps a static list of network payload types and registers each one as a client-to-server
 * payload when the mod bus fires RegisterPayloadHandlersEvent. addNetworkMessage only appends to
 * the list, and registerNetworking walks it once when that event fires, so a message is registered
 * only if it was added before then. The private record keeps a payload's type, codec and handler
 * under one type parameter, so the three always agree when they reach the registrar.
 */
package net.mcreator.restrictivecore;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * The mod's main class. Procedures add their network messages at common setup; they are registered,
 * client to server, when the game gathers payload handlers.
 */
@Mod("restrictive_core")
public class RestrictiveCoreMod {
	public static final String MODID = "restrictive_core";
	/**
	 * Shared by every caller of addNetworkMessage and read once by registerNetworking; entries are
	 * registered in the order they were added.
	 */
	private static final List<NetworkMessage<?>> MESSAGES = new ArrayList<>();

	/**
	 * Holding the three parts under a single T is what lets register hand them to playToServer
	 * without unchecked casts.
	 */
	private record NetworkMessage<T extends CustomPacketPayload>(CustomPacketPayload.Type<T> id, StreamCodec<? super RegistryFriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
	}

	public RestrictiveCoreMod(IEventBus modEventBus) {
		// The listener is bound to this instance on the mod event bus, so registration happens
		// only if the mod bus fires the payload event after construction.
		modEventBus.addListener(this::registerNetworking);
	}

	public static <T extends CustomPacketPayload> void addNetworkMessage(CustomPacketPayload.Type<T> id, StreamCodec<? super RegistryFriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
		MESSAGES.add(new NetworkMessage<>(id, reader, handler));
	}

	private void registerNetworking(RegisterPayloadHandlersEvent event) {
		PayloadRegistrar registrar = event.registrar(MODID);
		// The loop variable is a NetworkMessage of unknown type, so each entry goes through the
		// generic register method to capture its T.
		MESSAGES.forEach(message -> register(registrar, message));
	}

	/**
	 * Capturing T here makes id, reader and handler one concrete type; passing the wildcard
	 * record's parts straight to playToServer would not type-check.
	 */
	private static <T extends CustomPacketPayload> void register(PayloadRegistrar registrar, NetworkMessage<T> message) {
		registrar.playToServer(message.id(), message.reader(), message.handler());
	}
}
