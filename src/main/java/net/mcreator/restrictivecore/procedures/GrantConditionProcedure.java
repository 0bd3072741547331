/*
 * Grants a named condition to the player picked by the "player" argument. It sets a true boolean
 * under that name in the entity's persistent data, then sends a SyncConditionPacket so a server
 * player's client holds the same value. Any failure, from a bad argument to a bad selector, gives
 * one generic failure message.
 */
package net.mcreator.restrictivecore.procedures;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.mcreator.restrictivecore.network.SyncConditionPacket;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.network.PacketDistributor;

public class GrantConditionProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null) {
			return;
		}
		try {
			Entity targetEntity = EntityArgument.getEntity(arguments, "player");
			String condition = StringArgumentType.getString(arguments, "condition");
			// The condition string is used directly as the NBT key. Granting a condition that is
			// already set just writes true again.
			targetEntity.getPersistentData().putBoolean(condition, true);
			if (targetEntity instanceof ServerPlayer serverPlayer) {
				// Only a ServerPlayer has a client connection to sync to. Other entities get the
				// data change but no packet.
				PacketDistributor.sendToPlayer(serverPlayer, new SyncConditionPacket(condition, true));
			}
			arguments.getSource().sendSuccess(() -> Component.literal("§a[RestrictiveCore] Granted condition '§e" + condition + "§a' to player §b" + targetEntity.getDisplayName().getString()), true);
		} catch (Exception e) {
			// All exceptions end here, so a selector that matches no entity, or one that matches
			// many, also shows this same syntax message.
			arguments.getSource().sendFailure(Component.literal("§c[RestrictiveCore] Failed to grant condition. Check syntax."));
		}
	}
}
