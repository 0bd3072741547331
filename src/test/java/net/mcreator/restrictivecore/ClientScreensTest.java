/*
 * Starts a client game with a set of item restrictions and a smithing entry in the interface
 * table, then opens vanilla screens and a custom pattern grid screen. It draws frames into a
 * GuiGraphics that records each blit, and checks which lock icons and marks land on which slots
 * and what the last tooltip says. Clicks, Q drops, hotbar number keys and shift clicks on locked
 * slots must be reported as handled while leaving items where they were. The game, the player and
 * the player's inventory are shared by all tests, so tests that change inventory, config or game
 * mode put them back before returning.
 */
package net.mcreator.restrictivecore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import net.mcreator.restrictivecore.configuration.RestrictiveCoreConfigConfiguration;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CraftingScreen;
import net.minecraft.client.gui.screens.inventory.FurnaceScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.gui.screens.inventory.SmithingScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.FurnaceMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.SmithingMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.glfw.GLFW;

/** Jobs 24 to 27: the client's screen, tooltip and HUD listeners, with restrictions from item_restrictions.json. */
class ClientScreensTest {
	static final String LOCK = "restrictive_core:textures/gui/locked_slot.png";
	static final String MARK = "restrictive_core:textures/gui/restricted_item_indicator.png";
	/**
	 * Each entry ties one item to a condition flag and its restriction kinds; the apple is
	 * restricted only for consume, which the furnace test uses as an item that must not be locked
	 * for smelting.
	 */
	static final String ITEMS = """
			{"restricted_items": [
			  {"registry_name": "minecraft:diamond_sword", "condition": "swords", "restrictions": ["craft"], "info_tooltip": ["Learn swords first"]},
			  {"registry_name": "minecraft:diamond_block", "condition": "blocks", "restrictions": ["craft"]},
			  {"registry_name": "minecraft:iron_ingot", "condition": "iron", "restrictions": ["smelt"]},
			  {"registry_name": "minecraft:netherite_sword", "condition": "netherite", "restrictions": ["smith"]},
			  {"registry_name": "minecraft:apple", "condition": "apples", "restrictions": ["consume"]}
			]}""";
	/** A screen counts as smithing by its title or by the interface table; this one is found through the table. */
	static final String INTERFACES = """
			{"interfaces": [{"menu_name": "minecraft:smithing", "interface_type": "smithing", "output_slots": [3]}]}""";

	@TempDir
	static Path dir;
	static TestGame game;
	/**
	 * The client player's inventory, shared by every screen built in these tests.
	 */
	static Inventory inv;

	@BeforeAll
	static void start() {
		// Passes each config file name followed by its contents.
		game = TestGame.start(dir, "item_restrictions.json", ITEMS, "custom_interfaces.json", INTERFACES);
		inv = game.minecraft.player.getInventory();
	}

	/** Opens the screen and draws a frame with the mouse over the slot (none: off every slot); returns the frame. */
	static GuiGraphics frame(AbstractContainerScreen<?> screen, Slot hover) {
		// The screen is opened only when it is not already current, so repeated frames keep the
		// same open screen and its cursor stack.
		if (game.minecraft.screen != screen) game.minecraft.setScreen(screen);
		// A new GuiGraphics per frame means getBlits holds only the draws from this one frame.
		GuiGraphics graphics = new GuiGraphics(320, 240);
		screen.render(graphics, hover == null ? 0 : x(screen, hover), hover == null ? 0 : y(screen, hover), 0);
		return graphics;
	}

	/**
	 * Adding 8 puts the point at the middle of the 16-pixel slot; with guiLeft 100 and slot.x 8
	 * the mouse goes to x 116.
	 */
	static int x(AbstractContainerScreen<?> screen, Slot slot) { return screen.getGuiLeft() + slot.x + 8; }

	static int y(AbstractContainerScreen<?> screen, Slot slot) { return screen.getGuiTop() + slot.y + 8; }

	/** Whether the frame drew that texture over the slot: lock icons at z 250 without depth test, marks at z 150. */
	static boolean drawn(GuiGraphics graphics, AbstractContainerScreen<?> screen, Slot slot, String texture) {
		// Blits are expected at the slot's top-left corner, not at the mouse point used for
		// hovering.
		return drawnAt(graphics, screen.getGuiLeft() + slot.x, screen.getGuiTop() + slot.y, texture);
	}

	static boolean drawnAt(GuiGraphics graphics, int x, int y, String texture) {
		boolean lock = texture.equals(LOCK);
		// A lock needs z 250 with depth test off, while a slot mark needs z 150 with depth test
		// on; the texture must also exist.
		return graphics.getBlits().stream().anyMatch(b -> b.texture().toString().equals(texture) && b.textureExists() && b.x() == x && b.y() == y
				&& b.z() == (lock ? 250 : 150) && b.depthTest() != lock);
	}

	static boolean click(AbstractContainerScreen<?> screen, Slot slot) {
		// The release is sent even when the press is refused, and the result is true only when
		// both the press and the release report that they were handled.
		boolean pressed = screen.mouseClicked(x(screen, slot), y(screen, slot), 0);
		return screen.mouseReleased(x(screen, slot), y(screen, slot), 0) && pressed;
	}

	@Test
	void aRestrictedCraftingResultIsLockedUntilItsFlagIsGranted() {
		CraftingScreen screen = new CraftingScreen(new CraftingMenu(1, inv), inv, Component.literal("Crafting"));
		Slot result = screen.getMenu().getSlot(0);
		result.set(new ItemStack(Items.DIAMOND_SWORD));

		// The restriction's info tooltip line is shown while the result is locked.
		assertTrue(drawn(frame(screen, result), screen, result, LOCK));
		assertTrue(screen.getLastTooltip().contains(Component.literal("Learn swords first")), screen.getLastTooltip().toString());
		assertTrue(click(screen, result));
		// Q acts on the slot hovered in the last frame, so a refused drop leaves the sword in the
		// result slot.
		assertTrue(screen.keyPressed(GLFW.GLFW_KEY_Q, 0, 0));
		assertEquals(Items.DIAMOND_SWORD, result.getItem().getItem());
		assertTrue(screen.getMenu().getCarried().isEmpty());

		// Granting the swords flag to the test player must lift the lock straight away on the
		// screen that is already open.
		game.say("/rc grant Dev swords");
		GuiGraphics graphics = frame(screen, result);
		// No lock blit at any position is accepted once the flag is held.
		assertFalse(graphics.getBlits().stream().anyMatch(b -> b.texture().toString().equals(LOCK)));
		// The tooltip must now be exactly the item's name, so the info line has gone too.
		assertEquals(List.of(result.getItem().getHoverName()), screen.getLastTooltip());
		screen.mouseClicked(x(screen, result), y(screen, result), 0);
		assertEquals(Items.DIAMOND_SWORD, screen.getMenu().getCarried().getItem());
	}

	/** A pattern grid: 52 slots, its result at 51 (the built-in interface table), pattern slots 40 and 41. */
	static class PatternGridMenu extends AbstractContainerMenu {
		/**
		 * Registering the menu type under this id is how the screen is matched by the built-in
		 * interface table.
		 */
		static final MenuType<AbstractContainerMenu> TYPE = MenuType.register(ResourceLocation.parse("refinedstorage:pattern_grid"));

		PatternGridMenu() {
			super(TYPE, 7);
			SimpleContainer grid = new SimpleContainer(52);
			// Four rows of 13 slots, each 18 pixels apart and shifted 40 left: slot 51 (column 12,
			// row 3) sits at (176, 54), slot 40 at (-22, 54) and slot 41 at (-4, 54).
			for (int i = 0; i < 52; i++) addSlot(new Slot(grid, i, i % 13 * 18 - 40, i / 13 * 18));
		}
	}

	static class PatternGridScreen extends AbstractContainerScreen<PatternGridMenu> {
		PatternGridScreen() { super(new PatternGridMenu(), inv, Component.literal("Pattern Grid")); }
	}

	@Test
	void aPatternGridWithARestrictedResultAlsoLocksItsPatternSlots() {
		PatternGridScreen screen = new PatternGridScreen();
		Slot result = screen.getMenu().getSlot(51), pattern = screen.getMenu().getSlot(40), encoded = screen.getMenu().getSlot(41);
		result.set(new ItemStack(Items.DIAMOND_BLOCK));
		pattern.set(new ItemStack(Items.STICK));

		GuiGraphics graphics = frame(screen, result);
		// A restricted result locks the result slot and both pattern slots in the same frame.
		assertTrue(drawn(graphics, screen, result, LOCK) && drawn(graphics, screen, pattern, LOCK) && drawn(graphics, screen, encoded, LOCK));
		assertTrue(screen.getLastTooltip().contains(Component.literal("§cCannot Craft")), screen.getLastTooltip().toString());
		frame(screen, pattern);
		assertTrue(screen.getLastTooltip().contains(Component.literal("§cCannot Encode Pattern")), screen.getLastTooltip().toString());
		// Clicking or dropping from the locked pattern slot is consumed, and the stick stays put.
		assertTrue(click(screen, pattern));
		assertTrue(screen.keyPressed(GLFW.GLFW_KEY_Q, 0, 0));
		assertEquals(Items.STICK, pattern.getItem().getItem());
	}

	@Test
	void aFurnaceLocksARestrictedResultAndRefusesInputsThatSmeltIntoOne() {
		// Menu slots 0, 1 and 2 are the furnace's input, fuel and result; slot 3 is the first slot
		// of the player's main inventory.
		FurnaceScreen screen = new FurnaceScreen(new FurnaceMenu(MenuType.FURNACE, 2, inv), inv, Component.literal("Furnace"));
		Slot input = screen.getMenu().getSlot(0), result = screen.getMenu().getSlot(2), own = screen.getMenu().getSlot(3);
		result.set(new ItemStack(Items.APPLE));
		// The apple is restricted only for consume, so the furnace result shows no lock and can be
		// taken.
		assertFalse(drawn(frame(screen, result), screen, result, LOCK), "restricted for consume, not smelt");
		click(screen, result);
		assertEquals(Items.APPLE, screen.getMenu().getCarried().getItem());
		// Clearing the cursor lets the later checks start with an empty cursor.
		screen.getMenu().setCarried(ItemStack.EMPTY);

		result.set(new ItemStack(Items.IRON_INGOT));
		// Raw iron smelts into the smelt-restricted iron ingot, so it counts as an input that must
		// be refused.
		own.set(new ItemStack(Items.RAW_IRON, 5));

		assertTrue(drawn(frame(screen, result), screen, result, LOCK));
		assertTrue(screen.getLastTooltip().contains(Component.literal("§cCannot Take Item")), screen.getLastTooltip().toString());
		assertTrue(click(screen, result));
		assertTrue(screen.getMenu().getCarried().isEmpty());

		// The raw iron gets a mark, not a lock, in the player's own slot, along with the process
		// tooltip.
		GuiGraphics graphics = frame(screen, own);
		assertTrue(drawn(graphics, screen, own, MARK));
		assertTrue(screen.getLastTooltip().contains(Component.literal("§cCannot Process Item")), screen.getLastTooltip().toString());
		// Holding shift turns the click into a quick move into the furnace; it must be refused,
		// and the finally block clears shift even if the assertion fails, so later clicks are not
		// shift clicks.
		game.minecraft.keyboardHandler.shiftDown = true;
		try {
			assertTrue(click(screen, own));
		} finally {
			game.minecraft.keyboardHandler.shiftDown = false;
		}
		assertEquals(Items.RAW_IRON, own.getItem().getItem());
		assertTrue(input.getItem().isEmpty());

		// Inventory index 0 is hotbar slot 1, so key 1 over the input slot would swap that raw
		// iron in unless it is refused.
		inv.setItem(0, new ItemStack(Items.RAW_IRON, 2));
		frame(screen, input);
		assertTrue(screen.keyPressed(GLFW.GLFW_KEY_1, 0, 0));
		assertTrue(input.getItem().isEmpty(), "hotbar key 1 does not swap raw iron in");
		assertEquals(Items.RAW_IRON, inv.getItem(0).getItem());
		inv.setItem(0, ItemStack.EMPTY);

		// With raw iron on the cursor, the empty input slot draws a lock and refuses the
		// placement, so the raw iron stays on the cursor.
		screen.getMenu().setCarried(own.getItem());
		own.set(ItemStack.EMPTY);
		assertTrue(drawn(frame(screen, input), screen, input, LOCK));
		assertTrue(click(screen, input));
		assertTrue(input.getItem().isEmpty());
		assertEquals(Items.RAW_IRON, screen.getMenu().getCarried().getItem());
	}

	@Test
	void aRestrictedSmithingResultIsLockedEvenWhereNoSlotIsHovered() {
		// The title is not "Smithing", so this screen is treated as smithing only through the
		// interface table's minecraft:smithing entry.
		SmithingScreen screen = new SmithingScreen(new SmithingMenu(3, inv), inv, Component.literal("Upgrade"));
		Slot result = screen.getMenu().getSlot(3);
		result.set(new ItemStack(Items.NETHERITE_SWORD));
		// No frame has been drawn yet when the click below arrives.
		game.minecraft.setScreen(screen);

		// The click lands 15 right of the slot's left edge on its top row, before any frame has
		// set a hovered slot, and must still be refused.
		assertTrue(screen.mouseClicked(x(screen, result) + 7, y(screen, result) - 8, 0));
		assertTrue(screen.getMenu().getCarried().isEmpty());
		assertTrue(drawn(frame(screen, result), screen, result, LOCK));
		assertTrue(screen.getLastTooltip().contains(Component.literal("§cCannot Smith")), screen.getLastTooltip().toString());
		assertTrue(click(screen, result));
		assertTrue(screen.keyPressed(GLFW.GLFW_KEY_Q, 0, 0));
		assertEquals(Items.NETHERITE_SWORD, result.getItem().getItem());
	}

	@Test
	void restrictedItemsAreMarkedInSlotsAndOnTheHotbarUnlessTurnedOffOrLiftedInCreative() {
		// Menu slot 9 of the player's inventory screen is inventory index 9, the first main slot;
		// inventory index 2 is hotbar slot 2.
		InventoryScreen screen = new InventoryScreen(game.minecraft.player);
		Slot slot = screen.getMenu().getSlot(9);
		inv.setItem(9, new ItemStack(Items.APPLE));
		inv.setItem(2, new ItemStack(Items.APPLE));
		// The mark is drawn with the mouse off every slot, so it does not depend on hovering.
		assertTrue(drawn(frame(screen, null), screen, slot, MARK));
		// The screen is closed before the HUD is drawn, so that hotbarMarked checks the plain HUD.
		game.minecraft.setScreen(null);
		assertTrue(hotbarMarked());

		// Turning off SHOW_HIGHLIGHT removes the mark from both the slot and the hotbar.
		RestrictiveCoreConfigConfiguration.SHOW_HIGHLIGHT.set(false);
		assertFalse(drawn(frame(screen, null), screen, slot, MARK));
		game.minecraft.setScreen(null);
		assertFalse(hotbarMarked());
		RestrictiveCoreConfigConfiguration.SHOW_HIGHLIGHT.set(true);

		// In creative mode, with CREATIVE_RESTRICTIONS_LIFTED on, no marks are drawn; turning that
		// option off brings the hotbar mark back while still in creative.
		game.player.setGameMode(GameType.CREATIVE);
		assertFalse(drawn(frame(screen, null), screen, slot, MARK));
		game.minecraft.setScreen(null);
		assertFalse(hotbarMarked());
		RestrictiveCoreConfigConfiguration.CREATIVE_RESTRICTIONS_LIFTED.set(false);
		assertTrue(hotbarMarked());
		// Config, game mode and both inventory slots go back to their starting state for the tests
		// that follow.
		RestrictiveCoreConfigConfiguration.CREATIVE_RESTRICTIONS_LIFTED.set(true);
		game.player.setGameMode(GameType.SURVIVAL);
		inv.setItem(9, ItemStack.EMPTY);
		inv.setItem(2, ItemStack.EMPTY);
	}

	/** The HUD of a 320x240 window: hotbar slot 2 sits at (112, 221). */
	static boolean hotbarMarked() {
		GuiGraphics graphics = new GuiGraphics(320, 240);
		game.minecraft.renderGui(graphics);
		return graphics.getBlits().stream().anyMatch(b -> b.texture().toString().equals(MARK) && b.x() == 112 && b.y() == 221 && b.z() == 150 && !b.depthTest());
	}
}
