// Stand-in for the host: Minecraft 1.21.1's net.minecraft.client.Minecraft (plain working version: the client, joined to its integrated server).
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.Connection;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.TagsUpdatedEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

import org.lwjgl.glfw.GLFW;

public class Minecraft {
    private static Minecraft instance;
    public LocalPlayer player;
    public ClientLevel level;
    public Screen screen;
    public final Gui gui = new Gui();
    public final KeyboardHandler keyboardHandler = new KeyboardHandler();
    public final Options options = new Options();
    private final Window window;
    private Connection connection;
    private MinecraftServer singleplayerServer;

    public Minecraft() {
        instance = this;
        window = Window.tryCreate();
    }

    public static Minecraft getInstance() { return instance; }

    /** The game window, or null where there is no display. */
    public Window getWindow() { return window; }

    public Connection getConnection() { return connection; }

    public MinecraftServer getSingleplayerServer() { return singleplayerServer; }

    /** Joins the integrated server as the given player: a client level and player of its own, linked to it. */
    public void joinWorld(MinecraftServer server, ServerPlayer serverPlayer) {
        singleplayerServer = server;
        connection = serverPlayer.connection;
        level = new ClientLevel(server.overworld());
        player = new LocalPlayer(this, level, serverPlayer.getName().getString());
        player.setPos(serverPlayer.getX(), serverPlayer.getY(), serverPlayer.getZ());
        player.setGameModeFromServer(serverPlayer.gameMode());
        connection.setClientPlayer(player);
        receiveServerData(server);
    }

    /** The server's recipes and tags reach the client. */
    public void receiveServerData(MinecraftServer server) {
        level.getRecipeManager().replaceRecipes(server.getRecipeManager().getRecipes());
        NeoForge.EVENT_BUS.post(new TagsUpdatedEvent());
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, 320, 240);
    }

    /** One client tick: window events, then the player. */
    public void tick() {
        if (window != null) GLFW.glfwPollEvents();
        if (player != null) player.tick();
    }

    /** Draws the HUD; mods draw after it through RenderGuiEvent.Post. */
    public void renderGui(GuiGraphics graphics) { NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics)); }

    /**
     * The attack key: at a block within reach the server is told to hit it; at nothing,
     * PlayerInteractEvent.LeftClickEmpty fires on the client.
     */
    public void startAttack() {
        // The client player stands and looks where the server says it does.
        player.setPos(connection.getServerPlayer().getX(), connection.getServerPlayer().getY(), connection.getServerPlayer().getZ());
        player.setRot(connection.getServerPlayer().getYRot(), connection.getServerPlayer().getXRot());
        HitResult hit = level.pick(player, 4.5);
        if (hit.getType() == HitResult.Type.BLOCK && hit instanceof BlockHitResult block)
            connection.getServerPlayer().gameMode.handleBlockBreakAction(block.getBlockPos());
        else NeoForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickEmpty(player));
    }
}
