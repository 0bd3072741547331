/*
 * Checks the rules shared by all restrictions, mainly through a player dropping the selected stack
 * and breaking a stone block, reading each refusal from game.lastActionBar(). start() loads item,
 * block and placeholder files into one TestGame whose player every test reuses. Flags granted in
 * one test stay on that player. The creative test changes a config value and restores it in
 * finally, so later tests still run with creative restrictions lifted.
 */
package net.mcreator.restrictivecore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import net.mcreator.restrictivecore.configuration.RestrictiveCoreConfigConfiguration;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The rules every restriction rests on, seen through dropping (and breaking, for blocks) as the
 * host posts those events: deny messages, exact ids against tag entries, several and inverted
 * conditions, and the creative bypass.
 */
class RestrictionRulesTest {
	@TempDir
	static Path dir;
	static TestGame game;
	static ServerPlayer player;

	@BeforeAll
	static void start() {
		// The condition-less "none" entry for the iron sword comes after the sword tag entry, so
		// it replaces the tag's drop rule for that one id.
		game = TestGame.start(dir, "item_restrictions.json", """
				{
				  "restricted_items": [
				    {"registry_name": "minecraft:diamond", "restrictions": ["drop"], "condition": "jeweller",
				     "deny_message": ["&c<player> may not <action> the <item> (<mana> mana)"]},
				    {"registry_name": "minecraft:netherite_ingot", "restrictions": ["drop"], "condition": "smith",
				     "deny_message": [["&7Only said on a swing", "swing"]]},
				    # every sword, then the iron sword as the exception
				    {"registry_name": "#minecraft:swords", "restrictions": ["drop"], "condition": "blade"},
				    {"registry_name": "minecraft:iron_sword", "restrictions": ["none"]},
				    {"registry_name": "minecraft:coal", "restrictions": ["drop"], "condition": ["veteran", "!cursed"]},
				    {"registry_name": "minecraft:stick", "restrictions": ["drop"], "condition": "never"}
				  ]
				}
				""", "block_restrictions.json", """
				{
				  "restricted_blocks": [
				    {"registry_name": "minecraft:stone", "restrictions": ["break"], "condition": "miner",
				     "deny_message": ["&6<player> cannot <action> <block>"]}
				  ]
				}
				""", "custom_placeholders.json", """
				{"placeholders": [{"keyword": "<mana>", "nbt_key": "mana"}]}
				""");
		player = game.player;
	}

	/** Holds one of the item and throws it; returns whether it left the hand. */
	static boolean drops(Item item) {
		// Selects slot 0 and overwrites it, so drop(false) always throws this one-item stack
		// regardless of what was held before.
		player.getInventory().selected = 0;
		player.getInventory().setItem(0, new ItemStack(item, 1));
		// A refused drop returns null, and a permitted one returns the thrown entity.
		return player.drop(false) != null;
	}

	@Test
	void denyMessagesFillTheirPlaceholdersAndColours_orFallBackToTheDefault() {
		// <mana> maps to the persistent-data key "mana" through the placeholder file, so 12
		// appears in the message. <player> becomes "Dev", <action> becomes "drop", <item> becomes
		// the lower-case name, and & colour codes become §.
		player.getPersistentData().putInt("mana", 12);
		assertFalse(drops(Items.DIAMOND));
		assertEquals("§cDev may not drop the diamond (12 mana)", game.lastActionBar());

		// The only netherite message is tagged "swing", so a drop refusal uses the default "§cYou
		// cannot drop §4<item>" form.
		assertFalse(drops(Items.NETHERITE_INGOT));
		assertEquals("§cYou cannot drop §4netherite ingot", game.lastActionBar(), "no message for this action");

		BlockPos pos = new BlockPos(3, 64, 3);
		player.level().setBlockAndUpdate(pos, Blocks.STONE.defaultBlockState());
		// Empties the hand so that only the stone block rule can refuse the break.
		player.getInventory().setItem(0, ItemStack.EMPTY);
		assertFalse(player.gameMode.handleBlockBreakAction(pos));
		assertEquals("§6Dev cannot break stone", game.lastActionBar());
	}

	@Test
	void anExactIdListedAfterATagEntryOverridesIt() {
		assertFalse(drops(Items.DIAMOND_SWORD));
		assertEquals("§cYou cannot drop §4diamond sword", game.lastActionBar());
		assertTrue(drops(Items.IRON_SWORD));
	}

	@Test
	void everyConditionMustHoldAndABangLocksWhileItsFlagIsSet() {
		// Coal needs "veteran" and not "cursed": refused with no flags, allowed after veteran, and
		// refused again once cursed is also set.
		assertFalse(drops(Items.COAL));
		game.say("/rc grant Dev veteran");
		assertTrue(drops(Items.COAL));
		game.say("/rc grant Dev cursed");
		assertFalse(drops(Items.COAL));
	}

	@Test
	void aCreativePlayerPassesOnlyWhileCreativeRestrictionsAreLifted() {
		// "never" is never granted, so in survival the stick always stays locked; only the
		// creative bypass lets it through.
		player.setGameMode(GameType.CREATIVE);
		try {
			assertTrue(drops(Items.STICK));
			RestrictiveCoreConfigConfiguration.CREATIVE_RESTRICTIONS_LIFTED.set(false);
			assertFalse(drops(Items.STICK));
			assertEquals("§cYou cannot drop §4stick", game.lastActionBar());
		} finally {
			// Restores the lifted setting and survival mode even if an assertion fails, so the
			// other tests on this shared player are not affected.
			RestrictiveCoreConfigConfiguration.CREATIVE_RESTRICTIONS_LIFTED.set(true);
			player.setGameMode(GameType.SURVIVAL);
		}
	}
}
