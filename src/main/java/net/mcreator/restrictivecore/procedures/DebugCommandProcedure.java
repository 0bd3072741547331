/*
 * Checks one JSON config file in the restrictive_core config folder and reports problems to
 * whoever ran the command. The file comes from the name of the last command node, either one of
 * four known aliases or a plain file name. The file is read line by line, and '#' comments outside
 * strings are removed so it can be parsed as JSON. Each known file then gets its own schema
 * checks, and unknown names are only checked for syntax and for an object root. Every problem
 * found is collected into one list, and after any exception that list is printed as a single
 * report.
 */
package net.mcreator.restrictivecore.procedures;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.mojang.brigadier.context.CommandContext;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.neoforged.fml.loading.FMLPaths;

public class DebugCommandProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null) {
			return;
		}
		CommandSourceStack source = arguments.getSource();
		// The literal name of the last command node picks the file, so a command ending in "items"
		// maps to item_restrictions.json, while "myfile" becomes "myfile.json" and "x.json" is
		// kept as is.
		String targetName = arguments.getNodes().get(arguments.getNodes().size() - 1).getNode().getName().toLowerCase();
		String fileName = targetName;
		if (targetName.equals("items"))
			fileName = "item_restrictions.json";
		else if (targetName.equals("blocks"))
			fileName = "block_restrictions.json";
		else if (targetName.equals("interfaces"))
			fileName = "custom_interfaces.json";
		else if (targetName.equals("placeholders"))
			fileName = "custom_placeholders.json";
		else if (!fileName.endsWith(".json"))
			fileName = fileName + ".json";
		// Relative to the game's config directory, so every lookup stays under
		// config/restrictive_core/ unless the name itself contains path parts.
		File jsonFile = FMLPaths.CONFIGDIR.get().resolve("restrictive_core/" + fileName).toFile();
		// A missing file ends the command with one red message and no report, unlike read or parse
		// errors, which land in the issue list.
		if (!jsonFile.exists()) {
			source.sendSystemMessage(Component.literal("Could not find the JSON file at: " + jsonFile.getPath()).withStyle(ChatFormatting.RED));
			return;
		}
		List<String> errors = new ArrayList<>();
		try {
			List<String> lines = Files.readAllLines(jsonFile.toPath(), StandardCharsets.UTF_8);
			StringBuilder cleanJson = new StringBuilder();
			// Strip '#' comments that appear outside of quoted strings
			for (String line : lines) {
				// Quote state is reset for each line, so a string that is left open never hides a
				// '#' on a later line.
				boolean inQuotes = false;
				int commentIndex = -1;
				for (int i = 0; i < line.length(); i++) {
					char c = line.charAt(i);
					// A backslash skips the next character, so an escaped quote such as \" inside
					// a string does not flip inQuotes, and a later '#' still counts as inside the
					// string.
					if (c == '\\')
						i++;
					else if (c == '"')
						inQuotes = !inQuotes;
					else if (c == '#' && !inQuotes) {
						commentIndex = i;
						break;
					}
				}
				// Only the text from the first unquoted '#' onward is cut, so "\"a\": 1 # note"
				// becomes "\"a\": 1 ".
				String cleanLine = commentIndex != -1 ? line.substring(0, commentIndex) : line;
				// The newline is appended even when the line is cut, so line numbers in Gson
				// syntax errors still match the lines of the file.
				cleanJson.append(cleanLine).append("\n");
			}
			JsonElement parsedElement = JsonParser.parseString(cleanJson.toString());
			if (!parsedElement.isJsonObject()) {
				errors.add("The root of the JSON must be an Object {}.");
			} else {
				JsonObject root = parsedElement.getAsJsonObject();
				// Schema checks are chosen by the final file name, so typing the full name
				// "item_restrictions.json" gets the same checks as the "items" alias.
				if (fileName.equals("item_restrictions.json")) {
					if (root.has("restricted_items") && root.get("restricted_items").isJsonArray()) {
						JsonArray itemsArray = root.getAsJsonArray("restricted_items");
						List<String> validKeywords = Arrays.asList("all", "nall", "none", "consume", "use", "drop", "equip", "pickup", "swing", "craft", "crafting", "smelt", "smelting", "process", "smith", "smithing", "obtain");
						// Entry numbers in messages are 1-based (i + 1), so the first array
						// element is reported as "Entry #1".
						for (int i = 0; i < itemsArray.size(); i++) {
							if (!itemsArray.get(i).isJsonObject()) {
								errors.add("Item Entry #" + (i + 1) + " is not a valid JSON Object.");
								continue;
							}
							JsonObject obj = itemsArray.get(i).getAsJsonObject();
							// The three field checks are independent, so one entry can add several
							// issues and checking goes on after each of them.
							if (!obj.has("registry_name"))
								errors.add("Item Entry #" + (i + 1) + " is missing 'registry_name'.");
							if (!obj.has("condition"))
								errors.add("Item Entry #" + (i + 1) + " is missing 'condition'.");
							if (obj.has("restrictions") && obj.get("restrictions").isJsonArray()) {
								JsonArray rests = obj.getAsJsonArray("restrictions");
								for (int j = 0; j < rests.size(); j++) {
									// Keywords are lowercased and trimmed before lookup, so "
									// Equip " passes as "equip". A non-text entry is reported
									// as its JSON.
									String r = rests.get(j).isJsonPrimitive() ? rests.get(j).getAsString().toLowerCase().trim() : rests.get(j).toString();
									if (!validKeywords.contains(r))
										errors.add("Item Entry #" + (i + 1) + " has an invalid restriction keyword: '" + r + "'.");
								}
							} else {
								errors.add("Item Entry #" + (i + 1) + " is missing the 'restrictions' array.");
							}
						}
					} else {
						errors.add("Missing or invalid root array: 'restricted_items'.");
					}
				} else if (fileName.equals("block_restrictions.json")) {
					if (root.has("restricted_blocks") && root.get("restricted_blocks").isJsonArray()) {
						JsonArray blocksArray = root.getAsJsonArray("restricted_blocks");
						// Blocks accept a smaller keyword set, so an item keyword such as "equip"
						// or "craft" is rejected here.
						List<String> validKeywords = Arrays.asList("all", "nall", "none", "break", "place", "use");
						for (int i = 0; i < blocksArray.size(); i++) {
							if (!blocksArray.get(i).isJsonObject()) {
								errors.add("Block Entry #" + (i + 1) + " is not a valid JSON Object.");
								continue;
							}
							JsonObject obj = blocksArray.get(i).getAsJsonObject();
							if (!obj.has("registry_name"))
								errors.add("Block Entry #" + (i + 1) + " is missing 'registry_name'.");
							if (!obj.has("condition"))
								errors.add("Block Entry #" + (i + 1) + " is missing 'condition'.");
							if (obj.has("restrictions") && obj.get("restrictions").isJsonArray()) {
								JsonArray rests = obj.getAsJsonArray("restrictions");
								for (int j = 0; j < rests.size(); j++) {
									String r = rests.get(j).isJsonPrimitive() ? rests.get(j).getAsString().toLowerCase().trim() : rests.get(j).toString();
									if (!validKeywords.contains(r))
										errors.add("Block Entry #" + (i + 1) + " has an invalid restriction keyword: '" + r + "'. (Blocks cannot use item keywords like 'equip' or 'craft').");
								}
							} else {
								errors.add("Block Entry #" + (i + 1) + " is missing the 'restrictions' array.");
							}
						}
					} else {
						errors.add("Missing or invalid root array: 'restricted_blocks'.");
					}
				} else if (fileName.equals("custom_interfaces.json")) {
					// Either root key is accepted. When both are present, "interfaces" is the one
					// that gets checked.
					if (!root.has("interfaces") && !root.has("custom_interfaces")) {
						errors.add("Missing root array: 'interfaces' or 'custom_interfaces'.");
					} else if (!(root.has("interfaces") ? root.get("interfaces") : root.get("custom_interfaces")).isJsonArray()) {
						errors.add("Invalid root array: 'interfaces' or 'custom_interfaces' must be an Array.");
					} else {
						JsonArray arr = root.has("interfaces") ? root.getAsJsonArray("interfaces") : root.getAsJsonArray("custom_interfaces");
						for (int i = 0; i < arr.size(); i++) {
							// Array elements that are not objects are skipped with no message,
							// unlike the item and block files, which report them.
							if (arr.get(i).isJsonObject()) {
								JsonObject obj = arr.get(i).getAsJsonObject();
								if (!obj.has("menu_name"))
									errors.add("Interface Entry #" + (i + 1) + " is missing 'menu_name'.");
								if (!obj.has("interface_type"))
									errors.add("Interface Entry #" + (i + 1) + " is missing 'interface_type'.");
								// 'output_slots' is optional. It is flagged only when it is
								// present and is not an array, and its elements are not checked.
								if (obj.has("output_slots") && !obj.get("output_slots").isJsonArray())
									errors.add("Interface Entry #" + (i + 1) + " 'output_slots' must be an Array of numbers.");
							}
						}
					}
				} else if (fileName.equals("custom_placeholders.json")) {
					if (root.has("placeholders") && root.get("placeholders").isJsonArray()) {
						JsonArray arr = root.getAsJsonArray("placeholders");
						for (int i = 0; i < arr.size(); i++) {
							if (arr.get(i).isJsonObject()) {
								JsonObject obj = arr.get(i).getAsJsonObject();
								if (!obj.has("keyword")) {
									errors.add("Placeholder Entry #" + (i + 1) + " is missing 'keyword'.");
								} else {
									// Only a warning, though it is counted as an issue all the
									// same: "mana" is reported, while "<mana>" passes.
									if (!obj.get("keyword").getAsString().contains("<") || !obj.get("keyword").getAsString().contains(">"))
										errors.add("Placeholder Entry #" + (i + 1) + " warning: 'keyword' usually contains < > brackets (e.g. <mana>).");
								}
								if (!obj.has("nbt_key"))
									errors.add("Placeholder Entry #" + (i + 1) + " is missing 'nbt_key'.");
							}
						}
					} else {
						errors.add("Missing or invalid root array: 'placeholders'.");
					}
				}
			}
		} catch (JsonSyntaxException e) {
			// Gson's wrapped-exception prefix is removed so the player sees only the parser's
			// message about the position.
			errors.add("Syntax Error (Brackets/Commas/Quotes): " + e.getMessage().replace("com.google.gson.stream.MalformedJsonException: ", ""));
		} catch (Exception e) {
			// Any other failure, such as an I/O error from reading the file, ends the checks.
			// Issues already collected are still reported with it.
			errors.add("File Read Error: " + e.getMessage());
		}
		// An empty list gives one green line. Otherwise a bold red count comes first and each
		// issue follows as a gray bullet, in the order it was found.
		if (errors.isEmpty()) {
			source.sendSystemMessage(Component.literal("No issues found in [" + jsonFile.getName() + "]!").withStyle(ChatFormatting.GREEN));
		} else {
			source.sendSystemMessage(Component.literal("Found " + errors.size() + " issue(s) in [" + jsonFile.getName() + "]:").withStyle(ChatFormatting.RED, ChatFormatting.BOLD));
			for (String err : errors) {
				source.sendSystemMessage(Component.literal("- " + err).withStyle(ChatFormatting.GRAY));
			}
		}
	}
}
