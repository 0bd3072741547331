/*
 * Cancels incoming damage when the attacker's main-hand item is swing-restricted for that
 * attacker. The damage handler passes the damage source's entity to the check, not the victim. The
 * check skips creative players when the config lifts restrictions. It then finds a cache entry by
 * exact item id, or else by the first matching item tag. On a match it cancels the event and, on
 * the server, shows the attacker a deny message.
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
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

@EventBusSubscriber
public class IsItemSwing3EventRestrictedProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingIncomingDamageEvent event) {
		// The victim check only guards the call. The entity examined is the source's, which is
		// null for sourceless damage such as falling and is then rejected by execute.
		if (event.getEntity() != null) {
			execute(event, event.getSource().getEntity());
		}
	}

	public static void execute(Entity sourceentity) {
		// Without an event nothing can be cancelled, so only the message is sent.
		execute(null, sourceentity);
	}

	private static void execute(@Nullable Event event, Entity sourceentity) {
		if (sourceentity == null)
			return;
		// Check if player is in creative mode and config lifts restrictions
		if (sourceentity instanceof Player player && player.isCreative() && 
			RestrictiveCoreConfigConfiguration.CREATIVE_RESTRICTIONS_LIFTED.get()) {
			return; // Skip all restrictions in creative mode when configured to lift them
		}
		String ItemName = "";
		String FullRegistryName = "";
		boolean IsRestricted = false;
		// Empty hands and non-living holders resolve to the air id.
		FullRegistryName = BuiltInRegistries.ITEM.getKey(((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem())).toString();
		IsRestricted = false;
		RestrictedItemCache.ItemData matchedData = null;
		// Exact item id first, then the item's tags
		if (!RestrictedItemCache.ITEMS.containsKey(FullRegistryName)) {
			// Tag keys in the cache carry a leading '#', e.g. #minecraft:swords for an item in
			// that tag. The first tag in the holder's order that is present in the cache wins.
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
		if (matchedData != null && matchedData.restrictSwing && matchedData.isLocked(sourceentity)) {
			IsRestricted = true;
		}
		if (IsRestricted) {
			// Cancelling here stops the damage from being applied, so the restricted weapon deals
			// none.
			if (event instanceof ICancellableEvent cancellableEvent)
				cancellableEvent.setCanceled(true);
			ItemName = BuiltInRegistries.ITEM.getKey(((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem())).toString();
			// For display, minecraft:iron_sword becomes iron sword.
			if (ItemName.contains(":")) {
				ItemName = ItemName.substring(ItemName.indexOf(":") + 1);
			}
			ItemName = ItemName.replace("_", " ");
			// The message goes to the attacker only when it is a player on a server-side level,
			// and it is shown as an overlay.
			if (sourceentity instanceof Player _player && !_player.level().isClientSide()) {
				String customMsg = RestrictedItemCache.formatCustomMessage(matchedData.denyMessage, "swing", sourceentity, ItemName, null);
				if (customMsg != null && !customMsg.isEmpty()) {
					_player.displayClientMessage(Component.literal(customMsg), (true));
				} else {
					_player.displayClientMessage(Component.literal("\u00A7cYou cannot swing \u00A74" + ItemName), (true));
				}
			}
		}
	}
}
