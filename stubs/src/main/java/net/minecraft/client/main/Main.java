// Stand-in for the host: Minecraft 1.21.1's net.minecraft.client.main.Main (plain working version: starts the client with its integrated server).
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

public final class Main {
    private Main() {
    }

    /** Loads the mods as a client, starts the integrated server in the game folder and joins it as the player. */
    public static Minecraft launch(Path gameDir, String playerName) {
        ModLoader.load(Dist.CLIENT, gameDir);
        Minecraft minecraft = new Minecraft();
        MinecraftServer server = new MinecraftServer();
        server.start();
        ServerPlayer player = server.addPlayer(playerName);
        minecraft.joinWorld(server, player);
        return minecraft;
    }

    /**
     * Plays the game from standard input: each line is the player's chat command; every chat and
     * action-bar line the player gets is printed. The first argument is the game folder.
     */
    public static void main(String[] args) throws IOException {
        Minecraft minecraft = launch(Path.of(args.length > 0 ? args[0] : "run"), args.length > 1 ? args[1] : "Dev");
        ServerPlayer player = minecraft.getConnection().getServerPlayer();
        player.messageListener = (line, overlay) -> System.out.println((overlay ? "[action bar] " : "[chat] ") + line.getString());
        minecraft.gui.listener = (line, overlay) -> System.out.println((overlay ? "[client action bar] " : "[client chat] ") + line.getString());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            System.out.println("> " + line);
            player.server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), line.trim());
            player.server.tick();
            minecraft.tick();
        }
    }
}
