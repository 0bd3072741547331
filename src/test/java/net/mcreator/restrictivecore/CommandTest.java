/*
 * Starts one server and client game with a logged-in player and types /restrictivecore and /rc
 * commands as that player. It checks the chat lines that come back, the config files written to
 * disk, and the player's persistent data on both the server and the client. All tests share this
 * game and its config directory, so each test that depends on a file writes or deletes that file
 * itself first.
 */
package net.mcreator.restrictivecore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs 1 to 13: the /restrictivecore and /rc commands, typed by a logged-in player. */
class CommandTest {
	@TempDir
	static Path dir;
	static TestGame game;

	@BeforeAll
	static void start() {
		// No config files are given, so the tests create whatever files they need.
		game = TestGame.start(dir);
	}

	/**
	 * Puts the stack in the selected hotbar slot, which is the main hand that the inspect and
	 * check commands read.
	 */
	private static void hold(ItemStack stack) {
		game.player.getInventory().setItem(game.player.getInventory().selected, stack);
	}

	@Test
	void everyHelpLinkReachesAPage() {
		Deque<String> todo = new ArrayDeque<>(List.of("/restrictivecore help"));
		Set<String> seen = new HashSet<>();
		while (!todo.isEmpty()) {
			String command = todo.poll();
			// Pages link back to each other, so the seen set keeps the walk from looping.
			if (!seen.add(command)) continue;
			// command returns styled lines rather than text, which keeps the click events that the
			// walk needs.
			List<Component> lines = game.command(command);
			assertFalse(lines.isEmpty(), command);
			for (Component line : lines) {
				assertFalse(line.getString().contains("Unknown help page"), command);
				// toFlatList splits a line into its styled parts, so a link on any part of a line
				// is found.
				for (Component part : line.toFlatList()) {
					ClickEvent click = part.getStyle().getClickEvent();
					// Only run-command links are followed; other click actions, such as
					// suggestions, are skipped.
					if (click != null && click.getAction() == ClickEvent.Action.RUN_COMMAND) todo.add(click.getValue());
				}
			}
		}
		// More than 20 distinct help commands must be reachable from the root page.
		assertTrue(seen.size() > 20, seen.toString());
		assertTrue(game.say("/rc help nosuchpage").contains("Unknown help page"));
		assertTrue(game.say("/rc help syntax arrays").contains("Syntax: Arrays"));
	}

	@Test
	void generateWritesOnlyTheMissingFiles() throws Exception {
		// item_restrictions.json already exists here, and generate must leave its contents exactly
		// as written.
		game.write("item_restrictions.json", "{\"restricted_items\": []}");
		for (String name : List.of("block_restrictions.json", "custom_interfaces.json", "custom_placeholders.json")) Files.deleteIfExists(game.config(name));
		// Plain generate covers all files; a second run, with every file present, reports that
		// they already exist.
		assertTrue(game.say("/rc generate").contains("(all) generated successfully"));
		assertEquals("{\"restricted_items\": []}", Files.readString(game.config("item_restrictions.json")));
		assertTrue(Files.readString(game.config("block_restrictions.json")).contains("minecraft:diamond_block"));
		assertTrue(Files.readString(game.config("custom_interfaces.json")).contains("ironfurnaces:iron_furnace"));
		assertTrue(Files.readString(game.config("custom_placeholders.json")).contains("<mana>"));
		assertTrue(game.say("/rc generate").contains("already exist"));
		Files.delete(game.config("block_restrictions.json"));
		// Naming one file limits generate to that file: items already exists, while blocks is
		// written again after being deleted.
		assertTrue(game.say("/rc generate items").contains("already exist"));
		assertTrue(game.say("/rc generate blocks").contains("(blocks) generated successfully"));
		assertTrue(Files.exists(game.config("block_restrictions.json")));
	}

	@Test
	void debugListsABrokenFilesProblemsAndPassesAGoodOne() throws Exception {
		// Entries are numbered from 1: #1 lacks a condition and has the keyword fly, #2 lacks a
		// registry name, and #3 is a string rather than an object.
		game.write("item_restrictions.json", """
				{ "restricted_items": [
				  { "registry_name": "minecraft:stick", "restrictions": ["use", "fly"] },
				  { "condition": "a" },
				  "oops" ] }""");
		String said = game.say("/rc debug items");
		assertTrue(said.contains("Item Entry #1 is missing 'condition'"), said);
		assertTrue(said.contains("invalid restriction keyword: 'fly'"), said);
		assertTrue(said.contains("Item Entry #2 is missing 'registry_name'"), said);
		assertTrue(said.contains("Item Entry #3 is not a valid JSON Object"), said);
		// This file also has text after its closing brace, and the debug command must still report
		// no issues for it.
		game.write("block_restrictions.json", "{ \"restricted_blocks\": [ { \"registry_name\": \"minecraft:stone\", \"condition\": \"a\", \"restrictions\": [\"break\"] } ] } # ok");
		assertTrue(game.say("/rc debug blocks").contains("No issues found in [block_restrictions.json]"));
		Files.deleteIfExists(game.config("custom_interfaces.json"));
		assertTrue(game.say("/rc debug interfaces").contains("Could not find the JSON file"));
	}

	@Test
	void inspectTheHeldItemAndTheLookedAtBlock() {
		// An undamaged diamond sword reports 1561 of 1561 durability.
		hold(new ItemStack(Items.DIAMOND_SWORD));
		assertTrue(game.say("/rc inspect").contains("Registry: minecraft:diamond_sword"));
		assertTrue(game.say("/rc inspect holding").contains("Tag: #minecraft:swords"));
		assertTrue(game.say("/rc inspect holding stats").contains("Durability: 1561 / 1561"));
		assertTrue(game.say("/rc inspect holding component").contains("minecraft:max_damage=>1561"));
		assertTrue(game.say("/rc inspect holding recipe").contains("- data/minecraft/recipe/diamond_sword.json"));

		// The player stands two blocks above the log and looks straight down (pitch 90), so with
		// an empty hand, plain inspect falls through to the block.
		game.server.overworld().setBlockAndUpdate(new BlockPos(0, 62, 0), Blocks.OAK_LOG.defaultBlockState());
		game.player.teleportTo(0.5, 64, 0.5);
		game.player.setRot(0, 90);
		hold(ItemStack.EMPTY);
		assertTrue(game.say("/rc inspect").contains("Registry: minecraft:oak_log"));
		assertTrue(game.say("/rc inspect looking").contains("Tag: #minecraft:logs"));
		assertTrue(game.say("/rc inspect looking xyz").contains("Coords: 0 62 0"));
		String tier = game.say("/rc inspect looking tier");
		assertTrue(tier.contains("#minecraft:mineable/axe") && tier.contains("Tool Required: No"), tier);
		assertTrue(game.say("/rc inspect looking loot").contains("Block Loot Table: data/minecraft/loot_table/blocks/oak_log.json"));
		game.server.overworld().setBlockAndUpdate(new BlockPos(0, 62, 0), Blocks.STONE.defaultBlockState());
		// Stone is reported as needing a tool even though it has no needs_ tag.
		assertTrue(game.say("/rc inspect looking tier").contains("Tool Required: Yes"), "stone drops nothing by hand, with no needs_ tag");
		assertTrue(game.say("/rc inspect looking uuid").contains("This is a standard block"));
		BlockPos chest = new BlockPos(0, 62, 0);
		game.server.overworld().setBlockAndUpdate(chest, Blocks.CHEST.defaultBlockState());
		// The block entity is set explicitly, so the uuid modifier finds one at the chest's
		// coordinates.
		game.server.overworld().setBlockEntity(new BlockEntity(chest, Blocks.CHEST.defaultBlockState()));
		assertTrue(game.say("/rc inspect looking uuid").contains("Block Entity Found: {id:\"minecraft:chest\",x:0,y:62,z:0}"));
		assertTrue(game.say("/rc inspect looking state").contains("waterlogged=false"));
		assertTrue(game.say("/rc inspect holding").contains("You must be holding an item"));
		assertTrue(game.say("/rc inspect holding nbt").contains("No Item Currently Held!"));
		// Pitch -90 looks straight up, where there is no block, so both the looking and the plain
		// inspect report that nothing was found.
		game.player.setRot(0, -90);
		assertTrue(game.say("/rc inspect looking").contains("No Block in Line of Sight"));
		assertTrue(game.say("/rc inspect").contains("Hand is empty, but you are not looking at a block!"));
	}

	@Test
	void inspectRegistryAnswersForTheIdTyped() {
		// With no namespace typed, the item argument reads diamond_sword as
		// minecraft:diamond_sword.
		String item = game.say("/rc inspect registry diamond_sword");
		assertTrue(item.contains("Registry: minecraft:diamond_sword") && item.contains("#minecraft:swords"), item);
		assertTrue(game.say("/rc inspect registry minecraft:oak_planks recipe").contains("data/minecraft/recipe/oak_planks.json"));
		assertTrue(game.say("/rc inspect registry minecraft:stone loot").contains("data/minecraft/loot_table/blocks/stone.json"));
		// Fire is a block with no loot table, the zombie id resolves to an entity loot table, and
		// an unknown id is neither a block nor an entity.
		assertTrue(game.say("/rc inspect registry minecraft:fire loot").contains("NO loot table"));
		assertTrue(game.say("/rc inspect registry minecraft:zombie loot").contains("loot_table/entities/zombie.json"));
		assertTrue(game.say("/rc inspect registry zzz:nothing loot").contains("does not correspond to a valid Block or Entity"));
	}

	@Test
	void grantAndRevokeChangeTheFlagOnThePlayerAndItsClient() {
		// The test player is named by its name here and by @s when revoking; both forms must
		// resolve to that player.
		assertTrue(game.say("/rc grant Dev stage_one").contains("Granted condition"));
		assertTrue(game.player.getPersistentData().getBoolean("stage_one"));
		// The client's copy of the player must show the flag as well, so a grant or revoke has to
		// reach the client.
		assertTrue(game.minecraft.player.getPersistentData().getBoolean("stage_one"));
		assertTrue(game.say("/rc check player Dev stage_one").contains("has unlocked flag: stage_one"));
		assertTrue(game.say("/rc revoke @s stage_one").contains("Revoked condition"));
		assertFalse(game.player.getPersistentData().getBoolean("stage_one"));
		assertFalse(game.minecraft.player.getPersistentData().getBoolean("stage_one"));
		assertTrue(game.say("/rc check player Dev stage_one").contains("does NOT have flag: stage_one"));
	}

	@Test
	void checkItemShowsTheMatchedRestriction() {
		game.write("item_restrictions.json", "{\"restricted_items\": [{\"registry_name\": \"minecraft:apple\", \"condition\": \"fruit\", \"restrictions\": [\"consume\", \"drop\"]}]}");
		// /reload makes the game read the item file just written, before check item looks for a
		// match.
		game.say("/reload");
		hold(new ItemStack(Items.APPLE));
		String said = game.say("/rc check item");
		// The matched entry's condition and its restriction list are both shown in the reply.
		assertTrue(said.contains("ACTIVE RESTRICTION MATCHED") && said.contains("[fruit]") && said.contains("[consume, drop]"), said);
	}

	@Test
	void anEmptyHandOrAMissingArgumentGetsItsOwnLine() {
		hold(ItemStack.EMPTY);
		assertTrue(game.say("/rc check").contains("Missing check argument"));
		assertTrue(game.say("/rc check item").contains("You must hold an item in your main hand"));
		// No player named Nobody is in the game, so grant, revoke and check player each reply with
		// their own failure line.
		assertTrue(game.say("/rc grant Nobody stage").contains("Failed to grant condition"));
		assertTrue(game.say("/rc revoke Nobody stage").contains("Failed to revoke condition"));
		assertTrue(game.say("/rc check player Nobody stage").contains("Error processing player argument check"));
	}
}
