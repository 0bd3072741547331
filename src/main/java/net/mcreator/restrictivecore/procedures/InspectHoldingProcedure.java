/*
 * Shows a player the registry name and every tag of the item in their main hand. Each appears as a
 * chat line that copies the text to the clipboard when clicked, ready to paste into the
 * restriction configs. Only a server-side player gets the report, and an empty hand gives an error
 * line instead.
 */
package net.mcreator.restrictivecore.procedures;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class InspectHoldingProcedure {
	public static void execute(Entity entity) {
		if (entity == null) {
			return;
		}
		if (entity instanceof Player player) {
			if (!player.level().isClientSide()) {
				// Sending empty text with overlay set to true replaces whatever is showing on the
				// action bar. This happens only on the logical server.
				player.displayClientMessage(Component.literal(""), true);
			}
		}
		if (entity instanceof ServerPlayer serverPlayer) {
			ItemStack mainHandItem = serverPlayer.getMainHandItem();
			if (!mainHandItem.isEmpty()) {
				// The key has the namespace:path form, such as "minecraft:diamond_sword", which is
				// the same form registry_name uses in the generated item config.
				String registryName = BuiltInRegistries.ITEM.getKey(mainHandItem.getItem()).toString();
				serverPlayer.sendSystemMessage(Component.literal("--- Item Inspection ---").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD));
				MutableComponent clickableReg = Component.literal(registryName).withStyle((Style s) -> s.withColor(ChatFormatting.AQUA).withBold(true).withUnderlined(true).withClickEvent(new ClickEvent(ClickEvent.Action.COPY_TO_CLIPBOARD, registryName)).withHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, Component.literal("§aClick to copy registry!"))));
				serverPlayer.sendSystemMessage(Component.literal("Registry: ").withStyle(ChatFormatting.GRAY).append(clickableReg));
				// Each tag gets its own chat line. An item with no tags shows only the header and
				// the registry line.
				mainHandItem.getTags().forEach(tag -> {
					// The '#' prefix marks the copied text as a tag reference instead of a single
					// item id, for example "#minecraft:swords".
					String tagString = "#" + tag.location().toString();
					MutableComponent clickableTag = Component.literal(tagString).withStyle((Style s) -> s.withColor(ChatFormatting.GREEN).withUnderlined(true).withClickEvent(new ClickEvent(ClickEvent.Action.COPY_TO_CLIPBOARD, tagString)).withHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, Component.literal("§aClick to copy tag!"))));
					serverPlayer.sendSystemMessage(Component.literal("Tag: ").withStyle(ChatFormatting.GRAY).append(clickableTag));
				});
			} else {
				serverPlayer.sendSystemMessage(Component.literal("You must be holding an item to use the explicit 'holding' command").withStyle(ChatFormatting.RED));
			}
		}
	}
}
