/*
 * Enforces swing restrictions when a player left-clicks empty air. The client handler sends an
 * empty payload to the server and also runs the check locally. The server handler reruns the check
 * for the sender, and only that server run shows a message, because messages are skipped on a
 * client-side level. The check resolves the main-hand item to a cache entry by exact id or by item
 * tag. It acts only when that entry restricts swinging and isLocked reports the entity as locked.
 */
package net.mcreator.restrictivecore.procedures;

import javax.annotation.Nullable;

import net.mcreator.restrictivecore.RestrictedItemCache;
import net.mcreator.restrictivecore.RestrictiveCoreMod;
import net.mcreator.restrictivecore.configuration.RestrictiveCoreConfigConfiguration;
import net.minecraft.core.SectionPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;

@EventBusSubscriber(Dist.CLIENT)
public class IsItemSwing2EventRestrictedProcedure {
	@SubscribeEvent
	public static void onLeftClick(PlayerInteractEvent.LeftClickEmpty event) {
		// The payload goes out before the local check, so the server reruns the check for every
		// such click.
		PacketDistributor.sendToServer(new IsItemSwing2EventRestrictedMessage());
		// The local run passes no event, so it cancels nothing and sends no message.
		execute(event.getEntity());
	}

	@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
	public record IsItemSwing2EventRestrictedMessage() implements CustomPacketPayload {
		public static final Type<IsItemSwing2EventRestrictedMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("restrictive_core", "procedure_is_item_swing_2_event_restricted"));
		/**
		 * The payload carries no fields: the encoder writes nothing and the decoder builds a new
		 * empty record.
		 */
		public static final StreamCodec<RegistryFriendlyByteBuf, IsItemSwing2EventRestrictedMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, IsItemSwing2EventRestrictedMessage message) -> {
		}, (RegistryFriendlyByteBuf buffer) -> new IsItemSwing2EventRestrictedMessage());

		@Override
		public Type<IsItemSwing2EventRestrictedMessage> type() {
			return TYPE;
		}

		public static void handleData(final IsItemSwing2EventRestrictedMessage message, final IPayloadContext context) {
			if (context.flow() == PacketFlow.SERVERBOUND) {
				context.enqueueWork(() -> {
					// Skips players whose chunk is not loaded; blockToSectionCoord maps an x of
					// 37.5 to section 2.
					if (!context.player().level().getChunkSource().hasChunk(SectionPos.blockToSectionCoord(context.player().getX()), SectionPos.blockToSectionCoord(context.player().getZ())))
						return;
					execute(context.player());
				}).exceptionally(e -> {
					// An exception in the queued work disconnects the sender, with the exception
					// message as the reason.
					context.connection().disconnect(Component.literal(e.getMessage()));
					return null;
				});
			}
		}

		@SubscribeEvent
		public static void registerMessage(FMLCommonSetupEvent event) {
			// Binds the type, codec and handler to the network during common setup.
			RestrictiveCoreMod.addNetworkMessage(IsItemSwing2EventRestrictedMessage.TYPE, IsItemSwing2EventRestrictedMessage.STREAM_CODEC, IsItemSwing2EventRestrictedMessage::handleData);
		}
	}

	public static void execute(Entity entity) {
		// Both the client click and the server handler enter here, without an event.
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// Check if player is in creative mode and config lifts restrictions
		if (entity instanceof Player player && player.isCreative() && 
			RestrictiveCoreConfigConfiguration.CREATIVE_RESTRICTIONS_LIFTED.get()) {
			return; // Skip all restrictions in creative mode when configured to lift them
		}
		String ItemName = "";
		String FullRegistryName = "";
		boolean IsRestricted = false;
		// Non-living entities and empty hands resolve to the air id; a held iron sword gives
		// minecraft:iron_sword.
		FullRegistryName = BuiltInRegistries.ITEM.getKey(((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem())).toString();
		IsRestricted = false;
		RestrictedItemCache.ItemData matchedData = null;
		// Exact item id first, then the item's tags
		if (!RestrictedItemCache.ITEMS.containsKey(FullRegistryName)) {
			// With no exact entry, the Item is fetched again and each of its tags is checked as
			// '#' plus the tag id, stopping at the first one found in the cache.
			ResourceLocation resLoc = ResourceLocation.parse(FullRegistryName);
			Item item = BuiltInRegistries.ITEM.get(resLoc);
			for (TagKey<Item> tag : item.builtInRegistryHolder().tags().toList()) {
				String tagString = "#" + tag.location().toString();
				if (RestrictedItemCache.ITEMS.containsKey(tagString)) {
					matchedData = RestrictedItemCache.ITEMS.get(tagString);
					break;
				}
			}
		} else {
			matchedData = RestrictedItemCache.ITEMS.get(FullRegistryName);
		}
		if (matchedData != null && matchedData.restrictSwing && matchedData.isLocked(entity)) {
			IsRestricted = true;
		}
		if (IsRestricted) {
			ItemName = BuiltInRegistries.ITEM.getKey(((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem())).toString();
			if (event instanceof ICancellableEvent cancellableEvent)
				cancellableEvent.setCanceled(true);
			// The display form drops the namespace and underscores, so minecraft:iron_sword
			// becomes iron sword.
			if (ItemName.contains(":")) {
				ItemName = ItemName.substring(ItemName.indexOf(":") + 1);
			}
			ItemName = ItemName.replace("_", " ");
			// The true flag shows the text as an action-bar overlay instead of in chat.
			if (entity instanceof Player _player && !_player.level().isClientSide()) {
				// A non-empty formatted custom message takes precedence over the fixed default
				// text.
				String customMsg = RestrictedItemCache.formatCustomMessage(matchedData.denyMessage, "swing", entity, ItemName, null);
				if (customMsg != null && !customMsg.isEmpty()) {
					_player.displayClientMessage(Component.literal(customMsg), (true));
				} else {
					_player.displayClientMessage(Component.literal("\u00A7cYou cannot swing \u00A74" + ItemName), (true));
				}
			}
		}
	}
}
