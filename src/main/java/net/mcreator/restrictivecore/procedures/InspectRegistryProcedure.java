/*
 * Answers a command by reporting what the registries hold for the item given as its
 * "registryInput" argument. execute turns that argument into a stack through
 * commandParameterItemStack and takes the stack's item id. Then, for a server player only, it
 * checks the item and block registries for that id. A miss gives one red line. A hit gives a
 * header, a clickable id with its type, then one clickable chat line per item tag and per block
 * tag, each copying its text to the clipboard.
 */
package net.mcreator.restrictivecore.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.item.ItemArgument;
import net.minecraft.commands.arguments.item.ItemInput;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public class InspectRegistryProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		String registryInput = "";
		// Sends an empty action-bar message, which replaces any action-bar text the player is
		// being shown, before the report arrives in chat.
		if (entity instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component.literal(""), true);
		// The key is the item's namespaced id as text, e.g. "minecraft:diamond". It is worked out
		// for any entity, though only a server player gets output below.
		registryInput = BuiltInRegistries.ITEM.getKey(commandParameterItemStack(arguments, "registryInput").getItem()).toString();
		if (entity instanceof ServerPlayer _player) {
			String parsedInput = registryInput;
			if (!parsedInput.contains(":"))
				parsedInput = "minecraft:" + parsedInput;
			ResourceLocation targetLoc = ResourceLocation.parse(parsedInput);
			boolean isItem = BuiltInRegistries.ITEM.containsKey(targetLoc);
			boolean isBlock = BuiltInRegistries.BLOCK.containsKey(targetLoc);
			if (!isItem && !isBlock) {
				_player.sendSystemMessage(Component.literal("Invalid Registry: Could not find any item or block matching '" + parsedInput + "'!").withStyle(ChatFormatting.RED));
			} else {
				_player.sendSystemMessage(Component.literal("--- Registry Inspection ---").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD));
				MutableComponent clickableReg = Component.literal(targetLoc.toString()).withStyle(style -> style.withColor(ChatFormatting.AQUA).withBold(true).withUnderlined(true).withClickEvent(new ClickEvent(ClickEvent.Action.COPY_TO_CLIPBOARD, targetLoc.toString())).withHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, Component.literal("§aClick to copy registry!"))));
				// An id found in both registries, such as "minecraft:stone", reads "Block & Item";
				// otherwise the one registry that matched names the type.
				String typeLabel = (isItem && isBlock) ? "Block & Item" : (isBlock ? "Block" : "Item");
				_player.sendSystemMessage(Component.literal("Type: " + typeLabel + " | Registry: ").withStyle(ChatFormatting.GRAY).append(clickableReg));
				if (isItem) {
					Item itemObj = BuiltInRegistries.ITEM.get(targetLoc);
					Holder<Item> itemHolder = BuiltInRegistries.ITEM.wrapAsHolder(itemObj);
					// Tags come from the registry holder of the looked-up item, so the list shows
					// the tags bound to it when the command runs; an item with no tags prints no
					// tag lines.
					itemHolder.tags().forEach(tag -> {
						final String tagString = "#" + tag.location().toString();
						MutableComponent clickableTag = Component.literal(tagString).withStyle(style -> style.withColor(ChatFormatting.GREEN).withUnderlined(true).withClickEvent(new ClickEvent(ClickEvent.Action.COPY_TO_CLIPBOARD, tagString)).withHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, Component.literal("§aClick to copy item tag!"))));
						_player.sendSystemMessage(Component.literal("Item Tag: ").withStyle(ChatFormatting.GRAY).append(clickableTag));
					});
				}
				if (isBlock) {
					Block blockObj = BuiltInRegistries.BLOCK.get(targetLoc);
					Holder<Block> blockHolder = BuiltInRegistries.BLOCK.wrapAsHolder(blockObj);
					blockHolder.tags().forEach(tag -> {
						final String tagString = "#" + tag.location().toString();
						MutableComponent clickableTag = Component.literal(tagString).withStyle(style -> style.withColor(ChatFormatting.DARK_GREEN).withUnderlined(true).withClickEvent(new ClickEvent(ClickEvent.Action.COPY_TO_CLIPBOARD, tagString)).withHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, Component.literal("§aClick to copy block tag!"))));
						_player.sendSystemMessage(Component.literal("Block Tag: ").withStyle(ChatFormatting.GRAY).append(clickableTag));
					});
				}
			}
		}
	}

	/**
	 * Builds a one-item stack from the parsed item argument, components included. If building
	 * fails, the error is printed and the item's default stack is returned instead, so callers
	 * always get a stack.
	 */
	private static ItemStack commandParameterItemStack(CommandContext<CommandSourceStack> arguments, String parameter) {
		ItemInput input = ItemArgument.getItem(arguments, parameter);
		try {
			return input.createItemStack(1, false);
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
		}
		return input.getItem().getDefaultInstance();
	}
}
