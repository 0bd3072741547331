/*
 * Builds one Brigadier command tree and registers it twice, under two root literals, when the game
 * fires RegisterCommandsEvent. Every node that can execute goes through run, which passes the
 * parsed context and the source's entity to a procedure and always reports 0 as the command's
 * result. The argument names given in the tree are the keys under which Brigadier stores parsed
 * values in that context. Several procedures back more than one node, so a single procedure
 * receives contexts of different depths for the same root.
 */
package net.mcreator.restrictivecore.command;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.function.BiConsumer;

import net.mcreator.restrictivecore.procedures.CheckCommandProcedure;
import net.mcreator.restrictivecore.procedures.DebugCommandProcedure;
import net.mcreator.restrictivecore.procedures.GenerateFilesProcedure;
import net.mcreator.restrictivecore.procedures.GrantConditionProcedure;
import net.mcreator.restrictivecore.procedures.HelpMenuProcedure;
import net.mcreator.restrictivecore.procedures.InspectExtraDataProcedure;
import net.mcreator.restrictivecore.procedures.InspectHoldingProcedure;
import net.mcreator.restrictivecore.procedures.InspectLookingProcedure;
import net.mcreator.restrictivecore.procedures.InspectProcedure;
import net.mcreator.restrictivecore.procedures.InspectRegistryExtraDataProcedure;
import net.mcreator.restrictivecore.procedures.InspectRegistryProcedure;
import net.mcreator.restrictivecore.procedures.RevokeConditionProcedure;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.commands.arguments.item.ItemArgument;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/**
 * Registers /restrictivecore and the same tree under /rc. Each node that executes hands the
 * command context and the source's entity to its procedure.
 */
@EventBusSubscriber
public class RestrictiveCoreCommand {
	/**
	 * With no bus named on the subscriber annotation, this static method listens on the game event
	 * bus, where RegisterCommandsEvent is posted.
	 */
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// tree is called once for each root, so the two roots get separate but identical builders;
		// the build context is needed only by the item argument under registry.
		event.getDispatcher().register(tree("restrictivecore", event.getBuildContext()));
		event.getDispatcher().register(tree("rc", event.getBuildContext()));
	}

	private static LiteralArgumentBuilder<CommandSourceStack> tree(String name, CommandBuildContext context) {
		return Commands.literal(name)
				.then(Commands.literal("help").executes(c -> run(c, HelpMenuProcedure::execute))
						.then(Commands.argument("page", StringArgumentType.word()).executes(c -> run(c, HelpMenuProcedure::execute))
								.then(Commands.argument("subPage", StringArgumentType.word()).executes(c -> run(c, HelpMenuProcedure::execute)))))
				.then(Commands.literal("generate").executes(c -> run(c, GenerateFilesProcedure::execute))
						.then(Commands.argument("name", StringArgumentType.word()).executes(c -> run(c, GenerateFilesProcedure::execute))))
				// DebugCommandProcedure picks the file from the name of the last node.
				.then(Commands.literal("debug")
						.then(Commands.literal("items").executes(c -> run(c, DebugCommandProcedure::execute)))
						.then(Commands.literal("blocks").executes(c -> run(c, DebugCommandProcedure::execute)))
						.then(Commands.literal("interfaces").executes(c -> run(c, DebugCommandProcedure::execute)))
						.then(Commands.literal("placeholders").executes(c -> run(c, DebugCommandProcedure::execute))))
				.then(Commands.literal("inspect").executes(c -> run(c, (ctx, e) -> InspectProcedure.execute(e)))
						.then(Commands.literal("holding").executes(c -> run(c, (ctx, e) -> InspectHoldingProcedure.execute(e)))
								.then(Commands.argument("modifier", StringArgumentType.word()).executes(c -> run(c, InspectExtraDataProcedure::execute))))
						.then(Commands.literal("looking").executes(c -> run(c, (ctx, e) -> InspectLookingProcedure.execute(e)))
								.then(Commands.argument("modifier", StringArgumentType.word()).executes(c -> run(c, InspectExtraDataProcedure::execute))))
						// An item id alone goes to InspectRegistryProcedure; any id with a modifier,
						// item or not, goes to InspectRegistryExtraDataProcedure.
						.then(Commands.literal("registry")
								.then(Commands.argument("registryInput", ItemArgument.item(context)).executes(c -> run(c, InspectRegistryProcedure::execute)))
								.then(Commands.argument("id", ResourceLocationArgument.id())
										.then(Commands.argument("modifier", StringArgumentType.word()).executes(c -> run(c, InspectRegistryExtraDataProcedure::execute))))))
				.then(Commands.literal("grant").then(Commands.argument("player", EntityArgument.player())
						.then(Commands.argument("condition", StringArgumentType.word()).executes(c -> run(c, GrantConditionProcedure::execute)))))
				.then(Commands.literal("revoke").then(Commands.argument("player", EntityArgument.player())
						.then(Commands.argument("condition", StringArgumentType.word()).executes(c -> run(c, RevokeConditionProcedure::execute)))))
				.then(Commands.literal("check").executes(c -> run(c, CheckCommandProcedure::execute))
						.then(Commands.literal("item").executes(c -> run(c, CheckCommandProcedure::execute)))
						.then(Commands.literal("player").then(Commands.argument("player", EntityArgument.player())
								.then(Commands.argument("condition", StringArgumentType.word()).executes(c -> run(c, CheckCommandProcedure::execute))))));
	}

	/**
	 * Adapts a two-argument procedure to Brigadier's int-returning command, so every executing
	 * node shares one call shape.
	 */
	private static int run(CommandContext<CommandSourceStack> context, BiConsumer<CommandContext<CommandSourceStack>, Entity> procedure) {
		// getEntity returns null when the source is not an entity, for example the server console,
		// and that null is passed on unchanged.
		procedure.accept(context, context.getSource().getEntity());
		// The result is 0 on every path, so anything reading the command's result, such as
		// /execute store, sees 0 whatever the procedure did.
		return 0;
	}
}
