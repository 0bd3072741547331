/*
 * Checks, with a real GLFW window, that pressing R while hovering over slot 5 of a crafting screen
 * prints that slot's id to chat once per press, and only in creative mode. start() moves the OS
 * mouse into the window and focuses it, so Robot key events reach GLFW. Each test renders the
 * screen with the cursor over the slot first, so the hovered slot is known before any key press.
 * press() holds R across one server tick and several client ticks, then returns only the chat
 * lines added during that press.
 */
package net.mcreator.restrictivecore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.nio.file.Path;
import java.util.List;

import net.mcreator.restrictivecore.procedures.GetSlotHoverForOverlayProcedure;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.CraftingScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.level.GameType;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.glfw.GLFW;

/** Job 28 with a real GLFW window on the xvfb display, R pressed by java.awt.Robot. */
class SlotIdTest {
	@TempDir
	static Path dir;
	static TestGame game;
	static Robot robot;

	@BeforeAll
	static void start() throws Exception {
		game = TestGame.start(dir);
		assertNotNull(game.minecraft.getWindow(), "no GLFW window: run under xvfb-run");
		robot = new Robot();
		robot.setAutoDelay(20);
		long window = game.minecraft.getWindow().getWindow();
		int[] x = new int[1], y = new int[1];
		GLFW.glfwGetWindowPos(window, x, y);
		// The pointer and focus must be on this window, or the Robot's R press goes to another
		// window.
		robot.mouseMove(x[0] + 100, y[0] + 100);
		GLFW.glfwFocusWindow(window);
	}

	/** Presses or releases R and polls GLFW until the window reads it. */
	static void r(boolean down) throws InterruptedException {
		if (down) robot.keyPress(KeyEvent.VK_R);
		else robot.keyRelease(KeyEvent.VK_R);
		int want = down ? GLFW.GLFW_PRESS : GLFW.GLFW_RELEASE;
		long window = game.minecraft.getWindow().getWindow();
		// Polls up to 100 times at 20 ms, about two seconds, for the OS event to arrive.
		for (int i = 0; i < 100 && GLFW.glfwGetKey(window, GLFW.GLFW_KEY_R) != want; i++) {
			Thread.sleep(20);
			GLFW.glfwPollEvents();
		}
		assertEquals(want, GLFW.glfwGetKey(window, GLFW.GLFW_KEY_R), "GLFW did not read R " + (down ? "down" : "up"));
	}

	/** One press of R across client ticks: the chat lines it gave. */
	static List<String> press() throws InterruptedException {
		int before = game.minecraft.gui.getChat().size();
		r(true);
		// A server tick while R is held must add no chat line, so the integrated server must not
		// react to the client's key.
		game.server.tick();
		assertEquals(before, game.minecraft.gui.getChat().size(), "the integrated server's player tick read the client's key");
		game.minecraft.tick();
		// Two client ticks with R held still expect a single line, which is what "once per press"
		// rests on.
		game.minecraft.tick();
		r(false);
		game.minecraft.tick();
		return game.minecraft.gui.getChat().subList(before, game.minecraft.gui.getChat().size()).stream().map(Component::getString).toList();
	}

	@Test
	void rOverASlotPrintsItsIdOncePerPressInCreative() throws Exception {
		CraftingScreen screen = new CraftingScreen(new CraftingMenu(1, game.minecraft.player.getInventory()), game.minecraft.player.getInventory(), Component.literal("Crafting"));
		game.minecraft.setScreen(screen);
		Slot slot = screen.getMenu().getSlot(5);
		// The cursor is placed at the slot's centre, 8 pixels into the 16-pixel slot, so rendering
		// records slot 5 as hovered.
		screen.render(new GuiGraphics(320, 240), screen.getGuiLeft() + slot.x + 8, screen.getGuiTop() + slot.y + 8, 0);
		String line = "[Restrictive Core] Currently hovering over slot ID: 5";

		// In the starting (non-creative) mode a press prints nothing; after switching to creative
		// each press prints exactly one line.
		assertEquals(List.of(), press());
		game.player.setGameMode(GameType.CREATIVE);
		assertEquals(List.of(line), press());
		assertEquals(List.of(line), press());
		assertEquals(line, GetSlotHoverForOverlayProcedure.execute());
	}
}
