/*
 * Checks that the restriction, interface and placeholder JSON files are parsed into the static
 * caches of RestrictedItemCache, RestrictedBlockCache and GuiCompatCache, both when the test game
 * starts and after each /reload chat command. start() boots one TestGame shared by every test,
 * with a single diamond rule. It saves the generated template files and the start-up cache values
 * first, because JUnit does not fix the order of test methods and any test may overwrite them.
 * Most tests call reload(), which replaces both restriction files at once and then reads results
 * straight from the static maps by registry id.
 */
package net.mcreator.restrictivecore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job 14: the JSON files reach the caches at start-up and on /reload. */
class ReloadTest {
	/**
	 * Static, so one directory holds the config files for the whole class; every test reads and
	 * writes the same files.
	 */
	@TempDir
	static Path dir;
	static TestGame game;
	static String firstInterfaces;
	static String firstPlaceholders;
	/**
	 * Captured in start() because any test's reload replaces the cache entries before the startup
	 * test may run.
	 */
	static RestrictedItemCache.ItemData diamondAtStart;
	static String manaAtStart;

	@BeforeAll
	static void start() throws Exception {
		game = TestGame.start(dir, "item_restrictions.json", """
				{ "restricted_items": [ { "registry_name": "minecraft:diamond", "condition": "rich", "restrictions": ["use"] } ] }""");
		firstInterfaces = Files.readString(game.config("custom_interfaces.json"));
		firstPlaceholders = Files.readString(game.config("custom_placeholders.json"));
		diamondAtStart = item("minecraft:diamond");
		// The lookup key is upper-case while the template writes "<mana>", so the test expects
		// placeholder keys to match regardless of case.
		manaAtStart = RestrictedItemCache.CUSTOM_PLACEHOLDERS.get("<MANA>");
	}

	/**
	 * Returns null when no rule covers the id; tests use that null to mean "unrestricted".
	 */
	private static RestrictedItemCache.ItemData item(String id) { return RestrictedItemCache.ITEMS.get(id); }

	private static RestrictedBlockCache.BlockData block(String id) { return RestrictedBlockCache.BLOCKS.get(id); }

	/**
	 * Writes both files before issuing /reload, so the reload reads the new content and no rule
	 * from an earlier test can survive in either cache.
	 */
	private static void reload(String items, String blocks) {
		game.write("item_restrictions.json", items);
		game.write("block_restrictions.json", blocks);
		game.say("/reload");
	}

	@Test
	void startUpLoadsTheFilesAndWritesTheTemplatesOnce() throws Exception {
		assertTrue(diamondAtStart.restrictUse);
		assertTrue(firstInterfaces.contains("\"menu_name\": \"ironfurnaces:iron_furnace\""), firstInterfaces);
		assertTrue(firstPlaceholders.contains("<mana>"), firstPlaceholders);
		assertEquals("player_current_mana", manaAtStart);
		// Overwrites the generated template and reloads; the unchanged file afterwards shows
		// templates are written only when missing, not on every reload.
		game.write("custom_interfaces.json", "{ \"interfaces\": [] }");
		game.say("/reload");
		assertEquals("{ \"interfaces\": [] }", Files.readString(game.config("custom_interfaces.json")));
	}

	@Test
	void idsArraysConditionsAndComments() {
		// Covers whole-line and trailing # comments, id arrays whose entries are trimmed ("
		// minecraft:stick " still matches the stick), condition lists, a tag id expanded to its
		// members, and a '#' inside a condition kept as text.
		reload("""
				# a comment line
				{ "restricted_items": [
				  { "registry_name": ["minecraft:apple", " minecraft:stick "], "condition": ["fruit", "!banned"], "restrictions": ["drop", "swing"] }, # trailing
				  { "registry_name": "minecraft:coal", "condition": "miner", "restrictions": ["pickup"] }
				] }""", "{ \"restricted_blocks\": [ { \"registry_name\": \"#minecraft:logs\", \"condition\": \"wood#1\", \"restrictions\": [\"break\"] } ] }");
		RestrictedItemCache.ItemData apple = item("minecraft:apple");
		assertEquals(List.of("fruit", "!banned"), apple.conditionsList);
		// With a condition list, the single condition field is expected to hold the first entry,
		// "fruit".
		assertEquals("fruit", apple.condition);
		assertTrue(apple.restrictDrop && apple.restrictSwing && !apple.restrictUse);
		assertTrue(item("minecraft:stick").restrictDrop);
		assertEquals(List.of("miner"), item("minecraft:coal").conditionsList);
		assertEquals("wood#1", block("minecraft:oak_log").condition);
		// The diamond rule from start-up is gone, because a reload replaces the rule set rather
		// than adding to it.
		assertNull(item("minecraft:diamond"));
	}

	@Test
	void wildcardsTagsAndExclusions() {
		reload("""
				{ "restricted_items": [
				  { "registry_name": ["minecraft:*", "-minecraft:stick"], "condition": "c", "restrictions": ["use"] },
				  { "registry_name": "#minecraft:swords", "condition": "fighter", "restrictions": ["swing"] } ] }""", """
				{ "restricted_blocks": [
				  { "registry_name": ["minecraft:*", "-minecraft:stone"], "condition": "c", "restrictions": ["break"] },
				  { "registry_name": ["-minecraft:dirt"], "condition": "c", "restrictions": ["break"] },
				  { "registry_name": ["#minecraft:logs"], "condition": "c", "restrictions": ["place"] },
				  { "registry_name": ["-minecraft:sand", "minecraft:*"], "condition": "c", "restrictions": ["use"] } ] }""");
		// "minecraft:*" covers every registered item, and the exclusion removes exactly one, the
		// stick, so the cache is one short of the registry.
		assertEquals(BuiltInRegistries.ITEM.keySet().size() - 1, RestrictedItemCache.ITEMS.size());
		assertTrue(RestrictedItemCache.EXCLUSIONS.containsKey("minecraft:stick"));
		assertNull(item("minecraft:stick"));
		// The later tag entry replaces the wildcard's condition "c" for swords, while other items
		// such as the apple keep "c".
		assertEquals("fighter", item("minecraft:iron_sword").condition);
		assertEquals("c", item("minecraft:apple").condition);
		RestrictedBlockCache.BlockData stone = block("minecraft:stone");
		// An id covered by several entries keeps only the flags of the last one. Stone is excluded
		// from the break entry, then given use by the fourth. Dirt and oak log, which earlier
		// entries restrict from break or place, end with use only. Sand is still covered because
		// its exclusion is followed by a wildcard in the same entry.
		assertTrue(stone.restrictUse && !stone.restrictBreak, "a later wildcard covers an earlier exclusion");
		assertTrue(block("minecraft:dirt").restrictUse && !block("minecraft:dirt").restrictBreak);
		assertTrue(block("minecraft:oak_log").restrictUse && !block("minecraft:oak_log").restrictPlace);
		assertTrue(block("minecraft:sand").restrictUse);
	}

	@Test
	void keywords() {
		// Keyword matching ignores case ("ALL"), and a list is applied in order: "all" then "none"
		// clears everything, so only the following "use" stays.
		reload("""
				{ "restricted_items": [
				  { "registry_name": "minecraft:apple", "condition": "c", "restrictions": ["ALL"] },
				  { "registry_name": "minecraft:beef", "condition": "c", "restrictions": ["nall"] },
				  { "registry_name": "minecraft:cooked_beef", "condition": "c", "restrictions": ["all", "none", "use"] },
				  { "registry_name": "minecraft:coal", "condition": "c", "restrictions": ["obtain"] },
				  { "registry_name": "minecraft:bow", "condition": "c", "restrictions": ["consume", "equip", "crafting", "process", "smith", "flying"] } ] }""", """
				{ "restricted_blocks": [
				  { "registry_name": "minecraft:oak_log", "condition": "c", "restrictions": ["nall"] },
				  { "registry_name": "minecraft:stone", "condition": "c", "restrictions": ["all", "none", "place"] } ] }""");
		RestrictedItemCache.ItemData all = item("minecraft:apple"), nall = item("minecraft:beef"), none = item("minecraft:cooked_beef"), obtain = item("minecraft:coal"), single = item("minecraft:bow");
		// "all" sets all nine item flags checked here.
		assertTrue(all.restrictConsume && all.restrictUse && all.restrictDrop && all.restrictEquip && all.restrictPickup && all.restrictSwing && all.restrictCrafting && all.restrictSmelting && all.restrictSmithing);
		// "nall" sets consume, use, equip and swing but not drop, pickup or crafting; for blocks
		// it sets break and use but not place.
		assertTrue(nall.restrictConsume && nall.restrictUse && nall.restrictEquip && nall.restrictSwing && !nall.restrictDrop && !nall.restrictPickup && !nall.restrictCrafting);
		assertTrue(none.restrictUse && !none.restrictConsume && !none.restrictDrop && !none.restrictSmithing);
		// "obtain" sets crafting, smelting and smithing together, while "process" and "smith" set
		// smelting and smithing one at a time.
		assertTrue(obtain.restrictCrafting && obtain.restrictSmelting && obtain.restrictSmithing && !obtain.restrictUse);
		assertTrue(single.restrictConsume && single.restrictEquip && single.restrictCrafting && single.restrictSmelting && single.restrictSmithing && !single.restrictUse);
		assertTrue(block("minecraft:oak_log").restrictBreak && block("minecraft:oak_log").restrictUse && !block("minecraft:oak_log").restrictPlace);
		assertTrue(block("minecraft:stone").restrictPlace && !block("minecraft:stone").restrictBreak);
	}

	@Test
	void bothShapesOfMessagesAndTooltips() {
		// deny_message and info_tooltip take two shapes: a flat list of strings forms one entry,
		// and a list of lists gives one entry each. A bare string mixed in with the lists
		// ("skipped") is dropped.
		reload("""
				{ "restricted_items": [
				  { "registry_name": "minecraft:apple", "condition": "c", "restrictions": ["use"], "deny_message": ["&cNo <item>", "use"], "info_tooltip": ["Locked"] },
				  { "registry_name": "minecraft:coal", "condition": "c", "restrictions": ["use"], "deny_message": [["A", "use"], "skipped", ["B", "drop"]], "info_tooltip": [["T1"], ["T2", "smelt"]] } ] }""",
				"{ \"restricted_blocks\": [ { \"registry_name\": \"minecraft:stone\", \"condition\": \"c\", \"restrictions\": [\"break\"], \"deny_message\": [[\"Hard <block>\", \"break\"]] } ] }");
		assertEquals(List.of(List.of("&cNo <item>", "use")), item("minecraft:apple").denyMessage);
		assertEquals(List.of(List.of("Locked")), item("minecraft:apple").infoTooltip);
		assertEquals(List.of(List.of("A", "use"), List.of("B", "drop")), item("minecraft:coal").denyMessage);
		assertEquals(List.of(List.of("T1"), List.of("T2", "smelt")), item("minecraft:coal").infoTooltip);
		assertEquals(List.of(List.of("Hard <block>", "break")), block("minecraft:stone").denyMessage);
	}

	@Test
	void aBrokenFileLeavesOnlyItsOwnCacheEmpty() {
		// The item file is cut off mid-object, so parsing fails. The expected result is an empty
		// item cache (the apple is not kept) while the valid block file still loads.
		reload("{ \"restricted_items\": [ { \"registry_name\": \"minecraft:apple\", ", "{ \"restricted_blocks\": [ { \"registry_name\": \"minecraft:stone\", \"condition\": \"c\", \"restrictions\": [\"break\"] } ] }");
		assertTrue(RestrictedItemCache.ITEMS.isEmpty());
		assertTrue(block("minecraft:stone").restrictBreak);
	}

	@Test
	void customInterfacesAndPlaceholders() {
		// The interface type is trimmed and lower-cased, output slots accept numbers and numeric
		// strings, and a missing output_slots gives an empty list.
		game.write("custom_interfaces.json", """
				{ "interfaces": [ { "menu_name": "minecraft:furnace", "interface_type": " Process ", "output_slots": [2, "3"] },
				                  { "menu_name": "mymod:press", "interface_type": "crafting" } ] }""");
		game.write("custom_placeholders.json", "{ \"placeholders\": [ { \"keyword\": \"<level>\", \"nbt_key\": \"xp_level\" }, { \"keyword\": \"<bad>\" } ] }");
		game.say("/reload");
		assertEquals("process", GuiCompatCache.INTERFACES.get("minecraft:furnace").type);
		assertEquals(List.of(2, 3), GuiCompatCache.INTERFACES.get("minecraft:furnace").outputSlots);
		assertEquals(List.of(), GuiCompatCache.INTERFACES.get("mymod:press").outputSlots);
		// The smoker is not in the written file yet is still expected with type "smelt", so some
		// interfaces exist without any file entry.
		assertEquals("smelt", GuiCompatCache.INTERFACES.get("minecraft:smoker").type);
		assertEquals("xp_level", RestrictedItemCache.CUSTOM_PLACEHOLDERS.get("<level>"));
		assertEquals("xp_level", RestrictedItemCache.CUSTOM_PLACEHOLDERS.get("<LEVEL>"));
		// The replaced placeholder file drops the template's <mana>, and an entry without nbt_key
		// (<bad>) is not loaded at all.
		assertFalse(RestrictedItemCache.CUSTOM_PLACEHOLDERS.containsKey("<mana>"));
		assertFalse(RestrictedItemCache.CUSTOM_PLACEHOLDERS.containsKey("<bad>"));
	}

	@Test
	void anEditTakesEffectOnReloadAndARemovedEntryIsGone() {
		reload("{ \"restricted_items\": [ { \"registry_name\": \"minecraft:apple\", \"condition\": \"c\", \"restrictions\": [\"use\"] } ] }", "{}");
		assertTrue(item("minecraft:apple").restrictUse);
		// The second file no longer lists the apple, so its entry must disappear and not linger
		// from the first reload.
		reload("{ \"restricted_items\": [ { \"registry_name\": \"minecraft:coal\", \"condition\": \"c\", \"restrictions\": [\"drop\"] } ] }", "{}");
		assertNull(item("minecraft:apple"));
		assertTrue(item("minecraft:coal").restrictDrop);
	}
}
