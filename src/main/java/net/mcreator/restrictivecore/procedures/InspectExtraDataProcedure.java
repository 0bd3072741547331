/*
 * Reports details about either the item in the player's main hand or the block the player is
 * looking at, and sends them to that player as chat lines. Instead of reading typed Brigadier
 * arguments, it splits the raw command text into words. The third word picks the target, "holding"
 * or "looking", and the fourth word picks the report. Items offer nbt/component, recipe and stats;
 * blocks also offer state, xyz, uuid, tier and loot. Many lines carry click-to-copy text, and any
 * exception thrown during parsing or reporting becomes one red failure message.
 */
package net.mcreator.restrictivecore.procedures;

import com.mojang.brigadier.context.CommandContext;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.FireBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * Holds no fields or state, so every call works only from the command context and entity it is
 * given.
 */
public class InspectExtraDataProcedure {
	/**
	 * Does nothing when the entity is null or is not a ServerPlayer, so commands run from the
	 * console or a command block produce no output.
	 */
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof ServerPlayer _player) {
			try {
				// Collapsing runs of spaces after trimming makes split yield exactly one token per
				// word; for example "a b  holding   nbt" becomes "a b holding nbt", giving index 2
				// "holding" and index 3 "nbt".
				String rawInput = arguments.getInput().trim().replaceAll(" +", " ");
				String[] args = rawInput.split(" ");

				// Ensure we have enough arguments
				if (args.length < 4) {
					// With fewer than four words there is no target at index 2 or modifier at
					// index 3, so the method stops here before those indexes are read.
					_player.sendSystemMessage(Component.literal("Missing arguments.").withStyle(ChatFormatting.RED));
					return;
				}

				// Both words are lowercased so "Holding" and "HOLDING" match too; a target word
				// other than holding or looking falls through both branches and sends nothing.
				String targetType = args[2].toLowerCase(); 
				String modifier = args[3].toLowerCase();
				if (targetType.equals("holding")) {
					// Only the main hand is inspected; an item held in the off hand counts as
					// holding nothing.
					ItemStack itemHand = _player.getMainHandItem();
					if (itemHand.isEmpty()) {
						_player.sendSystemMessage(Component.literal("No Item Currently Held!").withStyle(ChatFormatting.RED));
						return;
					}

					// A modifier not listed here reaches the default case and the player gets no
					// message at all.
					switch (modifier) {
						case "nbt":
						case "component":
							// "nbt" and "component" are aliases; the stack's whole component map
							// is shown and copied in its toString form, with no reformatting.
							String compString = itemHand.getComponents().toString();
							// The click event copies the full string even when the chat line is
							// long; the hover text is coloured green by the section-sign code at
							// its start.
							MutableComponent clickableComp = Component.literal("[Copy]").withStyle(style -> style.withColor(ChatFormatting.LIGHT_PURPLE).withUnderlined(true)
									.withClickEvent(new ClickEvent(ClickEvent.Action.COPY_TO_CLIPBOARD, compString))
									.withHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT,
											Component.literal("§aClick to copy component string!"))));

							_player.sendSystemMessage(Component.literal("Data: ").withStyle(ChatFormatting.GRAY).append(Component.literal(compString).withStyle(ChatFormatting.WHITE)).append(" ")
									.append(clickableComp));
							break;
						case "recipe":
							List<ResourceLocation> actualRecipeLocs = new ArrayList<>();
							// Scans every recipe the server has loaded, of every recipe type, and
							// matches on the result's Item alone, so the held stack's count and
							// components play no part in the match.
							for (RecipeHolder<?> recipe : _player.server.getRecipeManager().getRecipes()) {
								if (recipe.value().getResultItem(_player.level().registryAccess()).getItem() == itemHand.getItem()) {
									actualRecipeLocs.add(recipe.id());
								}
							}
							// Recipes are listed in the order the recipe manager iterates them; an
							// item reached only through other means, such as loot, lands in the
							// else branch.
							if (!actualRecipeLocs.isEmpty()) {
								_player.sendSystemMessage(Component.literal("Recipes Found:").withStyle(ChatFormatting.GRAY));
								for (ResourceLocation loc : actualRecipeLocs) {
									// The path is built from the id alone and no file is looked
									// up; for example minecraft:oak_planks becomes
									// data/minecraft/recipe/oak_planks.json.
									String recipePath = "data/" + loc.getNamespace() + "/recipe/" + loc.getPath() + ".json";
									MutableComponent clickableRecipe = Component.literal("- " + recipePath)
											.withStyle(style -> style.withColor(ChatFormatting.YELLOW).withUnderlined(true)
													.withClickEvent(new ClickEvent(ClickEvent.Action.COPY_TO_CLIPBOARD, recipePath))
													.withHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT,
															Component.literal("§aClick to copy recipe path!"))));
									_player.sendSystemMessage(clickableRecipe);
								}
							} else {
								_player.sendSystemMessage(Component.literal("The server does not have a registered recipe for this item.").withStyle(ChatFormatting.RED));
							}
							break;
						case "stats":
							// General Item Logistics
							ItemStack heldItem = _player.getMainHandItem();
							Item item = heldItem.getItem();
							int maxStack = heldItem.getMaxStackSize();
							int enchantability = item.getEnchantmentValue();
							String rarity = heldItem.getRarity().name();
							boolean isFireResist = heldItem.has(DataComponents.FIRE_RESISTANT);
							boolean isUnbreakable = heldItem.has(DataComponents.UNBREAKABLE);
							Integer rawRepairCost = heldItem.get(DataComponents.REPAIR_COST);
							// A missing REPAIR_COST component counts as 0, which later hides the
							// anvil penalty line.
							int repairCost = (rawRepairCost != null) ? rawRepairCost : 0;

							// Furnace burn time check using getBurnTime
							int fuelBurnTicks = 0;
							try {
								// If the burn-time lookup throws, the exception is discarded and
								// the value stays 0, which hides the fuel line the same way a
								// non-fuel item does.
								fuelBurnTicks = heldItem.getBurnTime(RecipeType.SMELTING);
							} catch (Exception e) {
							}

							_player.sendSystemMessage(Component.literal("--- Item Logistics ---").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD));
							_player.sendSystemMessage(Component.literal("Rarity: ").withStyle(ChatFormatting.GRAY).append(Component.literal(rarity).withStyle(ChatFormatting.AQUA)));
							_player.sendSystemMessage(
									Component.literal("Max Stack: ").withStyle(ChatFormatting.GRAY).append(Component.literal(String.valueOf(maxStack)).withStyle(ChatFormatting.WHITE)));

							if (fuelBurnTicks > 0) {
								// Converts ticks at 20 per second, so 1600 ticks shows as "80.0
								// seconds (1600 ticks)".
								float fuelSeconds = fuelBurnTicks / 20.0f;
								_player.sendSystemMessage(Component.literal("Furnace Fuel Time: ").withStyle(ChatFormatting.GRAY)
										.append(Component.literal(fuelSeconds + " seconds (" + fuelBurnTicks + " ticks)").withStyle(ChatFormatting.GOLD)));
							}
							if (isFireResist) {
								_player.sendSystemMessage(Component.literal("Fire/Lava Immune: ").withStyle(ChatFormatting.GRAY).append(Component.literal("Yes").withStyle(ChatFormatting.GREEN)));
							}

							// Durability & Repair Materials
							if (heldItem.isDamageableItem() || isUnbreakable) {
								// This section appears for damageable items and for any item
								// carrying the unbreakable component; the blank message separates
								// it from the lines above.
								_player.sendSystemMessage(Component.literal(" "));
								_player.sendSystemMessage(Component.literal("--- Durability & Repair ---").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD));

								// The unbreakable check comes first, so an unbreakable tool shows
								// "Unbreakable" rather than its damage numbers.
								if (isUnbreakable) {
									_player.sendSystemMessage(Component.literal("Durability: ").withStyle(ChatFormatting.GRAY).append(Component.literal("Unbreakable").withStyle(ChatFormatting.LIGHT_PURPLE, ChatFormatting.BOLD)));
								} else {
									int maxDamage = heldItem.getMaxDamage();
									int currentDamage = heldItem.getDamageValue();
									// Remaining durability is max minus damage taken; a
									// 250-durability tool with 40 damage shows "210 / 250".
									int remainingHealth = maxDamage - currentDamage;
									_player.sendSystemMessage(Component.literal("Durability: ").withStyle(ChatFormatting.GRAY).append(Component.literal(remainingHealth + " / " + maxDamage).withStyle(ChatFormatting.GREEN)));
								}

								if (repairCost > 0) {
									_player.sendSystemMessage(
											Component.literal("Anvil Penalty Cost: ").withStyle(ChatFormatting.GRAY).append(Component.literal(repairCost + " levels").withStyle(ChatFormatting.RED)));
								}

								// Dynamic repair ingredient finding (Tools & Armor)
								Ingredient repairIngredient = null;
								// Tiered tools take their repair ingredient from their tier, and
								// armor takes it from its material holder's supplier. Any other
								// damageable item, or any exception here, leaves the ingredient
								// null, and the repair line is then skipped.
								try {
									if (item instanceof TieredItem tieredItem) {
										repairIngredient = tieredItem.getTier().getRepairIngredient();
									} else if (item instanceof ArmorItem armorItem) {
										repairIngredient = armorItem.getMaterial().value().repairIngredient().get();
									}
								} catch (Exception ignored) {
								}

								if (repairIngredient != null && !repairIngredient.isEmpty()) {
									List<String> repairItems = new ArrayList<>();
									// Each stack the ingredient accepts is shown by its display
									// name, and the names are joined with ", " on one line.
									for (ItemStack stack : repairIngredient.getItems()) {
										repairItems.add(stack.getHoverName().getString());
									}

									_player.sendSystemMessage(Component.literal("Repair Material: ").withStyle(ChatFormatting.GRAY)
											.append(Component.literal(String.join(", ", repairItems)).withStyle(ChatFormatting.YELLOW)));
								}
							}

							// Enchantability
							if (enchantability > 0) {
								// Items with an enchantment value of 0 get no enchantability line.
								_player.sendSystemMessage(Component.literal("Enchantability: ").withStyle(ChatFormatting.GRAY)
										.append(Component.literal(String.valueOf(enchantability)).withStyle(ChatFormatting.LIGHT_PURPLE)));
							}

							// Block Properties
							if (item instanceof BlockItem blockItem) {
								// Values here come from the block's default state and not from any
								// placed block, so they can differ from the looking/stats report,
								// which reads the actual state at a position.
								Block block = blockItem.getBlock();
								BlockState defaultState = block.defaultBlockState();

								float blastResist = block.getExplosionResistance();
								// Uses the block's default destroy time, not a per-position
								// destroy speed, because no position exists for a held item.
								float hardness = block.defaultDestroyTime();

								int defaultLight = defaultState.getLightEmission();

								// Check for gravity using instanceof
								boolean isGravityAffected = block instanceof FallingBlock;

								// Check boolean property for waterlogging
								boolean canWaterlog = defaultState.hasProperty(BlockStateProperties.WATERLOGGED);

								// Fire spread odds as defined by the fire block
								int igniteOdds = 0;
								int burnOdds = 0;
								try {
									// The ignite and burn odds come from the fire block's
									// flammability table for this default state; non-flammable
									// blocks give 0, and an exception leaves both at 0.
									if (Blocks.FIRE instanceof FireBlock fireBlock) {
										igniteOdds = fireBlock.getIgniteOdds(defaultState);
										burnOdds = fireBlock.getBurnOdds(defaultState);
									}
								} catch (Exception ignored) {
								}

								// The blank message separates the block section from the item
								// sections printed before it.
								_player.sendSystemMessage(Component.literal(" "));
								_player.sendSystemMessage(Component.literal("--- Physical Block Stats ---").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD));
								_player.sendSystemMessage(
										Component.literal("Hardness: ").withStyle(ChatFormatting.GRAY).append(Component.literal(String.valueOf(hardness)).withStyle(ChatFormatting.WHITE)));
								_player.sendSystemMessage(Component.literal("Blast Resist: ").withStyle(ChatFormatting.GRAY)
										.append(Component.literal(String.valueOf(blastResist)).withStyle(ChatFormatting.WHITE)));

								if (defaultLight > 0) {
									_player.sendSystemMessage(Component.literal("Luminance: ").withStyle(ChatFormatting.GRAY).append(Component.literal(String.valueOf(defaultLight)).withStyle(ChatFormatting.YELLOW)));
								}
								// Both odds lines are printed when either value is positive, so
								// one of them can show 0.
								if (igniteOdds > 0 || burnOdds > 0) {
									_player.sendSystemMessage(Component.literal("Fire Spread (Ignite Odds): ").withStyle(ChatFormatting.GRAY)
											.append(Component.literal(String.valueOf(igniteOdds)).withStyle(ChatFormatting.GOLD)));
									_player.sendSystemMessage(Component.literal("Burn Away Odds: ").withStyle(ChatFormatting.GRAY)
											.append(Component.literal(String.valueOf(burnOdds)).withStyle(ChatFormatting.RED)));
								}

								if (isGravityAffected) {
									_player.sendSystemMessage(Component.literal("Gravity Affected: ").withStyle(ChatFormatting.GRAY).append(Component.literal("Yes").withStyle(ChatFormatting.RED)));
								}

								if (canWaterlog) {
									_player.sendSystemMessage(Component.literal("Waterloggable: ").withStyle(ChatFormatting.GRAY).append(Component.literal("Yes").withStyle(ChatFormatting.BLUE)));
								}
							}
							break;
						default:
							break;
					}
				}

				else if (targetType.equals("looking")) {
					// Traces up to 20 blocks along the player's view with partial tick 1; the
					// false flag ignores fluids, so looking through water finds the block behind
					// it.
					HitResult hit = _player.pick(20, 1, false);

					// Any non-block result, such as a miss with nothing in reach, goes to the else
					// branch at the end.
					if (hit.getType() == HitResult.Type.BLOCK) {
						BlockHitResult blockHit = (BlockHitResult) hit;
						BlockPos pos = blockHit.getBlockPos();
						BlockState state = _player.level().getBlockState(pos);

						// This switch has no default case, so an unknown modifier for a looked-at
						// block sends nothing.
						switch (modifier) {
							case "nbt":
							case "component":
								// A block with a block entity reports its full saved tag, which
								// includes its id and position; a plain block falls back to the
								// block state's text form.
								BlockEntity blockEntity = _player.level().getBlockEntity(pos);
								String compString;
								if (blockEntity != null) {
									CompoundTag nbt = blockEntity.saveWithFullMetadata(_player.level().registryAccess());
									compString = nbt.toString();
								} else {
									compString = state.toString();
								}

								MutableComponent clickableComp = Component.literal("[Copy]").withStyle(style -> style.withColor(ChatFormatting.LIGHT_PURPLE).withUnderlined(true)
										.withClickEvent(new ClickEvent(ClickEvent.Action.COPY_TO_CLIPBOARD, compString))
										.withHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT,
												Component.literal("§aClick to copy block data!"))));
								_player.sendSystemMessage(Component.literal("Data: ").withStyle(ChatFormatting.GRAY).append(Component.literal(compString).withStyle(ChatFormatting.WHITE)).append(" ")
										.append(clickableComp));
								break;
							case "state":
								_player.sendSystemMessage(Component.literal("--- Block States ---").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD));
								// A block whose state has no properties gets a single notice
								// instead of an empty list.
								if (state.getProperties().isEmpty()) {
									_player.sendSystemMessage(Component.literal("This block has no specific states.").withStyle(ChatFormatting.GRAY));
								} else {
									// Each property becomes one clickable "name=value" line, for
									// example "facing=north", in the order the state returns its
									// properties.
									state.getProperties().forEach(property -> {
										String propName = property.getName();
										String propValue = state.getValue(property).toString();
										String fullState = propName + "=" + propValue;
										MutableComponent clickableState = Component.literal(fullState)
												.withStyle(style -> style.withColor(ChatFormatting.YELLOW).withUnderlined(true)
														.withClickEvent(new ClickEvent(ClickEvent.Action.COPY_TO_CLIPBOARD, fullState))
														.withHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT,
																Component.literal("§aClick to copy block state!"))));
										_player.sendSystemMessage(Component.literal("- ").withStyle(ChatFormatting.DARK_GRAY).append(clickableState));
									});
								}
								break;
							case "xyz":
								// Space-separated integer coordinates, such as "10 64 -3", in the
								// form chat commands accept.
								String coords = pos.getX() + " " + pos.getY() + " " + pos.getZ();
								MutableComponent clickableXyz = Component.literal(coords).withStyle(style -> style.withColor(ChatFormatting.AQUA).withUnderlined(true)
										.withClickEvent(new ClickEvent(ClickEvent.Action.COPY_TO_CLIPBOARD, coords))
										.withHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT,
												Component.literal("§aClick to copy XYZ!"))));
								_player.sendSystemMessage(Component.literal("Coords: ").withStyle(ChatFormatting.GRAY).append(clickableXyz));
								break;
							case "uuid":
								// No UUID is extracted here; the block entity's whole saved tag is
								// shown so the player can search it. Serialization errors are
								// caught locally, which keeps the outer handler's parse-failure
								// message from appearing.
								BlockEntity uuidBlockEntity = _player.level().getBlockEntity(pos);
								if (uuidBlockEntity != null) {
									try {
										CompoundTag tag = uuidBlockEntity.saveWithFullMetadata(_player.level().registryAccess());
										String beData = tag.toString();
										MutableComponent clickableBE = Component.literal("[Copy]").withStyle(style -> style.withColor(ChatFormatting.LIGHT_PURPLE).withUnderlined(true)
												.withClickEvent(new ClickEvent(ClickEvent.Action.COPY_TO_CLIPBOARD, beData))
												.withHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT,
														Component.literal("§aCopy to search for UUIDs!"))));
										_player.sendSystemMessage(Component.literal("Block Entity Found: ").withStyle(ChatFormatting.GRAY)
												.append(Component.literal(beData).withStyle(ChatFormatting.WHITE)).append(" ").append(clickableBE));
									} catch (Exception e) {
										_player.sendSystemMessage(Component.literal("Error: This modded Block Entity failed to serialize its data safely.").withStyle(ChatFormatting.RED));
									}
								} else {
									_player.sendSystemMessage(Component.literal("This is a standard block. It has no UUID or Entity Data.").withStyle(ChatFormatting.RED));
								}
								break;
							case "stats":
								Block block = state.getBlock();

								// Hardness is read from the actual state at the hit position, and
								// unbreakable blocks report a negative value.
								float hardness = state.getDestroySpeed(_player.level(), pos);
								float blastResist = block.getExplosionResistance();
								// Friction is the block's slipperiness factor as stored on the
								// block, not on the state.
								float friction = block.getFriction();
								int light = state.getLightEmission();

								_player.sendSystemMessage(Component.literal("--- Block Stats ---").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD));
								_player.sendSystemMessage(Component.literal("Hardness: ").withStyle(ChatFormatting.GRAY).append(Component.literal(String.valueOf(hardness)).withStyle(ChatFormatting.WHITE)));
								_player.sendSystemMessage(Component.literal("Blast Resist: ").withStyle(ChatFormatting.GRAY).append(Component.literal(String.valueOf(blastResist)).withStyle(ChatFormatting.WHITE)));
								_player.sendSystemMessage(Component.literal("Friction: ").withStyle(ChatFormatting.GRAY).append(Component.literal(String.valueOf(friction)).withStyle(ChatFormatting.WHITE)));
								_player.sendSystemMessage(Component.literal("Light Level: ").withStyle(ChatFormatting.GRAY).append(Component.literal(String.valueOf(light)).withStyle(ChatFormatting.WHITE)));
								break;
							case "tier":
								_player.sendSystemMessage(Component.literal("--- Harvest Requirements ---").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD));

								List<String> tagsFound = new ArrayList<>();
								List<String> miningTags = new ArrayList<>();
								// A block that drops nothing without the right tool needs one,
								// with or without a "needs_" tag.
								boolean needsSpecificTool = state.requiresCorrectToolForDrops();

								// Collect all tags of the block
								Holder<Block> blockHolder = state.getBlockHolder();
								// Collects every tag the block belongs to as "namespace:path" text
								// before filtering.
								blockHolder.tags().forEach(tagKey -> {
									tagsFound.add(tagKey.location().toString());
								});

								// Pull out ALL mining-related tags (Pickaxe, Axe, Shovel, etc.)
								for (String loc : tagsFound) {
									// Matching is by substring, so "minecraft:mineable/pickaxe"
									// and "minecraft:needs_iron_tool" are both listed, and any
									// other tag whose text contains "tool" is listed as well.
									if (loc.contains("mineable") || loc.contains("needs_") || loc.contains("tool")) {
										miningTags.add("#" + loc);
										// A "needs_" tag also marks a tool as required.
										if (loc.contains("needs_")) {
											needsSpecificTool = true;
										}
									}
								}

								// Output General Requirements
								String toolReq = needsSpecificTool ? "Yes (See tags below)" : "No (Drops by hand / Any tool)";
								// Red marks a block that needs a tool; green marks one that drops
								// by hand.
								ChatFormatting reqColor = needsSpecificTool ? ChatFormatting.RED : ChatFormatting.GREEN;
								_player.sendSystemMessage(Component.literal("Tool Required: ").withStyle(ChatFormatting.GRAY).append(Component.literal(toolReq).withStyle(reqColor)));

								// Output All Mining Tags
								if (!miningTags.isEmpty()) {
									_player.sendSystemMessage(Component.literal("Relevant Harvest Tags:").withStyle(ChatFormatting.GRAY));
									for (String tag : miningTags) {
										_player.sendSystemMessage(Component.literal("- " + tag).withStyle(ChatFormatting.YELLOW));
									}
								} else {
									_player.sendSystemMessage(Component.literal("No specific mining tags found.").withStyle(ChatFormatting.DARK_GRAY));
								}
								break;
							case "recipe":
								// Blocks with no item form map to AIR; the return here ends the
								// whole command, not just this case.
								Item blockAsItem = state.getBlock().asItem();
								if (blockAsItem == Items.AIR) {
									_player.sendSystemMessage(Component.literal("This block does not have an item form and cannot have a crafting recipe.").withStyle(ChatFormatting.RED));
									return;
								}

								List<ResourceLocation> blockRecipeLocs = new ArrayList<>();
								// Uses the same full scan and Item-only match as the held-item
								// recipe report.
								for (RecipeHolder<?> recipe : _player.server.getRecipeManager().getRecipes()) {
									if (recipe.value().getResultItem(_player.level().registryAccess()).getItem() == blockAsItem) {
										blockRecipeLocs.add(recipe.id());
									}
								}

								if (!blockRecipeLocs.isEmpty()) {
									_player.sendSystemMessage(Component.literal("Recipes Found:").withStyle(ChatFormatting.GRAY));
									for (ResourceLocation loc : blockRecipeLocs) {
										String blockRecipePath = "data/" + loc.getNamespace() + "/recipe/" + loc.getPath() + ".json";
										MutableComponent clickableBlockRecipe = Component.literal("- " + blockRecipePath)
												.withStyle(style -> style.withColor(ChatFormatting.YELLOW).withUnderlined(true)
														.withClickEvent(new ClickEvent(ClickEvent.Action.COPY_TO_CLIPBOARD, blockRecipePath))
														.withHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT,
																Component.literal("§aClick to copy recipe path!"))));
										_player.sendSystemMessage(clickableBlockRecipe);
									}
								} else {
									_player.sendSystemMessage(Component.literal("The server does not have a registered recipe for this block.").withStyle(ChatFormatting.RED));
								}
								break;
							case "loot":
								Block targetBlock = state.getBlock();
								ResourceLocation blockLootLoc = null;

								try {
									// Reads the block's loot table key. If this throws, the path
									// is rebuilt from the registry name, so minecraft:stone
									// becomes minecraft:blocks/stone.
									blockLootLoc = targetBlock.getLootTable().location();
								} catch (Exception e) {
									// Fallback: derive the loot table path from the block's registry name
									ResourceLocation blockRegLoc = BuiltInRegistries.BLOCK.getKey(targetBlock);
									blockLootLoc = ResourceLocation.fromNamespaceAndPath(blockRegLoc.getNamespace(), "blocks/" + blockRegLoc.getPath());
								}

								// A loot table path of exactly "empty" is reported as a block that
								// drops nothing, and no file path is shown for it.
								if (blockLootLoc.getPath().equals("empty")) {
									_player.sendSystemMessage(Component.literal("This block explicitly has NO loot table (drops nothing).").withStyle(ChatFormatting.RED));
								} else {
									// Like the recipe paths, this path is built from the id alone
									// under a "loot_table" folder; for example
									// minecraft:blocks/stone becomes
									// data/minecraft/loot_table/blocks/stone.json.
									String blockLootPath = "data/" + blockLootLoc.getNamespace() + "/loot_table/" + blockLootLoc.getPath() + ".json";

									MutableComponent clickableLoot = Component.literal(blockLootPath).withStyle(style -> style.withColor(ChatFormatting.YELLOW).withUnderlined(true)
											.withClickEvent(new ClickEvent(ClickEvent.Action.COPY_TO_CLIPBOARD, blockLootPath))
											.withHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, Component.literal("§aClick to copy block loot path!"))));

									_player.sendSystemMessage(Component.literal("Block Loot Table: ").withStyle(ChatFormatting.GRAY).append(clickableLoot));
								}
								break;
						}
					} else {
						_player.sendSystemMessage(Component.literal("No Block in Line of Sight!").withStyle(ChatFormatting.RED));
						return;
					}
				}
			} catch (Exception e) {
				// Every exception thrown in either branch lands here, not only parsing errors, so
				// a failing report also shows this message.
				_player.sendSystemMessage(Component.literal("Failed to parse command arguments.").withStyle(ChatFormatting.RED));
			}
		}
	}
}
