/*
 * Answers a chat command that inspects a registry entry by name, without the player holding or
 * aiming at anything. It re-splits the raw command text, takes the fourth token as a registry name
 * and the fifth as a modifier, then dispatches on the modifier. loot shows the datapack path of a
 * block's or entity type's loot table, recipe lists the paths of recipes whose result is that
 * item, and stats prints default item and block properties. Other known modifiers send a red
 * explanation, and any exception along the way becomes one red failure message.
 */
package net.mcreator.restrictivecore.procedures;

import com.mojang.brigadier.context.CommandContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ArmorItem;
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
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class InspectRegistryExtraDataProcedure {
	/**
	 * Uses only the raw input string from the context, not typed command arguments, so token
	 * positions are fixed. A source that is not a server player gets no reply.
	 */
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof ServerPlayer serverPlayer) {
			// The catch covers parsing and every branch. For example, a name with characters
			// ResourceLocation rejects, such as uppercase letters, ends in the single failure
			// message.
			try {
				// Clean up the command string and split by spaces
				String rawInput = arguments.getInput().trim().replaceAll(" +", " ");
				String[] args = rawInput.split(" ");
				// Tokens 0 to 2 are the command words ("rc inspect registry"). With three or fewer
				// tokens, nothing is sent at all.
				if (args.length > 3) {
					// args[3] is our registry name. Ensure it has the "minecraft:" prefix
					String parsedInput = args[3];
					// A bare name gains the minecraft namespace, e.g. stone becomes
					// minecraft:stone, while mymod:gear is kept as typed.
					if (!parsedInput.contains(":"))
						parsedInput = "minecraft:" + parsedInput;
					ResourceLocation targetLoc = ResourceLocation.parse(parsedInput);
					// args[4] is the optional modifier
					String modifier = args.length > 4 ? args[4].toLowerCase() : "";
					// The modifier is lowercased before matching, so STATS works like stats.
					// Tokens after index 4 are ignored, and a missing or unknown modifier matches
					// no case, so nothing is sent. Arrow cases do not fall through.
					switch (modifier) {
						case "loot" -> {
							ResourceLocation lootLoc = null;
							Optional<Block> blockOpt = BuiltInRegistries.BLOCK.getOptional(targetLoc);
							Optional<EntityType<?>> entityOpt = BuiltInRegistries.ENTITY_TYPE.getOptional(targetLoc);
							// Both registries are queried, but the block wins when a name exists
							// in both. The entity lookup only matters for names that are not
							// blocks.
							if (blockOpt.isPresent()) {
								// If reading the block's table throws, the path is rebuilt from
								// the name under blocks/, e.g. minecraft:stone gives
								// minecraft:blocks/stone.
								try {
									lootLoc = blockOpt.get().getLootTable().location();
								} catch (Exception e) {
									lootLoc = ResourceLocation.fromNamespaceAndPath(targetLoc.getNamespace(), "blocks/" + targetLoc.getPath());
								}
							} else if (entityOpt.isPresent()) {
								// The same fallback applies to entity types, under entities/, e.g.
								// minecraft:cow gives minecraft:entities/cow.
								try {
									lootLoc = entityOpt.get().getDefaultLootTable().location();
								} catch (Exception e) {
									lootLoc = ResourceLocation.fromNamespaceAndPath(targetLoc.getNamespace(), "entities/" + targetLoc.getPath());
								}
							} else {
								serverPlayer.sendSystemMessage(Component.literal("This registry name does not correspond to a valid Block or Entity.").withStyle(ChatFormatting.RED));
								return;
							}
							if (lootLoc != null) {
								// Only the path is compared, so minecraft:empty, or any namespace
								// with the path 'empty', is reported as dropping nothing.
								if (lootLoc.getPath().equals("empty")) {
									serverPlayer.sendSystemMessage(Component.literal("This entry explicitly has NO loot table (drops nothing).").withStyle(ChatFormatting.RED));
								} else {
									// Builds a datapack file path, e.g. minecraft:blocks/stone
									// gives data/minecraft/loot_table/blocks/stone.json. The path
									// is derived, not checked against loaded data.
									String lootPath = "data/" + lootLoc.getNamespace() + "/loot_table/" + lootLoc.getPath() + ".json";
									MutableComponent clickableLoot = Component.literal(lootPath).withStyle(style -> {
										return style.withColor(ChatFormatting.YELLOW).withUnderlined(true).withClickEvent(new ClickEvent(ClickEvent.Action.COPY_TO_CLIPBOARD, lootPath)).withHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, Component.literal("§aClick to copy loot path!")));
									});
									serverPlayer.sendSystemMessage(Component.literal("Loot Table Found: ").withStyle(ChatFormatting.GRAY).append(clickableLoot));
								}
							}
						}
						case "recipe" -> {
							Optional<Item> optItem = BuiltInRegistries.ITEM.getOptional(targetLoc);
							// An unknown item name leaves this list empty and falls through to the
							// red no-recipe line, the same as a known item with no matches.
							List<ResourceLocation> registryRecipeLocs = new ArrayList<>();
							if (optItem.isPresent()) {
								Item regItem = optItem.get();
								// Iterate over recipes and grab raw IDs directly from the holder
								for (RecipeHolder<?> recipe : serverPlayer.server.getRecipeManager().getRecipes()) {
									// Matches compare only the result's Item, so stack count and
									// components are ignored; e.g. a recipe making four planks
									// matches the planks item. Every recipe on the server is
									// scanned on each call.
									if (recipe.value().getResultItem(serverPlayer.level().registryAccess()).getItem() == regItem) {
										registryRecipeLocs.add(recipe.id());
									}
								}
							}
							if (!registryRecipeLocs.isEmpty()) {
								serverPlayer.sendSystemMessage(Component.literal("Recipes Found:").withStyle(ChatFormatting.GRAY));
								// Lines are sent in the order the recipe manager returned the
								// matches, one clickable line each.
								for (ResourceLocation loc : registryRecipeLocs) {
									// For example, recipe id minecraft:oak_planks gives
									// data/minecraft/recipe/oak_planks.json.
									String recipePath = "data/" + loc.getNamespace() + "/recipe/" + loc.getPath() + ".json";
									MutableComponent clickableRecipe = Component.literal("- " + recipePath).withStyle(style -> {
										return style.withColor(ChatFormatting.YELLOW).withUnderlined(true).withClickEvent(new ClickEvent(ClickEvent.Action.COPY_TO_CLIPBOARD, recipePath)).withHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, Component.literal("§aClick to copy recipe path!")));
									});
									serverPlayer.sendSystemMessage(clickableRecipe);
								}
							} else {
								serverPlayer.sendSystemMessage(Component.literal("The server does not have a registered recipe for this item.").withStyle(ChatFormatting.RED));
							}
						}
						// The item and block sections are independent. A name such as
						// minecraft:stone is both and prints both, separated by a blank line,
						// while foundStats records whether either printed.
						case "stats" -> {
							// Check if it's an Item, Block, or both!
							boolean foundStats = false;
							// --- ITEM STATS ---
							Optional<Item> optStatItem = BuiltInRegistries.ITEM.getOptional(targetLoc);
							// Air is excluded here, so minecraft:air gets no item section, though
							// the block section below still runs for it.
							if (optStatItem.isPresent() && optStatItem.get() != Items.AIR) {
								Item item = optStatItem.get();
								// Stats come from a fresh default stack, so they reflect the
								// item's default components, not any stack a player holds.
								ItemStack dummyStack = item.getDefaultInstance();
								// Base Logistics
								int maxStack = dummyStack.getMaxStackSize();
								int enchantability = item.getEnchantmentValue();
								String rarity = dummyStack.getRarity().name();
								boolean isFireResist = dummyStack.has(DataComponents.FIRE_RESISTANT);
								int fuelBurnTicks = 0;
								// A failing burn-time lookup is swallowed and leaves 0, which only
								// hides the fuel line.
								try {
									fuelBurnTicks = dummyStack.getBurnTime(RecipeType.SMELTING);
								} catch (Exception ignored) {
								}
								serverPlayer.sendSystemMessage(Component.literal("--- Base Item Logistics ---").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD));
								serverPlayer.sendSystemMessage(Component.literal("Rarity: ").withStyle(ChatFormatting.GRAY).append(Component.literal(rarity).withStyle(ChatFormatting.AQUA)));
								serverPlayer.sendSystemMessage(Component.literal("Max Stack: ").withStyle(ChatFormatting.GRAY).append(Component.literal(String.valueOf(maxStack)).withStyle(ChatFormatting.WHITE)));
								if (fuelBurnTicks > 0) {
									// Burn time is in ticks at 20 per second, e.g. 1600 ticks
									// prints 80.0 seconds.
									float fuelSeconds = fuelBurnTicks / 20.0f;
									serverPlayer.sendSystemMessage(Component.literal("Furnace Fuel Time: ").withStyle(ChatFormatting.GRAY).append(Component.literal(fuelSeconds + " seconds").withStyle(ChatFormatting.GOLD)));
								}
								if (isFireResist) {
									serverPlayer.sendSystemMessage(Component.literal("Fire/Lava Immune: ").withStyle(ChatFormatting.GRAY).append(Component.literal("Yes").withStyle(ChatFormatting.GREEN)));
								}
								// Durability & Repair
								if (dummyStack.isDamageableItem()) {
									serverPlayer.sendSystemMessage(Component.literal(" "));
									serverPlayer.sendSystemMessage(Component.literal("--- Base Durability & Repair ---").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD));
									int maxDamage = dummyStack.getMaxDamage();
									serverPlayer.sendSystemMessage(Component.literal("Max Durability: ").withStyle(ChatFormatting.GRAY).append(Component.literal(String.valueOf(maxDamage)).withStyle(ChatFormatting.GREEN)));
									Ingredient repairIngredient = null;
									// Only tiered items and armor yield a repair ingredient. Other
									// damageable items, or a lookup that throws, leave it null and
									// the repair line is skipped.
									try {
										// Extract the repair material based on the item type
										if (item instanceof TieredItem tieredItem) {
											repairIngredient = tieredItem.getTier().getRepairIngredient();
										} else if (item instanceof ArmorItem armorItem) {
											repairIngredient = armorItem.getMaterial().value().repairIngredient().get();
										}
									} catch (Exception ignored) {
									}
									if (repairIngredient != null && !repairIngredient.isEmpty()) {
										// Loop through the ingredient's valid items and grab their names
										List<String> repairItems = new ArrayList<>();
										// Each matching stack contributes its display name, joined
										// with commas, e.g. an iron tool shows Iron Ingot.
										for (ItemStack stack : repairIngredient.getItems()) {
											repairItems.add(stack.getHoverName().getString());
										}
										serverPlayer.sendSystemMessage(Component.literal("Repair Material: ").withStyle(ChatFormatting.GRAY).append(Component.literal(String.join(", ", repairItems)).withStyle(ChatFormatting.YELLOW)));
									}
								}
								// Zero enchantability is treated as not enchantable, and its line
								// is left out.
								if (enchantability > 0) {
									serverPlayer.sendSystemMessage(Component.literal("Enchantability: ").withStyle(ChatFormatting.GRAY).append(Component.literal(String.valueOf(enchantability)).withStyle(ChatFormatting.LIGHT_PURPLE)));
								}
								foundStats = true;
							}
							// --- BLOCK STATS ---
							Optional<Block> optStatBlock = BuiltInRegistries.BLOCK.getOptional(targetLoc);
							if (optStatBlock.isPresent()) {
								Block block = optStatBlock.get();
								BlockState defaultState = block.defaultBlockState();
								float blastResist = block.getExplosionResistance();
								// These are the block's base values. The default state is used
								// only for light, waterlogging and fire odds, so other states of
								// the block are not considered.
								float hardness = block.defaultDestroyTime();
								int defaultLight = defaultState.getLightEmission();
								boolean isGravityAffected = block instanceof FallingBlock;
								boolean canWaterlog = defaultState.hasProperty(BlockStateProperties.WATERLOGGED);
								int igniteOdds = 0;
								int burnOdds = 0;
								try {
									// The pattern match both checks and casts the registered fire
									// block. Non-flammable blocks give 0 for both odds, which
									// hides the fire lines.
									if (Blocks.FIRE instanceof FireBlock fireBlock) {
										igniteOdds = fireBlock.getIgniteOdds(defaultState);
										burnOdds = fireBlock.getBurnOdds(defaultState);
									}
								} catch (Exception ignored) {
								}
								// The blank separator appears only when an item section was
								// printed above.
								if (foundStats)
									serverPlayer.sendSystemMessage(Component.literal(" "));
								serverPlayer.sendSystemMessage(Component.literal("--- Base Physical Block Stats ---").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD));
								serverPlayer.sendSystemMessage(Component.literal("Hardness: ").withStyle(ChatFormatting.GRAY).append(Component.literal(String.valueOf(hardness)).withStyle(ChatFormatting.WHITE)));
								serverPlayer.sendSystemMessage(Component.literal("Blast Resist: ").withStyle(ChatFormatting.GRAY).append(Component.literal(String.valueOf(blastResist)).withStyle(ChatFormatting.WHITE)));
								if (defaultLight > 0)
									serverPlayer.sendSystemMessage(Component.literal("Luminance: ").withStyle(ChatFormatting.GRAY).append(Component.literal(String.valueOf(defaultLight)).withStyle(ChatFormatting.YELLOW)));
								if (igniteOdds > 0 || burnOdds > 0) {
									serverPlayer.sendSystemMessage(Component.literal("Fire Spread (Ignite Odds): ").withStyle(ChatFormatting.GRAY).append(Component.literal(String.valueOf(igniteOdds)).withStyle(ChatFormatting.GOLD)));
									serverPlayer.sendSystemMessage(Component.literal("Burn Away Odds: ").withStyle(ChatFormatting.GRAY).append(Component.literal(String.valueOf(burnOdds)).withStyle(ChatFormatting.RED)));
								}
								if (isGravityAffected)
									serverPlayer.sendSystemMessage(Component.literal("Gravity Affected: ").withStyle(ChatFormatting.GRAY).append(Component.literal("Yes").withStyle(ChatFormatting.RED)));
								if (canWaterlog)
									serverPlayer.sendSystemMessage(Component.literal("Waterloggable: ").withStyle(ChatFormatting.GRAY).append(Component.literal("Yes").withStyle(ChatFormatting.BLUE)));
								foundStats = true;
							}
							// Fallback if it is neither
							if (!foundStats) {
								// Reached only when neither section printed, e.g. for a misspelled
								// name.
								serverPlayer.sendSystemMessage(Component.literal("No stats available. This registry entry is not a valid Block or Item.").withStyle(ChatFormatting.RED));
							}
						}
						// --- PHYSICAL PROPERTIES (not available from the registry alone) ---
						case "nbt", "component", "xyz", "uuid", "state", "tier" -> serverPlayer.sendSystemMessage(Component.literal("The '" + modifier + "' modifier requires physical inspection. Use /restrictivecore inspect holding/looking instead.").withStyle(ChatFormatting.RED));
						// --- CLIENT-SIDE ASSETS (removed) ---
						case "texture" -> serverPlayer.sendSystemMessage(Component.literal("The 'texture' modifier has been removed as it relies on unverified client-side assets.").withStyle(ChatFormatting.RED));
					}
				}
			} catch (Exception e) {
				// Any exception ends here with one generic line, and output the branch already
				// sent before the failure stays in chat.
				serverPlayer.sendSystemMessage(Component.literal("Failed to parse registry or modifier.").withStyle(ChatFormatting.RED));
			}
		}
	}
}
