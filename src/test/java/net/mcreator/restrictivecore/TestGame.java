package net.mcreator.restrictivecore;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/** The game as a player plays it: the mod loaded as a client with its integrated server, and the player Dev logged in. */
final class TestGame {
	final Path dir;
	final Minecraft minecraft;
	final MinecraftServer server;
	final ServerPlayer player;

	private TestGame(Path dir) {
		this.dir = dir;
		this.minecraft = Main.launch(dir, "Dev");
		this.server = minecraft.getSingleplayerServer();
		this.player = minecraft.getConnection().getServerPlayer();
	}

	/** Writes the config files (name, text, name, text...) before the game starts, then starts it. */
	static TestGame start(Path dir, String... files) {
		for (int i = 0; i < files.length; i += 2) write(dir, files[i], files[i + 1]);
		return new TestGame(dir);
	}

	static void write(Path dir, String name, String text) {
		try {
			Files.createDirectories(dir.resolve("config/restrictive_core"));
			Files.writeString(dir.resolve("config/restrictive_core").resolve(name), text);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	void write(String name, String text) { write(dir, name, text); }

	Path config(String name) { return dir.resolve("config/restrictive_core").resolve(name); }

	/** Types the command as the player; returns the chat lines it got back. */
	List<Component> command(String command) {
		int before = player.getChat().size();
		server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), command);
		return List.copyOf(player.getChat().subList(before, player.getChat().size()));
	}

	/** The same, as plain text without colour codes, one string. */
	String say(String command) {
		StringBuilder sb = new StringBuilder();
		command(command).forEach(c -> sb.append(c.getString().replaceAll("\u00a7.", "")).append('\n'));
		return sb.toString();
	}

	String lastActionBar() {
		List<Component> bar = player.getActionBar();
		return bar.isEmpty() ? null : bar.get(bar.size() - 1).getString();
	}
}
