/*
 * Blocks left-clicking a block with a main-hand item whose cache entry restricts swinging and
 * reports the player as locked. The left-click-block event is handed to the check. The check skips
 * creative players when the config lifts restrictions and resolves the item by exact id, then by
 * tag. On a match it cancels the event and, on the server, tells the player why.
 */
package net.mcreator.restrictivecore.procedures;

import javax.annotation.Nullable;

import net.mcreator.restrictivecore.RestrictedItemCache;
import net.mcreator.restrictivecore.configuration.RestrictiveCoreConfigConfiguration;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber
public class IsItemSwingEventRestrictedProcedure {
	@SubscribeEvent
	public static void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
		// The event is passed through so that a restriction cancels the block click itself.
		execute(event, event.getEntity());
	}

	public static void execute(Entity entity) {
		// Callers without an event only get the message, never a cancellation.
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
		// An empty main hand resolves to the air id, which is restricted only if the cache has an
		// entry for it or for one of its tags.
		FullRegistryName = BuiltInRegistries.ITEM.getKey(((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem())).toString();
		IsRestricted = false;
		RestrictedItemCache.ItemData matchedData = null;
		// Exact item id first, then the item's tags
		if (!RestrictedItemCache.ITEMS.containsKey(FullRegistryName)) {
			// The id is re-parsed to fetch the Item, whose built-in holder lists its tags. Each
			// tag is looked up as '#namespace:path', and the first hit stops the loop.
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
		// A missing entry, a false restrictSwing or an unlocked entity each leave the click alone.
		if (matchedData != null && matchedData.restrictSwing && matchedData.isLocked(entity)) {
			IsRestricted = true;
		}
		if (IsRestricted) {
			if (event instanceof ICancellableEvent cancellableEvent)
				cancellableEvent.setCanceled(true);
			ItemName = BuiltInRegistries.ITEM.getKey(((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem())).toString();
			if (ItemName.contains(":")) {
				ItemName = ItemName.substring(ItemName.indexOf(":") + 1);
			}
			// For display, minecraft:stone_sword becomes stone sword.
			ItemName = ItemName.replace("_", " ");
			if (entity instanceof Player _player && !_player.level().isClientSide()) {
				// A null or empty formatted message falls back to the fixed default text.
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
