/*
 * Reports the block a server-side player is aiming at, as chat lines. It clears the player's
 * action bar, then casts a ray from the player's view. On a block hit it sends a header, the
 * block's registry name and one line per tag, each name underlined and copied to the clipboard
 * when clicked. A miss sends a single red line. Entities that are not server players get no
 * output.
 */
package net.mcreator.restrictivecore.procedures;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class InspectLookingProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// An empty action-bar message (the true argument) overwrites any text left in the action
		// bar. It is skipped on the client side, where the rest of the method also does nothing.
		if (entity instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component.literal(""), true);
		if (entity instanceof ServerPlayer serverPlayer) {
			// Ray casting up to 20 blocks away
			HitResult hitResult = serverPlayer.pick(20.0D, 1.0F, false);
			// The false argument to pick leaves fluids out of the ray, so aiming through water
			// reports the block behind it. Any result other than a block hit, including a miss
			// past 20 blocks, goes to the red message.
			if (hitResult.getType() == HitResult.Type.BLOCK) {
				BlockHitResult blockHit = (BlockHitResult) hitResult;
				BlockPos pos = blockHit.getBlockPos();
				BlockState state = serverPlayer.level().getBlockState(pos);
				String blockReg = BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString();
				// Send Header
				serverPlayer.sendSystemMessage(Component.literal("--- Block Inspection ---").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD));
				// Send Clickable Registry Name
				MutableComponent clickableReg = Component.literal(blockReg).withStyle(style -> {
					return style.withColor(ChatFormatting.AQUA).withBold(true).withUnderlined(true).withClickEvent(new ClickEvent(ClickEvent.Action.COPY_TO_CLIPBOARD, blockReg)).withHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, Component.literal("§aClick to copy registry!")));
				});
				serverPlayer.sendSystemMessage(Component.literal("Registry: ").withStyle(ChatFormatting.GRAY).append(clickableReg));
				// Send Iterated Tags with Click-to-Copy
				state.getTags().forEach(tag -> {
					// The # prefix gives tag-reference form, e.g. tag minecraft:logs is shown and
					// copied as #minecraft:logs. A block with no tags gets no Tag lines at all.
					String tagString = "#" + tag.location().toString();
					MutableComponent clickableTag = Component.literal(tagString).withStyle(style -> {
						return style.withColor(ChatFormatting.GREEN).withUnderlined(true).withClickEvent(new ClickEvent(ClickEvent.Action.COPY_TO_CLIPBOARD, tagString)).withHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, Component.literal("§aClick to copy tag!")));
					});
					serverPlayer.sendSystemMessage(Component.literal("Tag: ").withStyle(ChatFormatting.GRAY).append(clickableTag));
				});
			} else {
				serverPlayer.sendSystemMessage(Component.literal("No Block in Line of Sight").withStyle(ChatFormatting.RED));
			}
		}
	}
}
