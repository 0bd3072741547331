/*
 * Handles ItemEntityPickupEvent.Pre to stop players from picking up restricted item entities. It
 * finds the item's RestrictedItemCache entry by exact id, then by namespace wildcard, then by tag.
 * When the entry restricts pickup and reports the player as locked, the pickup is denied and the
 * item entity's pickup delay is reset. On the logical server only, the player then gets an
 * action-bar message. Creative players are exempt while the config lifts creative restrictions.
 */
package net.mcreator.restrictivecore;

import java.util.Arrays;
import java.util.stream.Collectors;

import net.mcreator.restrictivecore.configuration.RestrictiveCoreConfigConfiguration;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.util.TriState;
import net.neoforged.neoforge.event.entity.player.ItemEntityPickupEvent;

@EventBusSubscriber(modid = "restrictive_core")
public class PickupRestrictionListener {

   @SubscribeEvent
   public static void onItemPickup(ItemEntityPickupEvent.Pre event) {
      Player player = event.getPlayer();
      ItemStack stack = event.getItemEntity().getItem();
      // Creative players skip every check when CREATIVE_RESTRICTIONS_LIFTED is on.
      if (event.getPlayer() instanceof Player _player && _player.isCreative() && RestrictiveCoreConfigConfiguration.CREATIVE_RESTRICTIONS_LIFTED.get()) {
         return;
      }

      ResourceLocation itemKey = BuiltInRegistries.ITEM.getKey(stack.getItem());
      if (itemKey == null) {
         return;
      }

      String registryName = itemKey.toString();
      RestrictedItemCache.ItemData matchedData = null;
      // Lookup order: exact id, then "namespace:*", then the first matching "#tag"
      if (RestrictedItemCache.ITEMS.containsKey(registryName)) {
         matchedData = RestrictedItemCache.ITEMS.get(registryName);
      } else {
         String wildcard = itemKey.getNamespace() + ":*";
         if (RestrictedItemCache.ITEMS.containsKey(wildcard)) {
            matchedData = RestrictedItemCache.ITEMS.get(wildcard);
         } else {
            matchedData = stack.getTags()
               .map(tag -> "#" + tag.location().toString())
               .filter(RestrictedItemCache.ITEMS::containsKey)
               .map(RestrictedItemCache.ITEMS::get)
               .findFirst()
               .orElse(null);
         }
      }

      // Denial sets a 40-tick pickup delay (two seconds at 20 ticks per second) on the item
      // entity, so it is not offered again on the next tick.
      if (matchedData != null && matchedData.restrictPickup && matchedData.isLocked(player)) {
         event.setCanPickup(TriState.FALSE);
         event.getItemEntity().setPickUpDelay(40);
         // The message is sent only from the logical server.
         if (!player.level().isClientSide()) {
            // Strips the namespace and turns underscores into spaces: "minecraft:iron_ingot"
            // becomes "iron ingot".
            String itemName = registryName.contains(":")
               ? registryName.substring(registryName.indexOf(":") + 1).replace("_", " ")
               : registryName.replace("_", " ");
            String customMsg = RestrictedItemCache.formatCustomMessage(matchedData.denyMessage, "pickup", player, itemName, null);
            // A non-empty custom deny message wins; otherwise the default message title-cases the
            // name, so "iron ingot" becomes "Iron Ingot".
            if (customMsg != null && !customMsg.isEmpty()) {
               // true shows the text in the action bar instead of chat.
               player.displayClientMessage(Component.literal(customMsg), true);
            } else {
               itemName = Arrays.stream(itemName.split(" "))
                  .map(word -> word.isEmpty() ? "" : Character.toUpperCase(word.charAt(0)) + word.substring(1))
                  .collect(Collectors.joining(" "));
               player.displayClientMessage(Component.literal("§cYou cannot pickup §4" + itemName), true);
            }
         }
      }
   }
}
