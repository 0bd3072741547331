/*
 * Handles a check command for the executing server player, picking one of two modes from the raw
 * input text. "player" reports whether a target entity has a named boolean flag in its persistent
 * data. "item" reports the restriction rules cached for the item in the main hand. Results go back
 * only as chat messages to the executor, and a non-player executor gets nothing. Exceptions are
 * caught and reported as error messages instead of reaching the command system.
 */
package net.mcreator.restrictivecore.procedures;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.restrictivecore.RestrictedHighlightEngine;
import net.mcreator.restrictivecore.RestrictedItemCache;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class CheckCommandProcedure {

    public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
        if (entity == null) return;

        if (entity instanceof ServerPlayer _player) {
            try {
                // Trim whitespace and compress multi-spaces to safe split arguments
                String rawInput = arguments.getInput().trim().replaceAll(" +", " ");
                // For example, the input "cmd  check   item" becomes "cmd check item" and splits
                // into three parts, so args[2] is "item".
                String[] args = rawInput.split(" ");

                // args[2] selects the check: "player" or "item"

                if (args.length < 3) {
                    _player.sendSystemMessage(Component.literal("§c[RestrictiveCore] Missing check argument. Use 'player' or 'item'."));
                    return;
                }

                // Lower-casing lets "Item" or "ITEM" select the same mode.
                String subCommand = args[2].toLowerCase();

                switch (subCommand) {
                    case "player" -> {
                        try {
                            // Reads the parsed arguments named player and condition. If the
                            // context has no argument by that name, Brigadier throws, and the
                            // inner catch reports a player-argument error.
                            Entity targetEntity = EntityArgument.getEntity(arguments, "player");
                            String condition = StringArgumentType.getString(arguments, "condition");
                            // getBoolean yields false for an absent key, so a flag that was never
                            // set is reported as missing.
                            boolean hasCondition = targetEntity.getPersistentData().getBoolean(condition);

                            if (hasCondition) {
                                _player.sendSystemMessage(Component.literal("§e[RestrictiveCore] Player §b" + targetEntity.getDisplayName().getString() + " §ahas unlocked flag: §e" + condition));
                            } else {
                                _player.sendSystemMessage(Component.literal("§e[RestrictiveCore] Player §b" + targetEntity.getDisplayName().getString() + " §cdoes NOT have flag: §e" + condition));
                            }
                        } catch (Exception ex) {
                            _player.sendSystemMessage(Component.literal("§c[RestrictiveCore] Error processing player argument check."));
                        }
                    }

                    case "item" -> {
                        ItemStack stack = _player.getMainHandItem();
                        if (stack.isEmpty()) {
                            _player.sendSystemMessage(Component.literal("§cYou must hold an item in your main hand to run this check!"));
                            return;
                        }

                        ResourceLocation itemKey = BuiltInRegistries.ITEM.getKey(stack.getItem());
                        String registryName = itemKey != null ? itemKey.toString() : "unknown";

                        _player.sendSystemMessage(Component.literal("§b=== Restrictive Core Cache Breakdown ==="));
                        _player.sendSystemMessage(Component.literal("§7Registry ID: §f" + registryName));

                        // A null result is reported as "no restriction or conditions met", and any
                        // non-null data is treated as an active match.
                        RestrictedItemCache.ItemData data = RestrictedHighlightEngine.getRestrictionData(stack);
                        if (data == null) {
                            _player.sendSystemMessage(Component.literal("§7JSON Cache Status: §aNo restrictions found or conditions are globally met."));
                        } else {
                            _player.sendSystemMessage(Component.literal("§7JSON Cache Status: §cACTIVE RESTRICTION MATCHED"));

                            // A non-empty conditionsList takes precedence over the single
                            // condition field; if both are null or empty, no flag line is printed.
                            if (data.conditionsList != null && !data.conditionsList.isEmpty()) {
                                _player.sendSystemMessage(Component.literal("§7Required Flags: §e" + data.conditionsList.toString()));
                            } else if (data.condition != null && !data.condition.isEmpty()) {
                                _player.sendSystemMessage(Component.literal("§7Required Flag: §e" + data.condition));
                            }

                            // Each true rule adds its name in a fixed order. For example,
                            // restrictUse and restrictDrop true gives "[use, drop]", and no true
                            // rule gives "[]".
                            List<String> activeRestrictions = new ArrayList<>();
                            if (data.restrictConsume) activeRestrictions.add("consume");
                            if (data.restrictUse) activeRestrictions.add("use");
                            if (data.restrictDrop) activeRestrictions.add("drop");
                            if (data.restrictEquip) activeRestrictions.add("equip");
                            if (data.restrictPickup) activeRestrictions.add("pickup");
                            if (data.restrictSwing) activeRestrictions.add("swing");
                            if (data.restrictCrafting) activeRestrictions.add("crafting");
                            if (data.restrictSmelting) activeRestrictions.add("smelting");
                            if (data.restrictSmithing) activeRestrictions.add("smithing");

                            _player.sendSystemMessage(Component.literal("§7Active Rules Blocked: §f" + activeRestrictions.toString()));
                        }
                    }

                    // Any word other than the two modes lands here and is echoed back in lower
                    // case.
                    default -> {
                        _player.sendSystemMessage(Component.literal("§c[RestrictiveCore] Unknown subcommand: '" + subCommand + "'. Use 'player' or 'item'."));
                    }
                }
            } catch (Exception e) {
                _player.sendSystemMessage(Component.literal("§c[RestrictiveCore] Failed to process check command context."));
            }
        }
    }
}
