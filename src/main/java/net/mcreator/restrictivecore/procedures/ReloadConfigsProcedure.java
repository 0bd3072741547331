/*
 * Rebuilds the in-memory item, block, interface and placeholder caches from JSON files in the
 * restrictive_core config folder each time tags are updated. execute first clears the item,
 * exclusion and block maps, then reads item_restrictions.json, block_restrictions.json,
 * custom_interfaces.json and custom_placeholders.json in that order, passing each through
 * sanitizeJson to drop '#' comments before Gson parses it. A registry_name may be an exact id, a
 * "namespace:*" wildcard or a "#tag", and a leading "-" marks an exclusion. Wildcards and tags are
 * expanded against the registries, so the caches only ever hold exact ids. A failure in one file
 * is logged and the later files still load.
 */
package net.mcreator.restrictivecore.procedures;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import net.mcreator.restrictivecore.GuiCompatCache;
import net.mcreator.restrictivecore.RestrictedBlockCache;
import net.mcreator.restrictivecore.RestrictedItemCache;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.event.TagsUpdatedEvent;

/**
 * Registration on the event bus lets the static onTagsUpdated handler be found without manual
 * registration.
 */
@EventBusSubscriber
public class ReloadConfigsProcedure {
	/**
	 * Runs whenever the game has (re)loaded its data with tags bound: as the server starts, after
	 * /reload, and on a client joining a world, so tag and wildcard entries expand over bound tags.
	 */
	@SubscribeEvent
	public static void onTagsUpdated(TagsUpdatedEvent event) {
		// Each call rebuilds everything from disk, so an entry deleted from a config file
		// disappears on the next tag reload.
		execute();
	}

	// =========================================================================
	// ============================ HELPER METHODS =============================
	// =========================================================================

	private static void registerItemToCache(String exactName, boolean isMinus, String baseCondition, List<String> conditionsList,
	                                       boolean rConsume, boolean rUse, boolean rDrop, boolean rEquip, boolean rPickup, boolean rSwing,
	                                       boolean rCraft, boolean rSmelt, boolean rSmith,
	                                       List<List<String>> denyMessage, List<List<String>> infoTooltip) {
		// Exclusions go to a separate map; their ids are dropped from ITEMS once the whole file is
		// read, so their order relative to positive entries does not matter.
		if (isMinus) {
			RestrictedItemCache.EXCLUSIONS.put(exactName, true);
		} else {
			// A later entry for the same id replaces the earlier ItemData entirely; nothing is
			// merged, so if "minecraft:stone" is listed twice, only the second entry's flags
			// remain.
			RestrictedItemCache.ItemData data = new RestrictedItemCache.ItemData(
					baseCondition, rConsume, rUse, rDrop, rEquip, rPickup, rSwing, rCraft, rSmelt, rSmith, denyMessage, infoTooltip
			);
			// The full condition list is set after construction and includes baseCondition as its
			// first element.
			data.conditionsList = conditionsList;
			RestrictedItemCache.ITEMS.put(exactName, data);
		}
	}

	/**
	 * Blocks have no exclusion map, so a "-" entry overwrites the id with an empty condition and
	 * all flags false, and the outcome depends on order: "#minecraft:logs" followed by
	 * "-minecraft:oak_log" leaves oak logs unrestricted, but in reverse order the tag entry
	 * restricts them again.
	 */
	private static void registerBlockToCache(String exactName, boolean isMinus, String baseCondition, List<String> conditionsList,
	                                         boolean rBreak, boolean rPlace, boolean rUse,
	                                         List<List<String>> denyMessage) {
		if (isMinus) {
			RestrictedBlockCache.BlockData data = new RestrictedBlockCache.BlockData("", false, false, false, new ArrayList<>());
			RestrictedBlockCache.BLOCKS.put(exactName, data);
		} else {
			RestrictedBlockCache.BlockData data = new RestrictedBlockCache.BlockData(
					baseCondition, rBreak, rPlace, rUse, denyMessage
			);
			data.conditionsList = conditionsList;
			RestrictedBlockCache.BLOCKS.put(exactName, data);
		}
	}

	/**
	 * The caches are shared static maps that other code reads, and they stay partly empty while a
	 * reload is in progress.
	 */
	public static void execute() {
		// Clearing before parsing means a missing or malformed file leaves its cache empty instead
		// of keeping the previous contents.
		RestrictedItemCache.ITEMS.clear();
		RestrictedItemCache.EXCLUSIONS.clear();
		RestrictedBlockCache.BLOCKS.clear();

		try {
			File configDir = new File(FMLPaths.CONFIGDIR.get().toFile(), "restrictive_core");
			if (!configDir.exists()) {
				// Creating the folder lets the default custom_placeholders.json below be written
				// on a first run.
				configDir.mkdirs();
			}

			// =========================================================================
			// ======================= ITEM RESTRICTIONS ===============================
			// =========================================================================
			File itemConfigFile = new File(configDir, "item_restrictions.json");
			// A missing item file is not an error; it simply means no item restrictions are
			// loaded.
			if (itemConfigFile.exists()) {
				try {
					String sanitizedJson = sanitizeJson(itemConfigFile);
					// getAsJsonObject throws if the top level is not an object, and the catch
					// below then skips the whole item file.
					JsonObject jsonObject = JsonParser.parseString(sanitizedJson).getAsJsonObject();
					if (jsonObject.has("restricted_items") && jsonObject.get("restricted_items").isJsonArray()) {
						JsonArray itemsArray = jsonObject.getAsJsonArray("restricted_items");
						for (int i = 0; i < itemsArray.size(); i++) {
							// A non-object element throws here and ends the loop, so the entries
							// after it are not read.
							JsonObject itemObj = itemsArray.get(i).getAsJsonObject();

							List<String> conditionsList = new ArrayList<>();
							String baseCondition = "";
							// A string condition becomes a one-element list, and an array uses its
							// first element as baseCondition; an empty array or a missing key
							// leaves baseCondition as "".
							if (itemObj.has("condition")) {
								JsonElement condElement = itemObj.get("condition");
								if (condElement.isJsonArray()) {
									JsonArray condArray = condElement.getAsJsonArray();
									for (int k = 0; k < condArray.size(); k++) conditionsList.add(condArray.get(k).getAsString().trim());
									if (!conditionsList.isEmpty()) baseCondition = conditionsList.get(0);
								} else {
									baseCondition = condElement.getAsString().trim();
									conditionsList.add(baseCondition);
								}
							}

							// Keywords are case-insensitive and applied in order, so "none" clears
							// whatever came before it: ["all","none","drop"] leaves only rDrop
							// set. "nall" sets consume, use, equip and swing without clearing the
							// others, "obtain" sets craft, smelt and smith, and unknown words are
							// ignored.
							boolean rConsume = false, rUse = false, rDrop = false, rEquip = false, rPickup = false, rSwing = false, rCraft = false, rSmelt = false, rSmith = false;
							if (itemObj.has("restrictions") && itemObj.get("restrictions").isJsonArray()) {
								JsonArray restrictionsArray = itemObj.getAsJsonArray("restrictions");
								for (int j = 0; j < restrictionsArray.size(); j++) {
									String req = restrictionsArray.get(j).getAsString().toLowerCase().trim();
									if (req.equals("all")) { rConsume = true; rUse = true; rDrop = true; rEquip = true; rPickup = true; rSwing = true; rCraft = true; rSmelt = true; rSmith = true; }
									else if (req.equals("nall")) { rConsume = true; rUse = true; rEquip = true; rSwing = true; }
									else if (req.equals("none")) { rConsume = false; rUse = false; rDrop = false; rEquip = false; rPickup = false; rSwing = false; rCraft = false; rSmelt = false; rSmith = false; }
									else if (req.equals("consume")) rConsume = true;
									else if (req.equals("use")) rUse = true;
									else if (req.equals("drop")) rDrop = true;
									else if (req.equals("equip")) rEquip = true;
									else if (req.equals("pickup")) rPickup = true;
									else if (req.equals("swing")) rSwing = true;
									else if (req.equals("craft") || req.equals("crafting")) rCraft = true;
									else if (req.equals("smelt") || req.equals("smelting") || req.equals("process")) rSmelt = true;
									else if (req.equals("smith") || req.equals("smithing")) rSmith = true;
									else if (req.equals("obtain")) { rCraft = true; rSmelt = true; rSmith = true; }
								}
							}

							List<List<String>> denyMessage = new ArrayList<>();
							if (itemObj.has("deny_message") && itemObj.get("deny_message").isJsonArray()) {
								JsonArray outerArray = itemObj.getAsJsonArray("deny_message");
								// The shape is decided by the first element only: ["a","b"]
								// becomes one group [[a,b]], while [["a"],["b","c"]] becomes
								// [[a],[b,c]] and any non-array elements in that nested form are
								// skipped.
								if (outerArray.size() > 0 && outerArray.get(0).isJsonPrimitive()) {
									List<String> inner = new ArrayList<>();
									for (int m = 0; m < outerArray.size(); m++) inner.add(outerArray.get(m).getAsString());
									denyMessage.add(inner);
								} else {
									for (int m = 0; m < outerArray.size(); m++) {
										if (outerArray.get(m).isJsonArray()) {
											JsonArray innerArray = outerArray.get(m).getAsJsonArray();
											List<String> inner = new ArrayList<>();
											for (int n = 0; n < innerArray.size(); n++) inner.add(innerArray.get(n).getAsString());
											denyMessage.add(inner);
										}
									}
								}
							}

							// info_tooltip accepts the same flat or nested shapes as deny_message.
							List<List<String>> infoTooltip = new ArrayList<>();
							if (itemObj.has("info_tooltip") && itemObj.get("info_tooltip").isJsonArray()) {
								JsonArray outerArray = itemObj.getAsJsonArray("info_tooltip");
								if (outerArray.size() > 0 && outerArray.get(0).isJsonPrimitive()) {
									List<String> inner = new ArrayList<>();
									for (int m = 0; m < outerArray.size(); m++) inner.add(outerArray.get(m).getAsString());
									infoTooltip.add(inner);
								} else {
									for (int m = 0; m < outerArray.size(); m++) {
										if (outerArray.get(m).isJsonArray()) {
											JsonArray innerArray = outerArray.get(m).getAsJsonArray();
											List<String> inner = new ArrayList<>();
											for (int n = 0; n < innerArray.size(); n++) inner.add(innerArray.get(n).getAsString());
											infoTooltip.add(inner);
										}
									}
								}
							}

							List<String> registryNames = new ArrayList<>();
							// With no registry_name the entry is parsed but registers nothing.
							if (itemObj.has("registry_name")) {
								JsonElement regElement = itemObj.get("registry_name");
								if (regElement.isJsonArray()) {
									JsonArray regArray = regElement.getAsJsonArray();
									for (int k = 0; k < regArray.size(); k++) registryNames.add(regArray.get(k).getAsString().trim());
								} else {
									registryNames.add(regElement.getAsString().trim());
								}
							}

							for (String name : registryNames) {
								// The "-" is stripped before matching, so "-#tag" and
								// "-namespace:*" exclude whole groups.
								boolean isMinus = name.startsWith("-");
								String cleanName = isMinus ? name.substring(1) : name;

								if (cleanName.endsWith(":*")) {
									// The namespace is the text before the first ':', so
									// "minecraft:*" matches every item registered under
									// "minecraft".
									String modid = cleanName.substring(0, cleanName.indexOf(":"));
									int count = 0;
									for(ResourceLocation loc : BuiltInRegistries.ITEM.keySet()) {
										if (loc.getNamespace().equals(modid)) {
											registerItemToCache(loc.toString(), isMinus, baseCondition, conditionsList, rConsume, rUse, rDrop, rEquip, rPickup, rSwing, rCraft, rSmelt, rSmith, denyMessage, infoTooltip);
											count++;
										}
									}
									System.out.println("[RestrictiveCore] Expanded ITEM wildcard " + cleanName + " into " + count + " items!");

								} else if (cleanName.startsWith("#")) {
									// "#minecraft:logs" becomes "minecraft:logs", which is
									// compared with the full string of each tag location.
									String targetTag = cleanName.substring(1);
									int count = 0;
									for(ResourceLocation loc : BuiltInRegistries.ITEM.keySet()) {
										Item item = BuiltInRegistries.ITEM.get(loc);
										if (item != null) {
											// Each item is tested through a fresh default stack,
											// so every tag entry scans the whole item registry
											// once.
											ItemStack stack = new ItemStack(item);
											if (stack.getTags().anyMatch(tag -> tag.location().toString().equals(targetTag))) {
												registerItemToCache(loc.toString(), isMinus, baseCondition, conditionsList, rConsume, rUse, rDrop, rEquip, rPickup, rSwing, rCraft, rSmelt, rSmith, denyMessage, infoTooltip);
												count++;
											}
										}
									}
									System.out.println("[RestrictiveCore] Expanded ITEM tag " + cleanName + " into " + count + " items!");

								} else {
									// Exact names are not checked against the registry and are
									// stored as written, after trimming.
									registerItemToCache(cleanName, isMinus, baseCondition, conditionsList, rConsume, rUse, rDrop, rEquip, rPickup, rSwing, rCraft, rSmelt, rSmith, denyMessage, infoTooltip);
								}
							}
						}
					}
					// EXCLUSIONS keeps its ids after this removal and holds them until the next
					// reload.
					RestrictedItemCache.ITEMS.keySet().removeAll(RestrictedItemCache.EXCLUSIONS.keySet());
				} catch (Exception e) {
					// Entries added to ITEMS before the exception stay in the cache.
					System.out.println("[RestrictiveCore] Error parsing item_restrictions.json!");
					e.printStackTrace();
				}
			}

			// =========================================================================
			// ======================= BLOCK RESTRICTIONS =============================
			// =========================================================================
			File blockConfigFile = new File(configDir, "block_restrictions.json");
			// The block section follows the same steps as the items, with three flags and no
			// tooltip.
			if (blockConfigFile.exists()) {
				try {
					String sanitizedJson = sanitizeJson(blockConfigFile);
					JsonObject jsonObject = JsonParser.parseString(sanitizedJson).getAsJsonObject();
					if (jsonObject.has("restricted_blocks") && jsonObject.get("restricted_blocks").isJsonArray()) {
						JsonArray blocksArray = jsonObject.getAsJsonArray("restricted_blocks");
						for (int i = 0; i < blocksArray.size(); i++) {
							JsonObject blockObj = blocksArray.get(i).getAsJsonObject();

							List<String> conditionsList = new ArrayList<>();
							String baseCondition = "";
							if (blockObj.has("condition")) {
								JsonElement condElement = blockObj.get("condition");
								if (condElement.isJsonArray()) {
									JsonArray condArray = condElement.getAsJsonArray();
									for (int k = 0; k < condArray.size(); k++) conditionsList.add(condArray.get(k).getAsString().trim());
									if (!conditionsList.isEmpty()) baseCondition = conditionsList.get(0);
								} else {
									baseCondition = condElement.getAsString().trim();
									conditionsList.add(baseCondition);
								}
							}

							boolean rBreak = false, rPlace = false, rUse = false;
							if (blockObj.has("restrictions") && blockObj.get("restrictions").isJsonArray()) {
								JsonArray restrictionsArray = blockObj.getAsJsonArray("restrictions");
								for (int j = 0; j < restrictionsArray.size(); j++) {
									String req = restrictionsArray.get(j).getAsString().toLowerCase().trim();
									// For blocks, "nall" sets break and use but leaves place
									// unchanged.
									if (req.equals("all")) { rBreak = true; rPlace = true; rUse = true; }
									else if (req.equals("nall")) { rBreak = true; rUse = true; }
									else if (req.equals("none")) { rBreak = false; rPlace = false; rUse = false; }
									else if (req.equals("break")) rBreak = true;
									else if (req.equals("place")) rPlace = true;
									else if (req.equals("use")) rUse = true;
								}
							}

							List<List<String>> denyMessage = new ArrayList<>();
							if (blockObj.has("deny_message") && blockObj.get("deny_message").isJsonArray()) {
								JsonArray outerArray = blockObj.getAsJsonArray("deny_message");
								if (outerArray.size() > 0 && outerArray.get(0).isJsonPrimitive()) {
									List<String> inner = new ArrayList<>();
									for (int m = 0; m < outerArray.size(); m++) inner.add(outerArray.get(m).getAsString());
									denyMessage.add(inner);
								} else {
									for (int m = 0; m < outerArray.size(); m++) {
										if (outerArray.get(m).isJsonArray()) {
											JsonArray innerArray = outerArray.get(m).getAsJsonArray();
											List<String> inner = new ArrayList<>();
											for (int n = 0; n < innerArray.size(); n++) inner.add(innerArray.get(n).getAsString());
											denyMessage.add(inner);
										}
									}
								}
							}

							List<String> registryNames = new ArrayList<>();
							if (blockObj.has("registry_name")) {
								JsonElement regElement = blockObj.get("registry_name");
								if (regElement.isJsonArray()) {
									JsonArray regArray = regElement.getAsJsonArray();
									for (int k = 0; k < regArray.size(); k++) registryNames.add(regArray.get(k).getAsString().trim());
								} else {
									registryNames.add(regElement.getAsString().trim());
								}
							}

							for (String name : registryNames) {
								boolean isMinus = name.startsWith("-");
								String cleanName = isMinus ? name.substring(1) : name;

								if (cleanName.endsWith(":*")) {
									String modid = cleanName.substring(0, cleanName.indexOf(":"));
									int count = 0;
									for(ResourceLocation loc : BuiltInRegistries.BLOCK.keySet()) {
										if (loc.getNamespace().equals(modid)) {
											registerBlockToCache(loc.toString(), isMinus, baseCondition, conditionsList, rBreak, rPlace, rUse, denyMessage);
											count++;
										}
									}
									System.out.println("[RestrictiveCore] Expanded BLOCK wildcard " + cleanName + " into " + count + " blocks!");

								} else if (cleanName.startsWith("#")) {
									String targetTag = cleanName.substring(1);
									int count = 0;
									for(ResourceLocation loc : BuiltInRegistries.BLOCK.keySet()) {
										Block block = BuiltInRegistries.BLOCK.get(loc);
										// Block tags are read from the block's registry holder, so
										// no stack is needed.
										if (block != null && block.builtInRegistryHolder().tags().anyMatch(tag -> tag.location().toString().equals(targetTag))) {
											registerBlockToCache(loc.toString(), isMinus, baseCondition, conditionsList, rBreak, rPlace, rUse, denyMessage);
											count++;
										}
									}
									System.out.println("[RestrictiveCore] Expanded BLOCK tag " + cleanName + " into " + count + " blocks!");

								} else {
									registerBlockToCache(cleanName, isMinus, baseCondition, conditionsList, rBreak, rPlace, rUse, denyMessage);
								}
							}
						}
					}
				} catch (Exception e) {
					System.out.println("[RestrictiveCore] Error parsing block_restrictions.json!");
					e.printStackTrace();
				}
			}

			// =========================================================================
			// ======================= GUI & INTERFACES ================================
			// =========================================================================
			GuiCompatCache.reloadCache();

			// ============================================================
			// ============= LOAD CUSTOM INTERFACES =======================
			// ============================================================
			File customInterfacesFile = new File(configDir, "custom_interfaces.json");
			// No per-entry error handling: if menu_name or interface_type is missing, get returns
			// null and the call on it throws, which skips every remaining interface.
			if (customInterfacesFile.exists()) {
				try {
					String sanitizedJson = sanitizeJson(customInterfacesFile);
					JsonObject jsonObject = JsonParser.parseString(sanitizedJson).getAsJsonObject();

					JsonArray interfacesArray = null;
					if (jsonObject.has("interfaces")) {
						// "interfaces" takes priority when both keys exist; a non-array value
						// throws and is caught below.
						interfacesArray = jsonObject.getAsJsonArray("interfaces");
					} else if (jsonObject.has("custom_interfaces")) {
						interfacesArray = jsonObject.getAsJsonArray("custom_interfaces");
					}

					if (interfacesArray != null) {
						for (int i = 0; i < interfacesArray.size(); i++) {
							JsonObject interfaceObj = interfacesArray.get(i).getAsJsonObject();
							String menuName = interfaceObj.get("menu_name").getAsString();
							String interfaceType = interfaceObj.get("interface_type").getAsString().toLowerCase().trim();

							List<Integer> outputSlots = new ArrayList<>();
							if (interfaceObj.has("output_slots") && interfaceObj.get("output_slots").isJsonArray()) {
								JsonArray slotsArray = interfaceObj.getAsJsonArray("output_slots");
								for (int j = 0; j < slotsArray.size(); j++) {
									// A non-numeric slot throws, which ends the loop for the
									// remaining interfaces.
									outputSlots.add(slotsArray.get(j).getAsInt());
								}
							}

							// Keyed by menu name, so a later entry with the same name replaces the
							// earlier one.
							GuiCompatCache.INTERFACES.put(menuName, new GuiCompatCache.InterfaceData(interfaceType, outputSlots));
						}
					}
				} catch (Exception e) {
					// Interface errors only print a stack trace, with no log line.
					e.printStackTrace();
				}
			}

			// ============================================================
			// ============= LOAD CUSTOM PLACEHOLDERS =====================
			// ============================================================
			if (RestrictedItemCache.CUSTOM_PLACEHOLDERS != null) {
				// Cleared before reading so a removed placeholder does not persist.
				RestrictedItemCache.CUSTOM_PLACEHOLDERS.clear();
			}
			File placeholdersFile = new File(configDir, "custom_placeholders.json");

			// The example written here contains a '#' line that is not valid JSON; sanitizeJson
			// removes it, so the default file still parses.
			if (!placeholdersFile.exists()) {
				try (FileWriter writer = new FileWriter(placeholdersFile)) {
					writer.write("{\n" +
							"  # Add custom NBT tags here! If broken, it will just be ignored.\n" +
							"  \"placeholders\": [\n" +
							"    {\n" +
							"      \"keyword\": \"<mana>\",\n" +
							"      \"nbt_key\": \"player_current_mana\"\n" +
							"    }\n" +
							"  ]\n" +
							"}");
				} catch (Exception ignored) {}
			}

			// Checked again because the write above may have failed silently.
			if (placeholdersFile.exists()) {
				try {
					String sanitizedJson = sanitizeJson(placeholdersFile);
					JsonObject jsonObject = JsonParser.parseString(sanitizedJson).getAsJsonObject();
					if (jsonObject.has("placeholders") && jsonObject.get("placeholders").isJsonArray()) {
						JsonArray pArray = jsonObject.getAsJsonArray("placeholders");
						for (int i = 0; i < pArray.size(); i++) {
							JsonObject pObj = pArray.get(i).getAsJsonObject();
							// Entries missing either key are skipped without a message.
							if (pObj.has("keyword") && pObj.has("nbt_key")) {
								String keyword = pObj.get("keyword").getAsString();
								String nbtKey = pObj.get("nbt_key").getAsString();
								RestrictedItemCache.CUSTOM_PLACEHOLDERS.put(keyword, nbtKey);
								// Storing the upper-cased keyword as well makes "<mana>" and
								// "<MANA>" resolve to the same NBT key.
								RestrictedItemCache.CUSTOM_PLACEHOLDERS.put(keyword.toUpperCase(), nbtKey);
							}
						}
					}
				} catch (Exception e) {
					System.out.println("[RestrictiveCore] custom_placeholders.json is malformed or an example. Ignoring safely.");
				}
			}

		} catch (Exception e) {
			// This catch covers failures outside the per-file blocks, such as resolving the config
			// folder.
			e.printStackTrace();
		}
	}

	// =========================================================================
	// ============================== HELPERS ==================================
	// =========================================================================

	private static String sanitizeJson(File file) {
		// Cuts each line at the first '#' outside double quotes, so `"#minecraft:logs", # note`
		// keeps the tag and drops the note. Quote state restarts on every line. A missing or
		// unreadable file yields an empty or partial string instead of an exception.
		StringBuilder sb = new StringBuilder();
		try {
			if (file.exists()) {
				try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
					String line;
					while ((line = reader.readLine()) != null) {
						boolean inQuotes = false;
						int commentIndex = -1;

						for (int i = 0; i < line.length(); i++) {
							char c = line.charAt(i);
							// Skipping the character after a backslash keeps an escaped \" from
							// toggling the quote state.
							if (c == '\\') {
								i++;
								continue;
							}
							if (c == '"') {
								inQuotes = !inQuotes;
							} else if (c == '#' && !inQuotes) {
								commentIndex = i;
								break;
							}
						}

						if (commentIndex != -1) {
							line = line.substring(0, commentIndex);
						}
						// Line breaks are preserved, so Gson sees the same line structure as the
						// file.
						sb.append(line).append("\n");
					}
				}
			}
		} catch (Exception ignored) {}
		return sb.toString();
	}
}
