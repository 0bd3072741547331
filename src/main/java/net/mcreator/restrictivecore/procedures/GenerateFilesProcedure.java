/*
 * Writes starter JSON config files into config/restrictive_core for a player who runs the command.
 * The optional "name" argument picks one of four files or all of them. A file that already exists
 * is never overwritten. The result, or any I/O error, is printed to the console and sent to the
 * player.
 */
package net.mcreator.restrictivecore.procedures;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.io.File;
import java.io.FileWriter;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.fml.loading.FMLPaths;

public class GenerateFilesProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// Stays "all" when the command has no "name" argument, because
		// StringArgumentType.getString then throws IllegalArgumentException, which is ignored
		// here.
		String target = "all";
		try {
			target = StringArgumentType.getString(arguments, "name").toLowerCase().trim();
		} catch (IllegalArgumentException ignored) {
		}
		// Only a server-side player goes on. Any other entity, including a command block, makes
		// the command do nothing.
		if (entity instanceof ServerPlayer player) {
			File baseConfigDir = FMLPaths.CONFIGDIR.get().toFile();
			File modConfigDir = new File(baseConfigDir, "restrictive_core");
			if (!modConfigDir.exists())
				modConfigDir.mkdirs();
			File itemFile = new File(modConfigDir, "item_restrictions.json");
			File blockFile = new File(modConfigDir, "block_restrictions.json");
			File interfaceFile = new File(modConfigDir, "custom_interfaces.json");
			File placeholdersFile = new File(modConfigDir, "custom_placeholders.json");
			// A target that is not one of the five known words leaves every flag false, so nothing
			// is written and the yellow "already exist or invalid target" message is shown.
			boolean generateAll = target.equals("all");
			boolean generateItems = generateAll || target.equals("items");
			boolean generateBlocks = generateAll || target.equals("blocks");
			boolean generateInterfaces = generateAll || target.equals("interfaces");
			boolean generatePlaceholders = generateAll || target.equals("placeholders");
			try {
				boolean createdFiles = false;
				// The exists() check is what keeps a player's edited config from being replaced.
				// createNewFile followed by FileWriter writes the sample into a new file only.
				if (generateItems && !itemFile.exists()) {
					itemFile.createNewFile();
					try (FileWriter writer = new FileWriter(itemFile)) {
						writer.write("{\n");
						writer.write("  \"restricted_items\": [\n");
						writer.write("    {\n");
						writer.write("      \"registry_name\": \"minecraft:diamond_sword\",\n");
						writer.write("      \"condition\": \"example_stage\",\n");
						// "nall" is one of the keywords DebugCommandProcedure accepts for both
						// items and blocks, so the sample passes its check.
						writer.write("      \"restrictions\": [\"nall\"]\n");
						writer.write("    }\n");
						writer.write("  ]\n");
						writer.write("}");
					}
					createdFiles = true;
				}
				if (generateBlocks && !blockFile.exists()) {
					blockFile.createNewFile();
					try (FileWriter writer = new FileWriter(blockFile)) {
						writer.write("{\n");
						writer.write("  \"restricted_blocks\": [\n");
						writer.write("    {\n");
						writer.write("      \"registry_name\": \"minecraft:diamond_block\",\n");
						writer.write("      \"condition\": \"example_stage\",\n");
						writer.write("      \"restrictions\": [\"nall\"]\n");
						writer.write("    }\n");
						writer.write("  ]\n");
						writer.write("}");
					}
					createdFiles = true;
				}
				if (generateInterfaces && !interfaceFile.exists()) {
					interfaceFile.createNewFile();
					try (FileWriter writer = new FileWriter(interfaceFile)) {
						writer.write("{\n");
						writer.write("  \"interfaces\": [\n");
						writer.write("    {\n");
						// The sample uses a menu id and output slot 2 only as an example of the
						// format that the interface check expects.
						writer.write("      \"menu_name\": \"ironfurnaces:iron_furnace\",\n");
						writer.write("      \"interface_type\": \"process\",\n");
						writer.write("      \"output_slots\": [\n");
						writer.write("        2\n");
						writer.write("      ]\n");
						writer.write("    }\n");
						writer.write("  ]\n");
						writer.write("}");
					}
					createdFiles = true;
				}
				if (generatePlaceholders && !placeholdersFile.exists()) {
					placeholdersFile.createNewFile();
					try (FileWriter writer = new FileWriter(placeholdersFile)) {
						writer.write("{\n");
						// This '#' line is not standard JSON. DebugCommandProcedure strips it
						// before parsing, so the generated file still passes its check.
						writer.write("  # Add custom NBT tags here! If broken, it will just be ignored. (Check the /rc help placeholders to get more info)\n");
						writer.write("  \"placeholders\": [\n");
						writer.write("    {\n");
						writer.write("      \"keyword\": \"<mana>\",\n");
						writer.write("      \"nbt_key\": \"player_current_mana\"\n");
						writer.write("    }\n");
						writer.write("  ]\n");
						writer.write("}");
					}
					createdFiles = true;
				}
				// createdFiles is true if at least one file was written. With "all" and only some
				// files missing, the success message appears while the existing files stay
				// untouched.
				if (createdFiles) {
					System.out.println("[RestrictiveCore] Target config files (" + target + ") generated successfully!");
					player.sendSystemMessage(Component.literal("[RestrictiveCore] Target config files (" + target + ") generated successfully!").withStyle(ChatFormatting.GREEN));
				} else {
					System.out.println("[RestrictiveCore] Target config files (" + target + ") already exist or invalid target. Skipping generation.");
					player.sendSystemMessage(Component.literal("[RestrictiveCore] Target config files (" + target + ") already exist or invalid target. Skipping.").withStyle(ChatFormatting.YELLOW));
				}
			} catch (Exception e) {
				System.out.println("[RestrictiveCore] Error generating JSON configs!");
				e.printStackTrace();
				player.sendSystemMessage(Component.literal("[RestrictiveCore] Error generating JSON configs!").withStyle(ChatFormatting.RED));
				// e.toString() gives the exception class plus its message, which the clickable
				// button below copies to the player's clipboard.
				String fileCreationError = e.toString();
				MutableComponent copyErrorButton = Component.literal("[Copy Error to Clipboard]").withStyle((Style s) -> s.withColor(ChatFormatting.LIGHT_PURPLE).withUnderlined(true).withClickEvent(new ClickEvent(ClickEvent.Action.COPY_TO_CLIPBOARD, fileCreationError)).withHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, Component.literal("Copy the exact error to your clipboard"))));
				player.sendSystemMessage(copyErrorButton);
			}
		}
	}
}
