/*
 * Drives each restriction through the game call that triggers it (block break, item use on a
 * block, drop, attack, item use, item pickup) and checks that the world stays unchanged with
 * exactly one new action-bar line. Then the test grants the flag with /rc grant and repeats the
 * action. One TestGame and one player are shared. Each rule has its own flag so a grant in one
 * test cannot unlock another. The helpers reset the hotbar, place blocks at separate x positions,
 * and check grants on both the server and the client player.
 */
package net.mcreator.restrictivecore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Jobs 16 to 23: each restriction as the host's game event reaches it. A locked player is refused
 * and told why in the action bar; `/rc grant` (synced to the client) lets the same player through.
 */
class ServerRestrictionTest {
	@TempDir
	static Path dir;
	static TestGame game;
	static ServerPlayer player;

	@BeforeAll
	static void start() {
		// The netherite sword is excluded from the tag entry. The iron and diamond swords have
		// later exact entries, so those two need "swing_air" and "fighter" rather than
		// "swing_block".
		game = TestGame.start(dir, "item_restrictions.json", """
				{
				  # one flag per job, so the tests do not share a grant; the later ids win over the tag
				  "restricted_items": [
				    {"registry_name": ["#minecraft:swords", "-minecraft:netherite_sword"], "restrictions": ["swing"], "condition": "swing_block"},
				    {"registry_name": "minecraft:diamond", "restrictions": ["drop"], "condition": "dropper"},
				    {"registry_name": "minecraft:iron_sword", "restrictions": ["swing"], "condition": "swing_air"},
				    {"registry_name": "minecraft:diamond_sword", "restrictions": ["swing"], "condition": "fighter"},
				    {"registry_name": "minecraft:apple", "restrictions": ["use"], "condition": "user"},
				    {"registry_name": "minecraft:golden_apple", "restrictions": ["consume"], "condition": "eater"},
				    {"registry_name": "minecraft:iron_ingot", "restrictions": ["pickup"], "condition": "collector"}
				  ]
				}
				""", "block_restrictions.json", """
				{
				  "restricted_blocks": [
				    {"registry_name": "minecraft:stone", "restrictions": ["break"], "condition": "miner"},
				    {"registry_name": "minecraft:oak_planks", "restrictions": ["place"], "condition": "builder"}
				  ]
				}
				""");
		player = game.player;
	}

	/** Empties the inventory and puts the stack in the selected first hotbar slot. */
	static ItemStack hold(Item item, int count) {
		// Clears every slot, so stacks left by earlier tests cannot change what is held or picked
		// up.
		for (int i = 0; i < player.getInventory().getContainerSize(); i++) player.getInventory().setItem(i, ItemStack.EMPTY);
		player.getInventory().selected = 0;
		ItemStack stack = new ItemStack(item, count);
		player.getInventory().setItem(0, stack);
		return stack;
	}

	/**
	 * Blocks sit at y 64, z 5 and differ only in x (0, 2, 4), so tests do not break or build on
	 * each other's blocks.
	 */
	static BlockPos block(Block block, int x) {
		BlockPos pos = new BlockPos(x, 64, 5);
		player.level().setBlockAndUpdate(pos, block.defaultBlockState());
		return pos;
	}

	/** Asserts the last action-bar line is the expected one, and it was new. */
	static void refused(int barBefore, String message) {
		// Requires exactly one new line, so a refusal that messages twice also fails.
		assertEquals(barBefore + 1, player.getActionBar().size(), "one action-bar line");
		assertEquals(message, game.lastActionBar());
	}

	/** Grants the flag by command and checks it reached both the server and the client player. */
	static void grant(String flag) {
		game.say("/rc grant Dev " + flag);
		assertTrue(player.getPersistentData().getBoolean(flag));
		// game.minecraft.player is the client-side copy, so this checks that the flag was synced,
		// not only set on the server.
		assertTrue(game.minecraft.player.getPersistentData().getBoolean(flag), "synced to the client");
	}

	@Test
	void breakingAStoneBlockWaitsForTheFlag_andRevokeLocksItAgain() {
		hold(Items.AIR, 1);
		BlockPos pos = block(Blocks.STONE, 0);
		int bar = player.getActionBar().size();
		assertFalse(player.gameMode.handleBlockBreakAction(pos));
		assertEquals(Blocks.STONE, player.level().getBlockState(pos).getBlock());
		refused(bar, "§cYou cannot break §4stone");

		grant("miner");
		assertTrue(player.gameMode.handleBlockBreakAction(pos));
		assertTrue(player.level().getBlockState(pos).isAir());

		game.say("/rc revoke Dev miner");
		assertFalse(game.minecraft.player.getPersistentData().getBoolean("miner"), "revoke synced to the client");
		// The stone was broken after the grant, so it is placed again before checking that the
		// revoke locks it.
		block(Blocks.STONE, 0);
		assertFalse(player.gameMode.handleBlockBreakAction(pos));
	}

	@Test
	void placingOakPlanksIsCancelledAndTheItemGivenBack() {
		ItemStack held = hold(Items.OAK_PLANKS, 5);
		BlockPos against = block(Blocks.DIRT, 2);
		// Aims at the top face of the dirt, so a placement would land in the block directly above.
		BlockHitResult hit = new BlockHitResult(new Vec3(against.getX() + 0.5, against.getY() + 1, against.getZ() + 0.5), Direction.UP, against, false);
		int bar = player.getActionBar().size();
		assertFalse(player.gameMode.useItemOn(held, InteractionHand.MAIN_HAND, hit));
		assertTrue(player.level().getBlockState(against.above()).isAir());
		assertEquals(5, player.getMainHandItem().getCount(), "given back, count unchanged");
		assertEquals(Items.OAK_PLANKS, player.getMainHandItem().getItem());
		refused(bar, "§cYou cannot place §4oak planks");

		// A data component on the stack checks that the given-back stack keeps its data and count.
		held.set(DataComponents.REPAIR_COST, 3);
		assertFalse(player.gameMode.useItemOn(held, InteractionHand.MAIN_HAND, hit));
		assertEquals(5, player.getMainHandItem().getCount(), "a stack with data is given back whole");
		assertEquals(3, player.getMainHandItem().get(DataComponents.REPAIR_COST));

		assertFalse(player.gameMode.useItemOn(hold(Items.OAK_PLANKS, 1), InteractionHand.MAIN_HAND, hit));
		assertEquals(Items.OAK_PLANKS, player.getMainHandItem().getItem(), "a single block is given back");

		// A stick in the main hand has no place action, so the off hand's planks get to place and
		// must be refused as well.
		hold(Items.STICK, 1);
		player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(Items.OAK_PLANKS, 5));
		assertFalse(player.gameMode.useItemOn(player.getOffhandItem(), InteractionHand.OFF_HAND, hit), "the off hand places past a stick");
		assertTrue(player.level().getBlockState(against.above()).isAir());
		// Puts planks back in the main hand; after the grant, placing one takes the count from 5
		// to 4.
		hold(Items.OAK_PLANKS, 5);

		grant("builder");
		assertTrue(player.gameMode.useItemOn(player.getMainHandItem(), InteractionHand.MAIN_HAND, hit));
		assertEquals(Blocks.OAK_PLANKS, player.level().getBlockState(against.above()).getBlock());
		assertEquals(4, player.getMainHandItem().getCount());
	}

	@Test
	void droppingADiamondKeepsItInHand() {
		hold(Items.DIAMOND, 3);
		int bar = player.getActionBar().size();
		assertNull(player.drop(false));
		assertEquals(3, player.getMainHandItem().getCount());
		refused(bar, "§cYou cannot drop §4diamond");

		grant("dropper");
		assertNotNull(player.drop(false));
		// drop(false) throws a single item, so 3 in hand becomes 2.
		assertEquals(2, player.getMainHandItem().getCount());
	}

	@Test
	void swingingARestrictedSwordAtABlockDoesNotHitIt() {
		hold(Items.WOODEN_SWORD, 1);
		BlockPos pos = block(Blocks.DIRT, 4);
		int bar = player.getActionBar().size();
		// The wooden sword is a member of the sword tag, so the "swing_block" rule refuses the
		// block hit and the dirt stays.
		assertFalse(player.gameMode.handleBlockBreakAction(pos));
		assertEquals(Blocks.DIRT, player.level().getBlockState(pos).getBlock());
		refused(bar, "§cYou cannot swing §4wooden sword");
		hold(Items.NETHERITE_SWORD, 1);
		assertTrue(player.gameMode.handleBlockBreakAction(pos), "excluded from the tag");

		grant("swing_block");
		block(Blocks.DIRT, 4);
		hold(Items.WOODEN_SWORD, 1);
		// The dirt is placed again and the wooden sword held again, because the netherite sword
		// already broke the block.
		assertTrue(player.gameMode.handleBlockBreakAction(pos));
	}

	@Test
	void swingingAtAirIsSentToTheServerWhichChecksTheSendersMainHand() {
		hold(Items.IRON_SWORD, 1);
		// In a chunk the server has not loaded, the server skips the check.
		player.setPos(1000.5, 64, 1000.5);
		int bar = player.getActionBar().size();
		game.minecraft.startAttack();
		// No new line means the server skipped the check for the unloaded position.
		assertEquals(bar, player.getActionBar().size());

		player.teleportTo(0.5, 64, 0.5);
		game.minecraft.startAttack();
		refused(bar, "§cYou cannot swing §4iron sword");

		grant("swing_air");
		game.minecraft.startAttack();
		// After the grant the count stays at one more than before the test, so no further refusal
		// was sent.
		assertEquals(bar + 1, player.getActionBar().size());
	}

	@Test
	void attackingWithARestrictedSwordDropsTheHit() {
		ServerPlayer target = game.server.addPlayer("Target");
		hold(Items.DIAMOND_SWORD, 1);
		int bar = player.getActionBar().size();
		player.attack(target);
		// 20 is full player health, so the refused attack did no damage.
		assertEquals(20, target.getHealth());
		refused(bar, "§cYou cannot swing §4diamond sword");

		grant("fighter");
		player.attack(target);
		assertTrue(target.getHealth() < 20);
	}

	@Test
	void usingARestrictedItemDoesNotStart() {
		hold(Items.APPLE, 2);
		int bar = player.getActionBar().size();
		player.gameMode.useItem(InteractionHand.MAIN_HAND);
		assertFalse(player.isUsingItem());
		refused(bar, "§cYou cannot use §4apple");

		grant("user");
		player.gameMode.useItem(InteractionHand.MAIN_HAND);
		assertTrue(player.isUsingItem());
		finishUsing();
	}

	@Test
	void consumingARestrictedFoodDoesNotStart() {
		hold(Items.GOLDEN_APPLE, 2);
		int bar = player.getActionBar().size();
		player.gameMode.useItem(InteractionHand.MAIN_HAND);
		assertFalse(player.isUsingItem());
		refused(bar, "§cYou cannot consume §4golden apple");

		grant("eater");
		player.gameMode.useItem(InteractionHand.MAIN_HAND);
		finishUsing();
		assertEquals(1, player.getMainHandItem().getCount(), "one eaten");
	}

	/** Ticks the server until the item in use is used up, so no use carries over to another test. */
	static void finishUsing() {
		// At most 100 server ticks, so a use that never ends fails the assertion instead of
		// hanging.
		for (int i = 0; i < 100 && player.isUsingItem(); i++) game.server.tick();
		assertFalse(player.isUsingItem());
	}

	static int ingots() {
		// Sums iron ingots across the main inventory, however they are split between stacks.
		return player.getInventory().items.stream().filter(s -> s.getItem() == Items.IRON_INGOT).mapToInt(ItemStack::getCount).sum();
	}

	@Test
	void pickingUpIsRefusedAndTheItemWaitsFortyTicks() {
		hold(Items.AIR, 1);
		ItemEntity item = new ItemEntity(player.level(), player.getX(), player.getY(), player.getZ(), new ItemStack(Items.IRON_INGOT, 2));
		player.level().addFreshEntity(item);
		int bar = player.getActionBar().size();
		item.playerTouch(player);
		assertFalse(item.isRemoved());
		assertEquals(0, ingots());
		refused(bar, "§cYou cannot pickup §4Iron Ingot");

		grant("collector");
		// The refused pickup leaves the item with a 40-tick delay: after 39 ticks a touch still
		// fails, and the 40th tick lets the pickup through.
		for (int i = 0; i < 39; i++) game.server.tick();
		item.playerTouch(player);
		assertFalse(item.isRemoved(), "still within the 40-tick delay");
		game.server.tick();
		item.playerTouch(player);
		assertTrue(item.isRemoved());
		assertEquals(2, ingots());
	}
}
