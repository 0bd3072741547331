// Stand-in for the host: Minecraft 1.21.1's net.minecraft.commands.arguments.EntityArgument (plain working version: @s, @p or a player's name).
package net.minecraft.commands.arguments;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class EntityArgument implements ArgumentType<EntityArgument.Selector> {
    private static final SimpleCommandExceptionType NO_ENTITIES = new SimpleCommandExceptionType(new LiteralMessage("No entity was found"));
    private static final SimpleCommandExceptionType NO_PLAYERS = new SimpleCommandExceptionType(new LiteralMessage("No player was found"));
    private final boolean playersOnly;

    private EntityArgument(boolean playersOnly) { this.playersOnly = playersOnly; }

    public static EntityArgument entity() { return new EntityArgument(false); }

    public static EntityArgument player() { return new EntityArgument(true); }

    /** What was typed: @s, @p or a name, resolved when the command runs. */
    public record Selector(String text) {
        Entity resolve(CommandSourceStack source) {
            return switch (text) {
                case "@s" -> source.getEntity();
                // The first listed player, not the nearest to the source as in Minecraft.
                case "@p" -> source.getServer().getPlayerList().getPlayers().stream().findFirst().orElse(null);
                default -> source.getServer().getPlayerList().getPlayerByName(text);
            };
        }
    }

    @Override
    public Selector parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        while (reader.canRead() && reader.peek() != ' ') reader.skip();
        return new Selector(reader.getString().substring(start, reader.getCursor()));
    }

    public static Entity getEntity(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        Entity entity = context.getArgument(name, Selector.class).resolve(context.getSource());
        if (entity == null) throw NO_ENTITIES.create();
        return entity;
    }

    public static ServerPlayer getPlayer(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        if (context.getArgument(name, Selector.class).resolve(context.getSource()) instanceof ServerPlayer p) return p;
        throw NO_PLAYERS.create();
    }
}
