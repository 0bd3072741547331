/*
 * Reports what a server-side player is inspecting, as chat lines. A non-empty main-hand stack
 * takes priority, and its item registry name is sent under an item header. Only when the main hand
 * is empty does it cast a 20-block ray and send the aimed-at block's registry name under a block
 * header, or a red line if no block is hit. Each registry name is underlined and copies itself to
 * the clipboard when clicked. Entities that are not server players get no output.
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class InspectProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Clears the action bar with an empty overlay message before any chat output, and only on
		// the server side.
		if (entity instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component.literal(""), true);
		if (entity instanceof ServerPlayer serverPlayer) {
			// Only the main hand is read, so an item held in the off hand is ignored. An empty
			// main hand falls through to the block check.
			ItemStack mainHandItem = serverPlayer.getMainHandItem();
			// Check main hand first
			if (!mainHandItem.isEmpty()) {
				String registryName = BuiltInRegistries.ITEM.getKey(mainHandItem.getItem()).toString();
				// Send Header
				serverPlayer.sendSystemMessage(Component.literal("--- Item Inspection ---").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD));
				// Send Clickable Registry Name
				MutableComponent clickableReg = Component.literal(registryName).withStyle(style -> {
					return style.withColor(ChatFormatting.AQUA).withBold(true).withUnderlined(true).withClickEvent(new ClickEvent(ClickEvent.Action.COPY_TO_CLIPBOARD, registryName)).withHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, Component.literal("§aClick to copy to clipboard!")));
				});
				serverPlayer.sendSystemMessage(Component.literal("Registry: ").withStyle(ChatFormatting.GRAY).append(clickableReg));
			} else {
				// Main hand is empty, check if looking at a block
				HitResult hitResult = serverPlayer.pick(20.0D, 1.0F, false);
				// The false argument to pick leaves fluids out of the ray. Unlike the looking
				// variant, this path sends no tag lines.
				if (hitResult.getType() == HitResult.Type.BLOCK) {
					BlockHitResult blockHit = (BlockHitResult) hitResult;
					BlockPos pos = blockHit.getBlockPos();
					BlockState state = serverPlayer.level().getBlockState(pos);
					String blockReg = BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString();
					// Send Header
					serverPlayer.sendSystemMessage(Component.literal("--- Block Inspection ---").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD));
					// Send Clickable Registry Name
					MutableComponent clickableReg = Component.literal(blockReg).withStyle(style -> {
						return style.withColor(ChatFormatting.AQUA).withBold(true).withUnderlined(true).withClickEvent(new ClickEvent(ClickEvent.Action.COPY_TO_CLIPBOARD, blockReg)).withHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, Component.literal("§aClick to copy to clipboard!")));
					});
					serverPlayer.sendSystemMessage(Component.literal("Registry: ").withStyle(ChatFormatting.GRAY).append(clickableReg));
				} else {
					serverPlayer.sendSystemMessage(Component.literal("Hand is empty, but you are not looking at a block!").withStyle(ChatFormatting.RED));
				}
			}
		}
	}
}
