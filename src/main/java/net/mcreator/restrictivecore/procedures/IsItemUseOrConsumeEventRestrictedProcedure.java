/*
 * Stops an entity from starting to use an item, such as eating, drinking or drawing a bow. This
 * happens when the item's cache entry restricts use or consumption and isLocked reports the entity
 * as locked. The start-use handler passes the stack being used, not the main-hand item. After the
 * entry is found by exact id or by tag, use is checked before consume. Both cancel the same start
 * event and differ only in the verb of the message shown on the server.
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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;

@EventBusSubscriber
public class IsItemUseOrConsumeEventRestrictedProcedure {
	@SubscribeEvent
	public static void onUseItemStart(LivingEntityUseItemEvent.Start event) {
		if (event.getEntity() != null) {
			// event.getItem() is the stack whose use is beginning, which may be in either hand.
			execute(event, event.getEntity(), event.getItem());
		}
	}

	public static void execute(Entity entity, ItemStack itemstack) {
		// With no event, a restriction only sends the message.
		execute(null, entity, itemstack);
	}

	private static void execute(@Nullable Event event, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Check if player is in creative mode and config lifts restrictions
		if (entity instanceof Player player && player.isCreative() && 
			RestrictiveCoreConfigConfiguration.CREATIVE_RESTRICTIONS_LIFTED.get()) {
			return; // Skip all restrictions in creative mode when configured to lift them
		}
		String ItemName = "";
		String FullRegistryName = "";
		boolean IsRestrictedUse = false;
		boolean IsRestrictedConsume = false;
		// The id comes from the given stack; an empty stack resolves to the air id.
		FullRegistryName = BuiltInRegistries.ITEM.getKey((itemstack.getItem())).toString();
		IsRestrictedUse = false;
		IsRestrictedConsume = false;
		RestrictedItemCache.ItemData matchedData = null;
		// Exact item id first, then the item's tags
		if (!RestrictedItemCache.ITEMS.containsKey(FullRegistryName)) {
			// Tags are tried in the holder's order, and the first key '#namespace:path' found in
			// the cache wins; later matching tags are ignored.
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
		if (matchedData != null) {
			// Both flags share the same isLocked test, so for a locked entity an entry with both
			// flags set makes both true.
			if (matchedData.restrictUse && matchedData.isLocked(entity)) {
				IsRestrictedUse = true;
			}
			if (matchedData.restrictConsume && matchedData.isLocked(entity)) {
				IsRestrictedConsume = true;
			}
		}
		// Use takes precedence: an item restricted for both use and consume shows only 'You cannot
		// use'.
		if (IsRestrictedUse) {
			if (event instanceof ICancellableEvent cancellableEvent)
				cancellableEvent.setCanceled(true);
			ItemName = BuiltInRegistries.ITEM.getKey(itemstack.getItem()).toString();
			if (ItemName.contains(":")) {
				ItemName = ItemName.substring(ItemName.indexOf(":") + 1);
			}
			ItemName = ItemName.replace("_", " ");
			if (entity instanceof Player _player && !_player.level().isClientSide()) {
				String customMsg = RestrictedItemCache.formatCustomMessage(matchedData.denyMessage, "use", entity, ItemName, null);
				if (customMsg != null && !customMsg.isEmpty()) {
					_player.displayClientMessage(Component.literal(customMsg), (true));
				} else {
					_player.displayClientMessage(Component.literal("\u00A7cYou cannot use \u00A74" + ItemName), (true));
				}
			}
		} else if (IsRestrictedConsume) {
			// This branch is reached only when use is allowed but consumption is not. The same
			// start event is cancelled, so the action is blocked before it begins.
			if (event instanceof ICancellableEvent cancellableEvent)
				cancellableEvent.setCanceled(true);
			ItemName = BuiltInRegistries.ITEM.getKey(itemstack.getItem()).toString();
			if (ItemName.contains(":")) {
				ItemName = ItemName.substring(ItemName.indexOf(":") + 1);
			}
			ItemName = ItemName.replace("_", " ");
			if (entity instanceof Player _player && !_player.level().isClientSide()) {
				String customMsg = RestrictedItemCache.formatCustomMessage(matchedData.denyMessage, "consume", entity, ItemName, null);
				if (customMsg != null && !customMsg.isEmpty()) {
					_player.displayClientMessage(Component.literal(customMsg), (true));
				} else {
					_player.displayClientMessage(Component.literal("\u00A7cYou cannot consume \u00A74" + ItemName), (true));
				}
			}
		}
	}
}
