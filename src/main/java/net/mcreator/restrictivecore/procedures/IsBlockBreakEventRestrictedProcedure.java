/*
 * Stops a player from breaking a configured block by cancelling the left-click on it. The event
 * handler passes the event to the private execute, while the public overload passes null, so a
 * direct call can only message the player and never cancels anything. The rule is looked up in
 * RestrictedBlockCache.BLOCKS by the block's id first and by its tags second. It applies only when
 * that rule restricts breaking and reports the entity as locked.
 */
package net.mcreator.restrictivecore.procedures;

import javax.annotation.Nullable;

import net.mcreator.restrictivecore.RestrictedBlockCache;
import net.mcreator.restrictivecore.RestrictedItemCache;
import net.mcreator.restrictivecore.configuration.RestrictiveCoreConfigConfiguration;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber
public class IsBlockBreakEventRestrictedProcedure {
	@SubscribeEvent
	public static void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
		execute(event, event.getLevel(), event.getPos().getX(), event.getPos().getY(), event.getPos().getZ(), event.getEntity());
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player _player) {
			// Creative players skip all checks only while the config lifts creative restrictions;
			// any other entity always goes on to the check.
			if (_player.isCreative() && RestrictiveCoreConfigConfiguration.CREATIVE_RESTRICTIONS_LIFTED.get())
				return;
		}
		String BlockName = "";
		String FullRegistryName = "";
		boolean IsRestricted = false;
		FullRegistryName = BuiltInRegistries.BLOCK.getKey(world.getBlockState(BlockPos.containing(x, y, z)).getBlock()).toString();
		IsRestricted = false;
		RestrictedBlockCache.BlockData matchedData = null;
		// An exact id entry wins over tag entries. Otherwise each tag is tried as
		// "#namespace:path" and the first one present in the cache is used, so with two listed
		// tags the result follows the order the holder yields them.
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
		if (matchedData != null && matchedData.restrictBreak) {
			if (matchedData.isLocked(entity)) {
				IsRestricted = true;
			}
		}
		if (IsRestricted) {
			if (event instanceof ICancellableEvent _c)
				_c.setCanceled(true);
			// Turns the id into a display name: "minecraft:oak_log" becomes "oak log".
			BlockName = BuiltInRegistries.BLOCK.getKey(world.getBlockState(BlockPos.containing(x, y, z)).getBlock()).toString();
			if (BlockName.contains(":"))
				BlockName = BlockName.substring(BlockName.indexOf(":") + 1);
			BlockName = BlockName.replace("_", " ");
			if (entity instanceof Player _player && !_player.level().isClientSide()) {
				// The custom deny text is formatted with action "break" and the block name. A null
				// or empty result falls back to the fixed red message, shown on the action bar.
				String customMsg = RestrictedItemCache.formatCustomMessage(matchedData.denyMessage, "break", entity, null, BlockName);
				if (customMsg != null && !customMsg.isEmpty()) {
					_player.displayClientMessage(Component.literal(customMsg), true);
				} else {
					_player.displayClientMessage(Component.literal("§cYou cannot break §4" + BlockName), true);
				}
			}
		}
	}
}
