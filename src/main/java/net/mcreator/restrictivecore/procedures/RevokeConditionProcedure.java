/*
 * Command handler that revokes a named condition from a target entity. It writes false under that
 * name in the entity's persistent data, sends a SyncConditionPacket if the target is a server
 * player, and reports success or failure to the command source.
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

public class RevokeConditionProcedure {

	/**
	 * Only the calling entity is null-checked; the target comes from the "player" argument.
	 */
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;

		try {
			Entity targetEntity = EntityArgument.getEntity(arguments, "player");
			String condition = StringArgumentType.getString(arguments, "condition");

			// The key is set to false rather than removed, so it stays in the data.
			targetEntity.getPersistentData().putBoolean(condition, false);

			if (targetEntity instanceof ServerPlayer serverPlayer) {
				// Only server players are synced, because other entities have no client to notify.
				PacketDistributor.sendToPlayer(serverPlayer, new SyncConditionPacket(condition, false));
			}

			arguments.getSource().sendSuccess(() -> Component.literal("§c[RestrictiveCore] Revoked condition '§e" + condition + "§c' from player §b" + targetEntity.getDisplayName().getString()), true);

		} catch (Exception e) {
			// Any exception, including a missing or invalid argument, produces this same generic
			// message.
			arguments.getSource().sendFailure(Component.literal("§c[RestrictiveCore] Failed to revoke condition. Check syntax."));
		}
	}
}
