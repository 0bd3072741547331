/*
 * Stops a player from placing a configured block, cancels the placement and puts one item of the
 * used stack back into the inventory. The block id is taken from whichever hand is judged to be
 * placing. The rule is found in RestrictedBlockCache.BLOCKS by that id or, failing that, by the
 * tags of the block registered under it. Only a rule with restrictPlace set whose isLocked check
 * holds for the entity causes the cancel, the item return and the action-bar message. The public
 * execute passes a null event, so it never cancels.
 */
package net.mcreator.restrictivecore.procedures;


import javax.annotation.Nullable;

import net.mcreator.restrictivecore.RestrictedBlockCache;
import net.mcreator.restrictivecore.RestrictedItemCache;
import net.mcreator.restrictivecore.configuration.RestrictiveCoreConfigConfiguration;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.items.ItemHandlerHelper;

@EventBusSubscriber
public class IsBlockPlaceEventRestrictedProcedure {
	@SubscribeEvent
	public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
		execute(event, event.getEntity());
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player _player) {
			if (_player.isCreative() && RestrictiveCoreConfigConfiguration.CREATIVE_RESTRICTIONS_LIFTED.get())
				return;
		}
		String BlockName = "";
		String FullRegistryName = "";
		boolean IsRestricted = false;
		// PlacedStack is the stack the later refund copies, so it must come from the same hand as
		// the id.
		ItemStack PlacedStack = ItemStack.EMPTY;
		// The id comes from the held item, not the placed block. A non-empty main hand is used
		// unless it holds no block item and the off hand does, as the host then places from the
		// off hand. The off hand is also used when the main hand is empty, and with both hands
		// empty the id stays "".
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() != ItemStack.EMPTY.getItem() && (entity instanceof LivingEntity _livEnt1 ? _livEnt1.getOffhandItem() : ItemStack.EMPTY).getItem() == ItemStack.EMPTY.getItem() || (entity instanceof LivingEntity _livEnt2 ? _livEnt2.getMainHandItem() : ItemStack.EMPTY).getItem() != ItemStack.EMPTY.getItem() && (entity instanceof LivingEntity _livEnt3 ? _livEnt3.getOffhandItem() : ItemStack.EMPTY).getItem() != ItemStack.EMPTY.getItem() && ((entity instanceof LivingEntity _livEnt8 ? _livEnt8.getMainHandItem() : ItemStack.EMPTY).getItem() instanceof BlockItem || !((entity instanceof LivingEntity _livEnt9 ? _livEnt9.getOffhandItem() : ItemStack.EMPTY).getItem() instanceof BlockItem))) {
			// For example, a sword in the main hand and torches in the off hand fail this test,
			// because the sword is no block item while the torch is, so the off-hand branch below
			// is taken. With a stone block in the main hand, the main hand wins whatever the off
			// hand holds.
			PlacedStack = (entity instanceof LivingEntity _livEnt10 ? _livEnt10.getMainHandItem() : ItemStack.EMPTY);
			FullRegistryName = BuiltInRegistries.ITEM.getKey((entity instanceof LivingEntity _livEnt4 ? _livEnt4.getMainHandItem() : ItemStack.EMPTY).getItem()).toString();
			BlockName = BuiltInRegistries.ITEM.getKey((entity instanceof LivingEntity _livEnt5 ? _livEnt5.getMainHandItem() : ItemStack.EMPTY).getItem()).toString();
		} else if (((entity instanceof LivingEntity _livEnt4 ? _livEnt4.getMainHandItem() : ItemStack.EMPTY).getItem() == ItemStack.EMPTY.getItem() || !((entity instanceof LivingEntity _livEnt8 ? _livEnt8.getMainHandItem() : ItemStack.EMPTY).getItem() instanceof BlockItem)) && (entity instanceof LivingEntity _livEnt5 ? _livEnt5.getOffhandItem() : ItemStack.EMPTY).getItem() != ItemStack.EMPTY.getItem()) {
			PlacedStack = (entity instanceof LivingEntity _livEnt9 ? _livEnt9.getOffhandItem() : ItemStack.EMPTY);
			FullRegistryName = BuiltInRegistries.ITEM.getKey((entity instanceof LivingEntity _livEnt6 ? _livEnt6.getOffhandItem() : ItemStack.EMPTY).getItem()).toString();
			BlockName = BuiltInRegistries.ITEM.getKey((entity instanceof LivingEntity _livEnt7 ? _livEnt7.getOffhandItem() : ItemStack.EMPTY).getItem()).toString();
		}
		IsRestricted = false;
		RestrictedBlockCache.BlockData matchedData = null;
		// The id looked up is an item id. The tag fallback below resolves it in the block
		// registry, so tag rules can only match when a block is registered under the same id as
		// the held item.
		if (RestrictedBlockCache.BLOCKS.containsKey(FullRegistryName)) {
			matchedData = RestrictedBlockCache.BLOCKS.get(FullRegistryName);
		} else {
			ResourceLocation resLoc = ResourceLocation.parse(FullRegistryName);
			Block block = BuiltInRegistries.BLOCK.get(resLoc);
			for (TagKey<Block> tag : block.builtInRegistryHolder().tags().toList()) {
				String tagString = "#" + tag.location().toString();
				if (RestrictedBlockCache.BLOCKS.containsKey(tagString)) {
					matchedData = RestrictedBlockCache.BLOCKS.get(tagString);
					break;
				}
			}
		}
		// A matching id or tag is not enough on its own: a rule that only restricts other actions
		// leaves placing allowed.
		if (matchedData != null && matchedData.restrictPlace) {
			if (matchedData.isLocked(entity)) {
				IsRestricted = true;
			}
		}
		if (IsRestricted) {
			if (event instanceof ICancellableEvent _c)
				_c.setCanceled(true);
			// Removes one matching item, checking the crafting slots too, then gives one back,
			// so the net count is unchanged. The one-item copy of the placing hand's stack is
			// taken before the removal, which may empty that stack, so its data is kept. If it
			// does not fit, it is dropped at the player.
			ItemStack _setstack = PlacedStack.copyWithCount(1);
			if (entity instanceof Player _player) {
				_player.getInventory().clearOrCountMatchingItems(p -> ItemStack.isSameItemSameComponents(_setstack, p), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// BlockName holds the held item's id, so the message names the item, e.g.
			// "minecraft:oak_planks" becomes "oak planks".
			if (BlockName.contains(":"))
				BlockName = BlockName.substring(BlockName.indexOf(":") + 1);
			BlockName = BlockName.replace("_", " ");
			if (entity instanceof Player _player && !_player.level().isClientSide()) {
				// The custom text gets action "place" and the name in the block slot, with the
				// item slot null. A null or empty result gives the fixed red action-bar message.
				String customMsg = RestrictedItemCache.formatCustomMessage(matchedData.denyMessage, "place", entity, null, BlockName);
				if (customMsg != null && !customMsg.isEmpty()) {
					_player.displayClientMessage(Component.literal(customMsg), true);
				} else {
					_player.displayClientMessage(Component.literal("§cYou cannot place §4" + BlockName), true);
				}
			}
		}
	}
}
