// Stand-in for the host: Minecraft 1.21.1's net.minecraft.commands.CommandSourceStack (plain working version).
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

/**
 * A command's server, entity and permission level, with feedback routed to the player or standard
 * output.
 */
public class CommandSourceStack {
    private final MinecraftServer server;
    private final Entity entity;
    private final int permissionLevel;

    public CommandSourceStack(MinecraftServer server, Entity entity, int permissionLevel) {
        this.server = server;
        this.entity = entity;
        this.permissionLevel = permissionLevel;
    }

    public MinecraftServer getServer() { return server; }

    /**
     * Always the overworld here, where Minecraft gives the level the source is in.
     */
    public ServerLevel getLevel() { return server.overworld(); }

    public Entity getEntity() { return entity; }

    public ServerPlayer getPlayer() { return entity instanceof ServerPlayer p ? p : null; }

    public boolean hasPermission(int level) { return permissionLevel >= level; }

    public void sendSystemMessage(Component message) {
        if (entity instanceof ServerPlayer p) p.sendSystemMessage(message);
        else System.out.println(message.getString());
    }

    /** The success line goes to the source; with allowLogging it is also shown to the other operators. */
    public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
        Component line = message.get();
        sendSystemMessage(line);
        // The gray italic copy goes to every other player, with no operator or gamerule check,
        // unlike Minecraft, which sends it only to operators.
        if (allowLogging)
            for (ServerPlayer other : server.getPlayerList().getPlayers())
                if (other != entity) other.sendSystemMessage(Component.literal("[" + (entity == null ? "Server" : entity.getName().getString()) + ": " + line.getString() + "]").withStyle(ChatFormatting.GRAY, ChatFormatting.ITALIC));
    }

    public void sendFailure(Component message) { sendSystemMessage(Component.empty().append(message).withStyle(ChatFormatting.RED)); }
}
