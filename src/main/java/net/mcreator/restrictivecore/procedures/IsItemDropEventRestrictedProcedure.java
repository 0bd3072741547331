/*
 * Stops a player from throwing away a configured item: the toss event is cancelled, the stack is
 * given back to the inventory, and the player is told why. The rule comes from
 * RestrictedItemCache.ITEMS, matched by the item's exact id first and then by its tags. It only
 * counts when restrictDrop is set and isLocked holds for the entity. The public execute passes a
 * null event, so it neither cancels nor refunds and only sends the message.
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
import net.neoforged.neoforge.event.entity.item.ItemTossEvent;

@EventBusSubscriber
public class IsItemDropEventRestrictedProcedure {
	@SubscribeEvent
	public static void onItemTossed(ItemTossEvent event) {
		// The stack checked is the one inside the tossed item entity, so its count is the whole
		// amount thrown.
		execute(event, event.getPlayer(), event.getEntity().getItem());
	}

	public static void execute(Entity entity, ItemStack itemstack) {
		execute(null, entity, itemstack);
	}

	private static void execute(@Nullable Event event, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (entity instanceof Player _player) {
			if (_player.isCreative() && RestrictiveCoreConfigConfiguration.CREATIVE_RESTRICTIONS_LIFTED.get())
				return;
		}
		String ItemName = "";
		String FullRegistryName = "";
		boolean IsRestricted = false;
		FullRegistryName = BuiltInRegistries.ITEM.getKey(itemstack.getItem()).toString();
		IsRestricted = false;
		RestrictedItemCache.ItemData matchedData = null;
		if (RestrictedItemCache.ITEMS.containsKey(FullRegistryName)) {
			matchedData = RestrictedItemCache.ITEMS.get(FullRegistryName);
		} else {
			ResourceLocation resLoc = ResourceLocation.parse(FullRegistryName);
			Item item = BuiltInRegistries.ITEM.get(resLoc);
			// Tags are tried as "#namespace:path" in the order the holder yields them, and the
			// first entry found in the cache is used.
			for (TagKey<Item> tag : item.builtInRegistryHolder().tags().toList()) {
				String tagString = "#" + tag.location().toString();
				if (RestrictedItemCache.ITEMS.containsKey(tagString)) {
					matchedData = RestrictedItemCache.ITEMS.get(tagString);
					break;
				}
			}
		}
		if (matchedData != null && matchedData.restrictDrop) {
			if (matchedData.isLocked(entity)) {
				IsRestricted = true;
			}
		}
		if (IsRestricted) {
			if (event instanceof ICancellableEvent _c)
				_c.setCanceled(true);
			// The host has already taken the tossed stack out of the inventory, and a cancelled
			// toss discards it, so it is given back.
			if (event instanceof ItemTossEvent && entity instanceof Player _player)
				_player.getInventory().add(itemstack.copy());
			// A display name is made from the id, e.g. "minecraft:iron_ingot" becomes "iron
			// ingot". It is passed to the custom message as the item name with action "drop".
			ItemName = BuiltInRegistries.ITEM.getKey(itemstack.getItem()).toString();
			if (ItemName.contains(":"))
				ItemName = ItemName.substring(ItemName.indexOf(":") + 1);
			ItemName = ItemName.replace("_", " ");
			if (entity instanceof Player _player && !_player.level().isClientSide()) {
				String customMsg = RestrictedItemCache.formatCustomMessage(matchedData.denyMessage, "drop", entity, ItemName, null);
				if (customMsg != null && !customMsg.isEmpty()) {
					_player.displayClientMessage(Component.literal(customMsg), true);
				} else {
					_player.displayClientMessage(Component.literal("§cYou cannot drop §4" + ItemName), true);
				}
			}
		}
	}
}
