// Stand-in for the host: Minecraft 1.21.1's net.minecraft.server.level.ServerPlayer (plain working version).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.SectionPos;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.HitResult;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
    public final Connection connection = new Connection(this);
    private final List<Component> chat = new ArrayList<>();
    private final List<Component> actionBar = new ArrayList<>();
    /** Told of every line this player receives (line, true for the action bar). */
    public BiConsumer<Component, Boolean> messageListener = (line, overlay) -> { };

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        this.server = server;
    }

    /** Every chat line this player has received. */
    public List<Component> getChat() { return chat; }

    /** Every action-bar line this player has received. */
    public List<Component> getActionBar() { return actionBar; }

    public void sendSystemMessage(Component message) { displayClientMessage(message, false); }

    /**
     * Lines are kept in the two lists and passed to messageListener instead of being sent to the
     * client as the game does.
     */
    @Override
    public void displayClientMessage(Component message, boolean overlay) {
        (overlay ? actionBar : chat).add(message);
        messageListener.accept(message, overlay);
    }

    /**
     * Always returns true, even when the mode is unchanged, where the game returns false.
     */
    public boolean setGameMode(GameType type) {
        gameType = type;
        if (connection.getClientPlayer() != null) connection.getClientPlayer().setGameModeFromServer(type);
        return true;
    }

    /** Moves the player and loads the chunks around it. */
    public void teleportTo(double x, double y, double z) {
        setPos(x, y, z);
        level().getChunkSource().loadAround(SectionPos.blockToSectionCoord(x), SectionPos.blockToSectionCoord(z), 2);
    }

    /**
     * partialTicks and fluids are ignored, while the game uses them for the eye position and to
     * let fluids stop the ray.
     */
    public HitResult pick(double distance, float partialTicks, boolean fluids) { return level().pick(this, distance); }

    /**
     * Always permission level 4, whereas the game uses the player's own level.
     */
    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(server, this, 4); }

    @Override
    public void tick() {
        super.tick();
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
    }
}
