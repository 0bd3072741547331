/*
 * Builds a help browser in chat for the player who ran a help command. execute splits the typed
 * command into words, reads the third word as a page name and the fourth as an optional sub-page,
 * and hands off to one private builder per page. Each builder assembles one styled chat component
 * from literal pieces and sends it to that player as a single system message. Navigation keeps no
 * state: each clickable entry carries a RUN_COMMAND click event for another help command, so a
 * click re-enters execute with new words and the next page is rebuilt from scratch. Apart from the
 * player and the sub-page, the only value passed between methods is the back-to-main link built in
 * execute.
 */
package net.mcreator.restrictivecore.procedures;

import com.mojang.brigadier.context.CommandContext;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

/**
 * The class has no fields and every member is static, so nothing carries over between calls. Each
 * invocation builds its output only from the command text it receives.
 */
public class HelpMenuProcedure {
	/**
	 * This is the entry point. The command context supplies the raw typed text, and the entity is
	 * the one that should receive the page. Nothing is returned: the result is the chat message
	 * sent to the player, or no message at all.
	 */
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		// A null entity ends the call quietly before any parsing, so no message is sent anywhere.
		if (entity == null)
			return;
		// Only a ServerPlayer can be sent these pages. Any other entity fails the pattern check
		// and gets no output, and the pattern variable gives the cast player to the rest of the
		// method.
		if (entity instanceof ServerPlayer player) {
			// Parsing and page building both sit inside this try. An exception anywhere below
			// becomes a single red error line instead of propagating out of the command.
			try {
				// Trimming removes leading and trailing whitespace, and collapsing runs of spaces
				// to one keeps the word positions stable. For example, "restrictivecore  help
				// setup" becomes "restrictivecore help setup", so the split gives exactly three
				// words and no empty strings between doubled spaces.
				String rawInput = arguments.getInput().trim().replaceAll(" +", " ");
				// Word positions are fixed: index 0 is the command name, index 1 the help word,
				// index 2 the page and index 3 the sub-page. Any word after index 3 is ignored, so
				// "rc help syntax arrays extra" behaves like "rc help syntax arrays".
				String[] args = rawInput.split(" ");

				// With only two words, as in "restrictivecore help", there is no page word, so
				// this default sends the player to the main menu. The back links rely on this by
				// running the bare help command.
				String page = "main";
				// An empty string means no sub-page was given. The routers test isEmpty() on this
				// value to choose between their index page and a detail page, so it must never be
				// left null.
				String subPage = "";

				// Parse the arguments to find the current page and sub-page
				if (args.length > 2)
					page = args[2].toLowerCase();
				// Both the page and the sub-page are lowercased, so "help SYNTAX Arrays" matches
				// the same cases as "help syntax arrays". For example, "rc help keywords nall"
				// gives page "keywords" and subPage "nall", while "rc help keywords" leaves
				// subPage empty.
				if (args.length > 3)
					subPage = args[3].toLowerCase();

				// This link is built once per call and passed to every page builder that needs a
				// way home. It starts with a newline so it always sits on its own line below the
				// page body. Clicking it runs the bare help command, which parses to page "main",
				// and the hover text explains this before the click. Only one page is sent per
				// call, so this instance is appended to at most one message.
				MutableComponent backToMain = Component.literal("\n[◀ Back to Main Menu]")
						.withStyle(style -> style.withColor(ChatFormatting.RED).withBold(true).withClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/restrictivecore help"))
								.withHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, Component.literal("Return to the main help menu"))));

				// Each arm of this switch on the lowercased page calls exactly one builder.
				// Builders that take subPage do their own second-level routing. Builders without a
				// subPage parameter ignore any fourth word, so "help setup extra" still shows the
				// setup page.
				switch (page) {
					// The main menu is the only page built without backToMain, because it is where
					// that link leads.
					case "main" -> {
						sendMainMenu(player);
					}

					// Setup has no sub-pages. Its copy links are the only place in this class that
					// hands config file paths to the player.
					case "setup" -> {
						sendSetupMenu(player, backToMain);
					}

					// Syntax passes subPage through, so "help syntax wildcards" reaches a detail
					// page inside sendSyntaxMenu rather than a separate case here.
					case "syntax" -> {
						sendSyntaxMenu(player, subPage, backToMain);
					}

					case "items" -> {
						sendItemsMenu(player, backToMain);
					}

					case "blocks" -> {
						sendBlocksMenu(player, backToMain);
					}

					// Keywords passes subPage too, so words such as "all", "nall" or "conditions"
					// are resolved inside sendKeywordsMenu.
					case "keywords" -> {
						sendKeywordsMenu(player, subPage, backToMain);
					}

					case "cmd_gen" -> {
						sendCmdGenMenu(player, backToMain);
					}

					// Page names with underscores, such as cmd_ins, must be typed exactly as
					// written. They are the strings the main menu's click events send, and a
					// renamed case would break those links.
					case "cmd_ins" -> {
						sendCmdInsMenu(player, subPage, backToMain);
					}

					case "cmd_dbg" -> {
						sendCmdDbgMenu(player, backToMain);
					}

					// Compat routes its own "menu" and "process" detail pages from subPage.
					case "compat" -> {
						sendCompatMenu(player, subPage, backToMain);
					}

					case "messages" -> {
						sendMessagesMenu(player, backToMain);
					}

					// The main menu does not list placeholders. Players reach this page from the
					// messages page, and its own back link leads to messages rather than to main.
					case "placeholders" -> {
						sendPlaceholdersMenu(player, subPage, backToMain);
					}

					// Any unmatched page word, including a typo, gets a red notice with the
					// back-to-main link appended, so the player can recover with one click.
					default -> {
						player.sendSystemMessage(Component.literal("Unknown help page.").withStyle(ChatFormatting.RED).append(backToMain));
					}
				}
			} catch (Exception e) {
				// Every Exception from parsing or building is caught here. The reply is fixed text
				// and the exception itself is not reported, so the cause of a failure never
				// reaches the player.
				player.sendSystemMessage(Component.literal("Error executing help command.").withStyle(ChatFormatting.RED));
			}
		}
	}

	// ==========================================
	// === MAIN MENU ROUTER
	// ==========================================
	private static void sendMainMenu(ServerPlayer player) {
		// The root is an unstyled empty component, so each appended piece keeps only its own
		// formatting and nothing leaks between siblings. Entries use the lambda form of withStyle
		// because a click event cannot be set through the ChatFormatting overload. Each click
		// command names one case of the switch in execute, so a case renamed there without
		// changing the command here makes that link show "Unknown help page."
		MutableComponent mainMenu = Component.empty().append(Component.literal("\n==== Restrictive Core Help ====\n").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD))
				.append(Component.literal("Select a category below to learn more:\n\n").withStyle(ChatFormatting.GRAY))
				.append(Component.literal(" [▶] Setup & Live Updates\n").withStyle(style -> style.withColor(ChatFormatting.GREEN).withClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/restrictivecore help setup"))))
				.append(Component.literal(" [▶] JSON Syntax & Formatting\n").withStyle(style -> style.withColor(ChatFormatting.DARK_GREEN).withClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/restrictivecore help syntax"))))
				.append(Component.literal(" [▶] Item Restrictions\n").withStyle(style -> style.withColor(ChatFormatting.AQUA).withClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/restrictivecore help items"))))
				.append(Component.literal(" [▶] Block Restrictions\n").withStyle(style -> style.withColor(ChatFormatting.AQUA).withClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/restrictivecore help blocks"))))
				.append(Component.literal(" [▶] Keywords, Tags & Conditions\n").withStyle(style -> style.withColor(ChatFormatting.LIGHT_PURPLE).withClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/restrictivecore help keywords"))))
				.append(Component.literal(" [▶] Deny Messages & Tooltips\n").withStyle(style -> style.withColor(ChatFormatting.DARK_PURPLE).withClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/restrictivecore help messages"))))
				.append(Component.literal(" [▶] Commands: Generation\n").withStyle(style -> style.withColor(ChatFormatting.YELLOW).withClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/restrictivecore help cmd_gen"))))
				.append(Component.literal(" [▶] Commands: Inspecting\n").withStyle(style -> style.withColor(ChatFormatting.YELLOW).withClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/restrictivecore help cmd_ins"))))
				.append(Component.literal(" [▶] Commands: Debugging\n").withStyle(style -> style.withColor(ChatFormatting.YELLOW).withClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/restrictivecore help cmd_dbg"))))
				.append(Component.literal(" [▶] Compatibility & Custom UIs\n").withStyle(style -> style.withColor(ChatFormatting.GOLD).withClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/restrictivecore help compat"))))
				.append(Component.literal("\n==============================\n").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD));
		// The whole menu goes out as one system message, so its lines arrive together and the
		// embedded newlines do the line breaking.
		player.sendSystemMessage(mainMenu);
	}

	// ==========================================
	// === SETUP & FILES
	// ==========================================
	private static void sendSetupMenu(ServerPlayer player, MutableComponent backToMain) {
		// Headings use the ChatFormatting form of withStyle to apply colour and bold to that piece
		// alone. The two copy links at the end use COPY_TO_CLIPBOARD, which puts the relative path
		// text into the player's clipboard instead of running a command. These are the same file
		// names the items and blocks pages tell the player to edit.
		MutableComponent setupMenu = Component.empty()
				.append(Component.literal("\n--- Setup & Updates ---\n").withStyle(ChatFormatting.GREEN, ChatFormatting.BOLD))
				.append(Component.literal("Restrictive Core is controlled via JSON files in your config folder. No code required.\n\n").withStyle(ChatFormatting.WHITE))
				.append(Component.literal("WARNING: ").withStyle(ChatFormatting.RED, ChatFormatting.BOLD))
				.append(Component.literal("Generated files come with examples (like restricting Diamond Swords). You MUST remove them or change their restriction to \"none\" before releasing your modpack!\n\n").withStyle(ChatFormatting.WHITE))
				.append(Component.literal("Live Updates: ").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD))
				.append(Component.literal("Run ").withStyle(ChatFormatting.WHITE))
				.append(Component.literal("/reload").withStyle(ChatFormatting.GREEN))
				.append(Component.literal(" in-game to apply any JSON changes instantly without restarting!\n\n").withStyle(ChatFormatting.WHITE))
				.append(Component.literal("[Copy Block Config Path]\n").withStyle(style -> style.withColor(ChatFormatting.YELLOW).withUnderlined(true).withClickEvent(new ClickEvent(ClickEvent.Action.COPY_TO_CLIPBOARD, "config/restrictive_core/block_restrictions.json"))))
				.append(Component.literal("[Copy Item Config Path]").withStyle(style -> style.withColor(ChatFormatting.YELLOW).withUnderlined(true).withClickEvent(new ClickEvent(ClickEvent.Action.COPY_TO_CLIPBOARD, "config/restrictive_core/item_restrictions.json")))).append(backToMain);
		// backToMain was appended as the last sibling, so the return link appears directly under
		// the item path link.
		player.sendSystemMessage(setupMenu);
	}

	// ==========================================
	// === SYNTAX ROUTER & SUB-PAGES
	// ==========================================
	private static void sendSyntaxMenu(ServerPlayer player, String subPage, MutableComponent backToMain) {
		// This link is built before the branch because every detail page and the unknown-sub-page
		// notice append it. Together these give a two-level path: detail page, then syntax index,
		// then main menu.
		MutableComponent backToSyntax = Component.literal("\n[◀ Back to Syntax]").withStyle(style -> style.withColor(ChatFormatting.RED).withBold(true).withClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/restrictivecore help syntax")));
		// An empty subPage means the command stopped at "help syntax". The index is shown, and
		// backToMain is its only exit link.
		if (subPage.isEmpty()) {
			// Each topic's click command adds the fourth word that one case of the switch below
			// expects. For example, clicking the wildcards entry runs "help syntax wildcards", and
			// execute then sets subPage to "wildcards".
			MutableComponent syntaxMenu = Component.empty().append(Component.literal("\n--- JSON Syntax & Formatting ---\n").withStyle(ChatFormatting.DARK_GREEN, ChatFormatting.BOLD))
					.append(Component.literal("Click a topic to learn about our advanced syntax features:\n\n").withStyle(ChatFormatting.WHITE)).append(Component.literal(" [▶] Arrays (Grouping items & conditions)\n").withStyle(style -> style.withColor(ChatFormatting.AQUA).withClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/restrictivecore help syntax arrays"))))
					.append(Component.literal(" [▶] Wildcards & Exclusions (* and -)\n").withStyle(style -> style.withColor(ChatFormatting.AQUA).withClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/restrictivecore help syntax wildcards"))))
					.append(Component.literal(" [▶] Condition Inversions (!)\n").withStyle(style -> style.withColor(ChatFormatting.AQUA).withClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/restrictivecore help syntax inversions"))))
					.append(Component.literal(" [▶] Comments (#)\n").withStyle(style -> style.withColor(ChatFormatting.AQUA).withClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/restrictivecore help syntax comments")))).append(backToMain);
			player.sendSystemMessage(syntaxMenu);
		} else {
			// subPage was already lowercased in execute, so these lowercase cases match any
			// capitalisation the player typed.
			switch (subPage) {
				// The bracketed JSON form is shown as literal text. Its inner quotes are escaped
				// in Java so the player sees them exactly as they would appear in a config file.
				case "arrays" -> {
					MutableComponent arraysMenu = Component.empty().append(Component.literal("\n--- Syntax: Arrays [ ] ---\n").withStyle(ChatFormatting.DARK_GREEN, ChatFormatting.BOLD)).append(Component.literal("You can pass multiple items or conditions into a single block to save space.\n\n").withStyle(ChatFormatting.WHITE))
							.append(Component.literal("Instead of one string, use brackets: ").withStyle(ChatFormatting.GRAY)).append(Component.literal("[\"minecraft:iron_pickaxe\", \"minecraft:iron_axe\"]\n\n").withStyle(ChatFormatting.AQUA)).append(Component.literal("This applies to \"registry_name\", \"condition\", and \"restrictions\". If multiple conditions are provided, the player must meet ALL of them to bypass the lock.\n").withStyle(ChatFormatting.GRAY)).append(backToSyntax);
					player.sendSystemMessage(arraysMenu);
				}

				// The quoted registry names are display text only. This method does not read,
				// match or validate any config entry.
				case "wildcards" -> {
					MutableComponent wildcardsMenu = Component.empty().append(Component.literal("\n--- Syntax: Wildcards (*) & Exclusions (-) ---\n").withStyle(ChatFormatting.DARK_GREEN, ChatFormatting.BOLD))
							.append(Component.literal("Wildcards:\n").withStyle(ChatFormatting.AQUA)).append(Component.literal("You can restrict an entire mod's contents by utilizing an asterisk. Example: ").withStyle(ChatFormatting.GRAY)).append(Component.literal("\"create:*\"\n\n").withStyle(ChatFormatting.WHITE))
							.append(Component.literal("Exclusions:\n").withStyle(ChatFormatting.AQUA)).append(Component.literal("If you restrict a wildcard or a tag, you can exclude specific items from it by prepending a minus sign to the registry name. Example: ").withStyle(ChatFormatting.GRAY)).append(Component.literal("\"-create:andesite_alloy\"\n").withStyle(ChatFormatting.WHITE))
							.append(Component.literal("This functions similarly to the \"none\" keyword, but takes effect within the same line definition.\n").withStyle(ChatFormatting.GRAY)).append(backToSyntax);
					player.sendSystemMessage(wildcardsMenu);
				}

				// The inversion example is plain chat text. The exclamation mark is not
				// interpreted anywhere in this class.
				case "inversions" -> {
					MutableComponent inversionsMenu = Component.empty().append(Component.literal("\n--- Syntax: Condition Inversions (!) ---\n").withStyle(ChatFormatting.DARK_GREEN, ChatFormatting.BOLD)).append(Component.literal("You can require a player to lack a specific condition by prepending an exclamation mark.\n\n").withStyle(ChatFormatting.WHITE)).append(Component.literal("Example: ").withStyle(ChatFormatting.GRAY))
							.append(Component.literal("\"!iron_banned\"\n\n").withStyle(ChatFormatting.AQUA)).append(Component.literal("The item remains restricted as long as the player possesses the 'iron_banned' tag set to true. Useful for dynamic penalty systems.\n").withStyle(ChatFormatting.GRAY)).append(backToSyntax);
					player.sendSystemMessage(inversionsMenu);
				}

				// The hash-prefixed example is likewise just a literal line of chat. No parsing of
				// comments happens here.
				case "comments" -> {
					MutableComponent commentsMenu = Component.empty().append(Component.literal("\n--- Syntax: Comments (#) ---\n").withStyle(ChatFormatting.DARK_GREEN, ChatFormatting.BOLD)).append(Component.literal("While standard JSON does not support comments, the Restrictive Core parser does.\n\n").withStyle(ChatFormatting.WHITE))
							.append(Component.literal("To annotate your configurations, include a string starting with a hashtag anywhere within an object block.\n\n").withStyle(ChatFormatting.GRAY)).append(Component.literal("Example: ").withStyle(ChatFormatting.WHITE))
							.append(Component.literal("# Restricts the diamond sword prior to stage 4\n").withStyle(ChatFormatting.AQUA)).append(backToSyntax);
					player.sendSystemMessage(commentsMenu);
				}

				// An unknown syntax sub-page gets a notice that points back to the syntax index,
				// not to main, so the player stays one click from the valid topics.
				default -> player.sendSystemMessage(Component.literal("Unknown syntax sub-page.").withStyle(ChatFormatting.RED).append(backToSyntax));
			}
		}
	}

	// ==========================================
	// === ITEMS MENU
	// ==========================================
	private static void sendItemsMenu(ServerPlayer player, MutableComponent backToMain) {
		// The items page is a flat list with no sub-pages. Each keyword is a gold piece followed
		// by a grey description ending in a newline, so every keyword takes exactly one line. To
		// add a keyword, append another such pair before backToMain so the return link stays last.
		MutableComponent itemsMenu = Component.empty().append(Component.literal("\n--- Item Restrictions ---\n").withStyle(ChatFormatting.AQUA, ChatFormatting.BOLD)).append(Component.literal("Add these keywords to the \"restrictions\" array in item_restrictions.json:\n\n").withStyle(ChatFormatting.WHITE))
				.append(Component.literal("• use").withStyle(ChatFormatting.GOLD)).append(Component.literal(" - Prevents right-click usage\n").withStyle(ChatFormatting.GRAY)).append(Component.literal("• consume").withStyle(ChatFormatting.GOLD)).append(Component.literal(" - Prevents eating/drinking\n").withStyle(ChatFormatting.GRAY)).append(Component.literal("• drop").withStyle(ChatFormatting.GOLD)).append(Component.literal(" - Prevents dropping item\n").withStyle(ChatFormatting.GRAY))
				.append(Component.literal("• pickup").withStyle(ChatFormatting.GOLD)).append(Component.literal(" - Prevents picking up item\n").withStyle(ChatFormatting.GRAY)).append(Component.literal("• equip").withStyle(ChatFormatting.GOLD)).append(Component.literal(" - Prevents wearing armor/curios\n").withStyle(ChatFormatting.GRAY)).append(Component.literal("• swing").withStyle(ChatFormatting.GOLD)).append(Component.literal(" - Prevents left-click swinging\n").withStyle(ChatFormatting.GRAY))
				.append(Component.literal("• craft").withStyle(ChatFormatting.GOLD)).append(Component.literal(" - Prevents crafting the item\n").withStyle(ChatFormatting.GRAY)).append(Component.literal("• smelt / process").withStyle(ChatFormatting.GOLD)).append(Component.literal(" - Prevents processing in machines\n").withStyle(ChatFormatting.GRAY))
				.append(Component.literal("• smith").withStyle(ChatFormatting.GOLD)).append(Component.literal(" - Prevents smithing the item\n").withStyle(ChatFormatting.GRAY)).append(backToMain);
		// The list is sent as one message like every other page.
		player.sendSystemMessage(itemsMenu);
	}

	// ==========================================
	// === BLOCKS MENU
	// ==========================================
	private static void sendBlocksMenu(ServerPlayer player, MutableComponent backToMain) {
		// The blocks page uses the same gold-then-grey pairing as the items page, but names the
		// block config file and lists three keywords.
		MutableComponent blocksMenu = Component.empty().append(Component.literal("\n--- Block Restrictions ---\n").withStyle(ChatFormatting.AQUA, ChatFormatting.BOLD)).append(Component.literal("Add these keywords to the \"restrictions\" array in block_restrictions.json:\n\n").withStyle(ChatFormatting.WHITE))
				.append(Component.literal("• use").withStyle(ChatFormatting.GOLD)).append(Component.literal(" - Prevents interaction (levers, doors, etc.)\n").withStyle(ChatFormatting.GRAY)).append(Component.literal("• break").withStyle(ChatFormatting.GOLD)).append(Component.literal(" - Prevents mining/destroying\n").withStyle(ChatFormatting.GRAY))
				.append(Component.literal("• place").withStyle(ChatFormatting.GOLD)).append(Component.literal(" - Prevents placing the block\n").withStyle(ChatFormatting.GRAY)).append(backToMain);
		player.sendSystemMessage(blocksMenu);
	}

	// ==========================================
	// === KEYWORDS ROUTER & SUB-PAGES
	// ==========================================
	private static void sendKeywordsMenu(ServerPlayer player, String subPage, MutableComponent backToMain) {
		// Keyword detail pages use this back link. It runs "help keywords" with no fourth word,
		// which lands on the index branch just below.
		MutableComponent backToKeywords = Component.literal("\n[◀ Back to Keywords]").withStyle(style -> style.withColor(ChatFormatting.RED).withBold(true).withClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/restrictivecore help keywords")));
		// An empty subPage shows the overview, and any fourth word goes to the switch.
		if (subPage.isEmpty()) {
			// Each underlined entry pairs a RUN_COMMAND click with a "View details" hover, and the
			// underline is the cue the header text mentions. The Tags section has no click event
			// and no detail page. The "Conditions (Progression)" label opens the sub-page named
			// "conditions", so its click word must match that switch case.
			MutableComponent menu = Component.empty().append(Component.literal("\n--- Keywords, Tags & Conditions ---\n").withStyle(ChatFormatting.LIGHT_PURPLE, ChatFormatting.BOLD)).append(Component.literal("Shortcut Keywords: ").withStyle(ChatFormatting.WHITE)).append(Component.literal("(Click underlined for details)\n").withStyle(ChatFormatting.GRAY)).append(Component.literal("• \"all\"").withStyle(style -> style.withColor(ChatFormatting.GOLD).withUnderlined(true).withClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/restrictivecore help keywords all")).withHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, Component.literal("View details"))))).append(Component.literal(" - Applies every restriction.\n").withStyle(ChatFormatting.GRAY))
					.append(Component.literal("• \"nall\"").withStyle(style -> style.withColor(ChatFormatting.GOLD).withUnderlined(true).withClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/restrictivecore help keywords nall")).withHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, Component.literal("View details"))))).append(Component.literal(" - (Not All). Applies all restrictions excluding drop, pickup, and obtain.\n").withStyle(ChatFormatting.GRAY)).append(Component.literal("• \"none\"").withStyle(style -> style.withColor(ChatFormatting.GOLD).withUnderlined(true).withClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/restrictivecore help keywords none")).withHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, Component.literal("View details"))))).append(Component.literal(" - Exempts an item from restrictions. Useful for whitelisting specific items within a tag.\n\n").withStyle(ChatFormatting.GRAY))
					.append(Component.literal("• \"obtain\"").withStyle(style -> style.withColor(ChatFormatting.GOLD).withUnderlined(true).withClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/restrictivecore help keywords obtain")).withHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, Component.literal("View details"))))).append(Component.literal(" - Applies crafting, smelting, and smithing restrictions simultaneously (Items only).\n\n").withStyle(ChatFormatting.GRAY)).append(Component.literal("Tags:\n").withStyle(ChatFormatting.WHITE)).append(Component.literal("Entire groups can be restricted using tags in the registry name. Example: ").withStyle(ChatFormatting.GRAY)).append(Component.literal("\"#minecraft:logs\"\n\n").withStyle(ChatFormatting.AQUA))
					.append(Component.literal("Conditions (Progression): ").withStyle(style -> style.withColor(ChatFormatting.WHITE).withUnderlined(true).withClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/restrictivecore help keywords conditions")).withHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, Component.literal("View details"))))).append(Component.literal("\nIncluding a ").withStyle(ChatFormatting.GRAY)).append(Component.literal("\"condition\"").withStyle(ChatFormatting.AQUA)).append(Component.literal(" key evaluates the player's NBT/Component data. It must evaluate to a boolean. Updating this data enables natural modpack progression.\n").withStyle(ChatFormatting.GRAY)).append(backToMain);
			player.sendSystemMessage(menu);
		} else {
			// These sub-page names match the click commands in the overview: all, conditions,
			// nall, none and obtain. A word the overview never links, such as "tags", falls to the
			// default notice.
			switch (subPage) {
				case "all" -> {
					MutableComponent allMenu = Component.empty().append(Component.literal("\n--- Deep Dive: all ---\n").withStyle(ChatFormatting.LIGHT_PURPLE, ChatFormatting.BOLD)).append(Component.literal("The comprehensive restriction keyword.\n\n").withStyle(ChatFormatting.WHITE))
							.append(Component.literal("For Items:\n").withStyle(ChatFormatting.AQUA)).append(Component.literal("Prevents using, swinging, equipping, crafting, smelting, smithing, dropping, and picking up. Items obtained cannot be removed from the inventory.\n\n").withStyle(ChatFormatting.GRAY)).append(Component.literal("For Blocks:\n").withStyle(ChatFormatting.AQUA)).append(Component.literal("Prevents placing, breaking, and interacting.\n").withStyle(ChatFormatting.GRAY)).append(backToKeywords);
					player.sendSystemMessage(allMenu);
				}

				case "conditions" -> {
					// The example is a Java string joined from four literals with embedded
					// newlines. It is never executed, only offered through the copy link below, so
					// the clipboard receives a few lines of sample code. Its key "stage_four"
					// matches the condition shown in the page text.
					String codeExample = "// Example: Setting progression data on the Player\n" + "CompoundTag playerData = _player.getPersistentData();\n\n" + "// Set condition to true to bypass restriction\n" + "playerData.putBoolean(\"stage_four\", true);";
					// When clicked, COPY_TO_CLIPBOARD puts codeExample in the player's clipboard,
					// and the hover tells the player this before the click. The codeExample
					// variable is captured by the style lambda, which is allowed because it is
					// effectively final.
					MutableComponent condMenu = Component.empty().append(Component.literal("\n--- Deep Dive: Conditions ---\n").withStyle(ChatFormatting.LIGHT_PURPLE, ChatFormatting.BOLD)).append(Component.literal("Conditions lock items behind state progression. Including ").withStyle(ChatFormatting.WHITE)).append(Component.literal("\"condition\": \"stage_four\"").withStyle(ChatFormatting.AQUA)).append(Component.literal(" restricts the item until the player's data contains a boolean named \"stage_four\" set to true.\n\n").withStyle(ChatFormatting.WHITE))
							.append(Component.literal("[Copy Java Code Example]\n").withStyle(style -> style.withColor(ChatFormatting.GREEN).withUnderlined(true).withClickEvent(new ClickEvent(ClickEvent.Action.COPY_TO_CLIPBOARD, codeExample)).withHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, Component.literal("Copy Java code to clipboard")))))
							.append(backToKeywords);
					player.sendSystemMessage(condMenu);
				}

				// The nall page restates which actions the keyword leaves out. It is text only and
				// does not check the restriction logic it describes.
				case "nall" -> {
					MutableComponent nallMenu = Component.empty().append(Component.literal("\n--- Deep Dive: nall ---\n").withStyle(ChatFormatting.LIGHT_PURPLE, ChatFormatting.BOLD)).append(Component.literal("Short for \"Not All\". Applies every restriction excluding drop, pickup, and obtain rules (craft, smelt, smith).\n\n").withStyle(ChatFormatting.GOLD)).append(Component.literal("Use Case:\n").withStyle(ChatFormatting.AQUA))
							.append(Component.literal("Unlike \"all\", \"nall\" prevents item utilization (usage, equipment) but allows players to safely move or discard the item in their environment.\n").withStyle(ChatFormatting.WHITE)).append(backToKeywords);
					player.sendSystemMessage(nallMenu);
				}

				// The none page builds its example from alternating white and grey pieces, so the
				// tag and registry names stand out from the sentence around them.
				case "none" -> {
					MutableComponent noneMenu = Component.empty().append(Component.literal("\n--- Deep Dive: none ---\n").withStyle(ChatFormatting.LIGHT_PURPLE, ChatFormatting.BOLD)).append(Component.literal("The exemption rule. Explicitly clears all restrictions for a specific target.\n\n").withStyle(ChatFormatting.WHITE)).append(Component.literal("Use Case:\n").withStyle(ChatFormatting.AQUA)).append(Component.literal("If the ").withStyle(ChatFormatting.WHITE)).append(Component.literal("\"#minecraft:swords\"").withStyle(ChatFormatting.GRAY)).append(Component.literal(" tag is restricted, but the Wooden Sword should remain accessible, create an entry for ").withStyle(ChatFormatting.WHITE)).append(Component.literal("\"minecraft:wooden_sword\"").withStyle(ChatFormatting.GRAY)).append(Component.literal(" and assign its restriction to \"none\". This overrides the broader tag restriction.\n").withStyle(ChatFormatting.WHITE)).append(backToKeywords);
					player.sendSystemMessage(noneMenu);
				}

				// The obtain page is one static block ending in the shared back-to-keywords link.
				case "obtain" -> {
					MutableComponent obtainMenu = Component.empty().append(Component.literal("\n--- Deep Dive: obtain ---\n").withStyle(ChatFormatting.LIGHT_PURPLE, ChatFormatting.BOLD)).append(Component.literal("Applies crafting, smelting, and smithing restrictions collectively.\n\n").withStyle(ChatFormatting.WHITE)).append(Component.literal("Use Case:\n").withStyle(ChatFormatting.AQUA)).append(Component.literal("Ideal for items intended to be found via loot or trading, strictly prohibiting players from manufacturing the item directly.\n").withStyle(ChatFormatting.GRAY)).append(backToKeywords);
					player.sendSystemMessage(obtainMenu);
				}

				// An unknown keyword sub-page gets a notice that returns to the keywords overview,
				// not to main.
				default -> player.sendSystemMessage(Component.literal("Unknown keyword sub-page.").withStyle(ChatFormatting.RED).append(backToKeywords));
			}
		}
	}

	// ==========================================
	// === COMMANDS: GENERATION
	// ==========================================
	private static void sendCmdGenMenu(ServerPlayer player, MutableComponent backToMain) {
		// The generate page is static text. Its target list is one literal with embedded newlines
		// and bullets, so it renders as five lines without needing separate components.
		MutableComponent genMenu = Component.empty().append(Component.literal("\n--- Command: Generate ---\n").withStyle(ChatFormatting.YELLOW, ChatFormatting.BOLD)).append(Component.literal("Usage: ").withStyle(ChatFormatting.WHITE)).append(Component.literal("/rc generate [target]\n\n").withStyle(ChatFormatting.GOLD)).append(Component.literal("Generates default configuration files if they are missing. Specifying a target restricts generation to that particular file:\n\n").withStyle(ChatFormatting.GRAY)).append(Component.literal("• items\n• blocks\n• interfaces\n• placeholders\n• all").withStyle(ChatFormatting.AQUA)).append(backToMain);
		player.sendSystemMessage(genMenu);
	}

	// ==========================================
	// === COMMANDS: INSPECTING ROUTER
	// ==========================================
	private static void sendCmdInsMenu(ServerPlayer player, String subPage, MutableComponent backToMain) {
		// This router uses an if/else-if chain instead of a switch and compares subPage with
		// equals against the two detail names.
		if (subPage.isEmpty()) {
			// The two section links sit at the top, followed by the target and modifier lists.
			// "data" and "admin" are the fourth words their click commands supply, matching the
			// equals tests below.
			MutableComponent insMenu = Component.empty().append(Component.literal("\n--- Command: Inspect ---\n").withStyle(ChatFormatting.YELLOW, ChatFormatting.BOLD)).append(Component.literal("Usage: ").withStyle(ChatFormatting.WHITE)).append(Component.literal("/rc inspect <target> <modifier>\n\n").withStyle(ChatFormatting.GOLD)).append(Component.literal(" [▶] Reading Data/NBT Output\n").withStyle(style -> style.withColor(ChatFormatting.LIGHT_PURPLE).withBold(true).withClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/restrictivecore help cmd_ins data")))).append(Component.literal(" [▶] Admin Commands\n\n").withStyle(style -> style.withColor(ChatFormatting.LIGHT_PURPLE).withBold(true).withClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/restrictivecore help cmd_ins admin"))))
					.append(Component.literal("Targets:\n").withStyle(ChatFormatting.AQUA)).append(Component.literal("• holding").withStyle(ChatFormatting.GOLD)).append(Component.literal(" (Item in main hand)\n").withStyle(ChatFormatting.GRAY)).append(Component.literal("• looking").withStyle(ChatFormatting.GOLD)).append(Component.literal(" (Targeted block)\n").withStyle(ChatFormatting.GRAY)).append(Component.literal("• registry <id>").withStyle(ChatFormatting.GOLD)).append(Component.literal(" (Specific namespace identifier)\n\n").withStyle(ChatFormatting.GRAY)).append(Component.literal("Modifiers:\n").withStyle(ChatFormatting.AQUA)).append(Component.literal("• nbt / component").withStyle(ChatFormatting.WHITE)).append(Component.literal(" (holding/looking only)\n").withStyle(ChatFormatting.GRAY))
					.append(Component.literal("• recipe").withStyle(ChatFormatting.WHITE)).append(Component.literal(" (Displays recipes)\n").withStyle(ChatFormatting.GRAY)).append(Component.literal("• stats").withStyle(ChatFormatting.WHITE)).append(Component.literal(" (Damage, resistances, etc.)\n").withStyle(ChatFormatting.GRAY)).append(Component.literal("• state").withStyle(ChatFormatting.WHITE)).append(Component.literal(" (looking only - block states)\n").withStyle(ChatFormatting.GRAY)).append(Component.literal("• xyz").withStyle(ChatFormatting.WHITE)).append(Component.literal(" (looking only - spatial coordinates)\n").withStyle(ChatFormatting.GRAY)).append(Component.literal("• uuid").withStyle(ChatFormatting.WHITE)).append(Component.literal(" (looking only - entity/block UUID)\n").withStyle(ChatFormatting.GRAY)).append(Component.literal("• tier").withStyle(ChatFormatting.WHITE)).append(Component.literal(" (looking only - required tool tier)\n").withStyle(ChatFormatting.GRAY)).append(Component.literal("• loot").withStyle(ChatFormatting.WHITE)).append(Component.literal(" (looking only - associated loot table)\n").withStyle(ChatFormatting.GRAY)).append(backToMain);
			player.sendSystemMessage(insMenu);
		} else if (subPage.equals("admin")) {
			// The admin page builds its own back link inline, pointing at "help cmd_ins" instead
			// of backToMain, so the player returns to the inspect page first.
			MutableComponent adminMenu = Component.empty().append(Component.literal("\n--- Admin Commands ---\n").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD)).append(Component.literal("/rc grant <player> <condition>\n").withStyle(ChatFormatting.AQUA)).append(Component.literal("Unlocks a restriction condition for a specified player.\n\n").withStyle(ChatFormatting.GRAY)).append(Component.literal("/rc revoke <player> <condition>\n").withStyle(ChatFormatting.AQUA))
					.append(Component.literal("Revokes a restriction condition for a specified player.\n\n").withStyle(ChatFormatting.GRAY)).append(Component.literal("/rc check player <player> <condition>\n").withStyle(ChatFormatting.AQUA)).append(Component.literal("Verifies if a player has a particular condition active.\n\n").withStyle(ChatFormatting.GRAY)).append(Component.literal("/rc check item\n").withStyle(ChatFormatting.AQUA)).append(Component.literal("Analyzes the currently held item and outputs its applied JSON restrictions.\n").withStyle(ChatFormatting.GRAY)).append(Component.literal("\n[◀ Back to Inspecting]").withStyle(style -> style.withColor(ChatFormatting.RED).withBold(true).withClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/restrictivecore help cmd_ins"))));
			player.sendSystemMessage(adminMenu);
		} else if (subPage.equals("data")) {
			// The data page uses the same inline back link to "help cmd_ins" as the admin page.
			// Its text explains that condition data is read from the player, not from the item.
			MutableComponent dataMenu = Component.empty().append(Component.literal("\n--- Reading Data & NBT ---\n").withStyle(ChatFormatting.YELLOW, ChatFormatting.BOLD)).append(Component.literal("Executing ").withStyle(ChatFormatting.WHITE)).append(Component.literal("/rc inspect holding nbt").withStyle(ChatFormatting.GOLD)).append(Component.literal(" prints the raw data parameters of the item.\n\n").withStyle(ChatFormatting.WHITE)).append(Component.literal("Conditions context:\n").withStyle(ChatFormatting.AQUA)).append(Component.literal("Condition tags assess the PLAYER's data structure, not the item's data. Inspecting the item will not yield progression state. Progression Booleans (e.g., \"stage_four\") must be granted via commands or external progression frameworks.\n").withStyle(ChatFormatting.GRAY)).append(Component.literal("\n[◀ Back to Inspecting]").withStyle(style -> style.withColor(ChatFormatting.RED).withBold(true).withClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/restrictivecore help cmd_ins"))));
			player.sendSystemMessage(dataMenu);
		}
	}

	// ==========================================
	// === COMMANDS: DEBUGGING
	// ==========================================
	private static void sendCmdDbgMenu(ServerPlayer player, MutableComponent backToMain) {
		// The debug page is static text that describes the validator. Nothing here runs the
		// validator or reads any file.
		MutableComponent dbgMenu = Component.empty().append(Component.literal("\n--- Command: Debug ---\n").withStyle(ChatFormatting.YELLOW, ChatFormatting.BOLD)).append(Component.literal("Usage: ").withStyle(ChatFormatting.WHITE)).append(Component.literal("/rc debug <target>\n\n").withStyle(ChatFormatting.GOLD)).append(Component.literal("Runs a highly advanced JSON validator to check your files for errors.\n\n").withStyle(ChatFormatting.WHITE))
				.append(Component.literal("Features:\n").withStyle(ChatFormatting.AQUA)).append(Component.literal("• Safe Comment Parsing: ").withStyle(ChatFormatting.GOLD)).append(Component.literal("Filters out \"#\" comments without breaking line numbers.\n").withStyle(ChatFormatting.GRAY)).append(Component.literal("• Syntax Checking: ").withStyle(ChatFormatting.GOLD)).append(Component.literal("Catches missing brackets, commas, or quotes.\n").withStyle(ChatFormatting.GRAY)).append(Component.literal("• Semantic Validation: ").withStyle(ChatFormatting.GOLD)).append(Component.literal("Catches missing fields, spelling mistakes, or cross-contamination (e.g., item keywords in block configs).\n\n").withStyle(ChatFormatting.GRAY)).append(Component.literal("Targets:\n").withStyle(ChatFormatting.AQUA)).append(Component.literal("• items\n• blocks\n• interfaces\n• placeholders\n").withStyle(ChatFormatting.WHITE)).append(backToMain);
		player.sendSystemMessage(dbgMenu);
	}

	// ==========================================
	// === COMPAT ROUTER & SUB-PAGES
	// ==========================================
	private static void sendCompatMenu(ServerPlayer player, String subPage, MutableComponent backToMain) {
		// The compat router is shaped like the inspect router: an empty subPage shows the
		// overview, while "menu" and "process" show detail pages.
		if (subPage.isEmpty()) {
			// Two links lead deeper. The purple menu_name heading runs "help compat menu", and the
			// underlined smelt-vs-process text runs "help compat process". The copy link puts the
			// custom interfaces config path in the player's clipboard.
			MutableComponent compatMenu = Component.empty().append(Component.literal("\n--- Compatibility & UIs ---\n").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD)).append(Component.literal("Smart Grid Detection Natively Active: ").withStyle(ChatFormatting.GREEN, ChatFormatting.BOLD)).append(Component.literal("Vanilla processing units (furnaces, smithing, grids) and the vast majority of modded standardized grids are restricted natively.\n\n").withStyle(ChatFormatting.WHITE)).append(Component.literal(" [▶] Context: Defining \"menu_name\"\n").withStyle(style -> style.withColor(ChatFormatting.LIGHT_PURPLE).withBold(true).withClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/restrictivecore help compat menu"))))
					.append(Component.literal("\nFor specialized processing blocks, configure ").withStyle(ChatFormatting.GRAY)).append(Component.literal("custom_interfaces.json:\n").withStyle(ChatFormatting.YELLOW)).append(Component.literal("• menu_name:").withStyle(ChatFormatting.AQUA)).append(Component.literal(" The registry identifier of the UI Menu Type.\n").withStyle(ChatFormatting.GRAY)).append(Component.literal("• interface_type:").withStyle(ChatFormatting.AQUA)).append(Component.literal(" Acceptable values: \"craft\", \"smithing\", or compare: ").withStyle(ChatFormatting.GRAY)).append(Component.literal("[\"smelt\" vs \"process\"]\n").withStyle(style -> style.withColor(ChatFormatting.YELLOW).withUnderlined(true).withClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/restrictivecore help compat process"))))
					.append(Component.literal("• output_slots:").withStyle(ChatFormatting.AQUA)).append(Component.literal(" Integer array defining output slot indexing. Required solely for crafting/smithing UI overrides.\n\n").withStyle(ChatFormatting.GRAY)).append(Component.literal("[Copy Custom UIs Path]\n").withStyle(style -> style.withColor(ChatFormatting.YELLOW).withUnderlined(true).withClickEvent(new ClickEvent(ClickEvent.Action.COPY_TO_CLIPBOARD, "config/restrictive_core/custom_interfaces.json")))).append(backToMain);
			player.sendSystemMessage(compatMenu);
		} else if (subPage.equals("menu")) {
			// The menu_name detail page ends with its own back link to "help compat" rather than
			// backToMain.
			MutableComponent menuMenu = Component.empty().append(Component.literal("\n--- Context: menu_name ---\n").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD)).append(Component.literal("Within standard framework architecture, the server initializes a ").withStyle(ChatFormatting.WHITE)).append(Component.literal("Menu").withStyle(ChatFormatting.YELLOW)).append(Component.literal(" container for the client, replacing legacy GUI IDs.\n\n").withStyle(ChatFormatting.WHITE)).append(Component.literal("Identifying the Menu Name:\n").withStyle(ChatFormatting.AQUA)).append(Component.literal("To restrict operations within a custom grid, reference its Menu Type registry namespace.\n\nVanilla example: ").withStyle(ChatFormatting.GRAY)).append(Component.literal("\"minecraft:crafting\"\n").withStyle(ChatFormatting.WHITE)).append(Component.literal("Modded machine example: ").withStyle(ChatFormatting.GRAY)).append(Component.literal("\"ironfurnaces:iron_furnace\"\n").withStyle(ChatFormatting.WHITE)).append(Component.literal("\n[◀ Back to Compatibility]").withStyle(style -> style.withColor(ChatFormatting.RED).withBold(true).withClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/restrictivecore help compat"))));
			player.sendSystemMessage(menuMenu);
		} else if (subPage.equals("process")) {
			// The process detail page compares the two interface modes in text and links back to
			// "help compat".
			MutableComponent processMenu = Component.empty().append(Component.literal("\n--- Parameter: smelt vs process ---\n").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD)).append(Component.literal("Two parsing modes exist for machine interfaces.\n\n").withStyle(ChatFormatting.WHITE)).append(Component.literal("\"smelt\" (Predictive Evaluation):\n").withStyle(ChatFormatting.AQUA)).append(Component.literal("Designed for traditional thermal processors. Scans internal recipes; inserting materials that yield restricted outputs will lock the input vector.\n\n").withStyle(ChatFormatting.GRAY)).append(Component.literal("\"process\" (Direct Validation):\n").withStyle(ChatFormatting.AQUA)).append(Component.literal("Designed for specialized machinery. Validates only the raw input component; output yields are not actively scanned.\n").withStyle(ChatFormatting.GRAY)).append(Component.literal("\n[◀ Back to Compatibility]").withStyle(style -> style.withColor(ChatFormatting.RED).withBold(true).withClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/restrictivecore help compat"))));
			player.sendSystemMessage(processMenu);
		}
	}

	// ==========================================
	// === MESSAGES
	// ==========================================
	private static void sendMessagesMenu(ServerPlayer player, MutableComponent backToMain) {
		// The ampersand codes in the example are sent as plain characters inside a literal, so
		// they appear as typed rather than as colours. The placeholders entry at the end is the
		// main-menu path's only route to that page.
		MutableComponent messagesMenu = Component.empty().append(Component.literal("\n--- Deny Messages & Tooltips ---\n").withStyle(ChatFormatting.DARK_PURPLE, ChatFormatting.BOLD)).append(Component.literal("Multiple `deny_message` and `info_tooltip` entries can be configured for discrete actions on a single item entry.\n\n").withStyle(ChatFormatting.WHITE)).append(Component.literal("Format (2D Array):\n").withStyle(ChatFormatting.AQUA)).append(Component.literal("[[\"&cAction Denied: <PLAYER>\", \"pickup\"], [\"&bSwinging Disabled\", \"swing\"]]\n\n").withStyle(ChatFormatting.GRAY)).append(Component.literal("Color Formatting:\n").withStyle(ChatFormatting.AQUA)).append(Component.literal("Always utilize the \"&\" token for formatting definitions (e.g., &c for red, &l for bold). The underlying logic safely translates this parameter at runtime.\n\n").withStyle(ChatFormatting.GRAY)).append(Component.literal(" [▶] Placeholders Overview\n").withStyle(style -> style.withColor(ChatFormatting.LIGHT_PURPLE).withBold(true).withClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/restrictivecore help placeholders")))).append(backToMain);
		player.sendSystemMessage(messagesMenu);
	}

	// ==========================================
	// === PLACEHOLDERS ROUTER & SUB-PAGES
	// ==========================================
	private static void sendPlaceholdersMenu(ServerPlayer player, String subPage, MutableComponent backToMain) {
		// placeholders is reached from the messages page, so its overview links back to messages
		// rather than to main.
		MutableComponent backToMessages = Component.literal("\n[◀ Back to Deny Messages]").withStyle(style -> style.withColor(ChatFormatting.RED).withBold(true).withClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/restrictivecore help messages")));
		// An empty subPage shows the overview with links to the builtin and custom pages.
		if (subPage.isEmpty()) {
			// The two entries run "help placeholders builtin" and "help placeholders custom",
			// matching the equals tests below.
			MutableComponent overviewMenu = Component.empty().append(Component.literal("\n--- Placeholders (Overview) ---\n").withStyle(ChatFormatting.DARK_PURPLE, ChatFormatting.BOLD)).append(Component.literal("Definition:\n").withStyle(ChatFormatting.AQUA)).append(Component.literal("Placeholders function as dynamic parameters embedded within configuration structures. Instead of rendering the literal string, the core replaces the keyword with live context during message execution.\n\n").withStyle(ChatFormatting.GRAY)).append(Component.literal("For example, declaring \"&cWarning, <player>\" will dynamically format and render as \"Warning, Username\".\n\n").withStyle(ChatFormatting.WHITE)).append(Component.literal(" [▶] Built-in Placeholders\n").withStyle(style -> style.withColor(ChatFormatting.LIGHT_PURPLE).withClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/restrictivecore help placeholders builtin")))).append(Component.literal(" [▶] Custom Placeholders\n").withStyle(style -> style.withColor(ChatFormatting.LIGHT_PURPLE).withClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/restrictivecore help placeholders custom")))).append(backToMessages);
			player.sendSystemMessage(overviewMenu);
		} else if (subPage.equals("builtin")) {
			// The angle-bracket keywords are literal text here; nothing in this class replaces
			// them. The back link returns to the placeholders overview, one level up.
			MutableComponent builtinMenu = Component.empty().append(Component.literal("\n--- Built-in Placeholders ---\n").withStyle(ChatFormatting.DARK_PURPLE, ChatFormatting.BOLD)).append(Component.literal("Standardized keywords available internally.\n").withStyle(ChatFormatting.WHITE)).append(Component.literal("Note: Providing the keyword as an uppercase literal (e.g., <PLAYER>) forces capital capitalization upon execution.\n\n").withStyle(ChatFormatting.GRAY)).append(Component.literal("• <player>").withStyle(ChatFormatting.GOLD)).append(Component.literal(" : Inserts the active player's username.\n").withStyle(ChatFormatting.GRAY)).append(Component.literal("• <item>").withStyle(ChatFormatting.GOLD)).append(Component.literal(" : Inserts the registry name of the targeted item.\n").withStyle(ChatFormatting.GRAY)).append(Component.literal("• <block>").withStyle(ChatFormatting.GOLD)).append(Component.literal(" : Inserts the registry name of the targeted block.\n").withStyle(ChatFormatting.GRAY)).append(Component.literal("• <action>").withStyle(ChatFormatting.GOLD)).append(Component.literal(" : Inserts the specific action being restricted (e.g., pickup, use).\n").withStyle(ChatFormatting.GRAY)).append(Component.literal("\n[◀ Back to Placeholders Overview]").withStyle(style -> style.withColor(ChatFormatting.RED).withBold(true).withClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/restrictivecore help placeholders"))));
			player.sendSystemMessage(builtinMenu);
		} else if (subPage.equals("custom")) {
			// The custom page names the config file and describes the mapping in text only. It
			// links back to the placeholders overview.
			MutableComponent customMenu = Component.empty().append(Component.literal("\n--- Custom Placeholders ---\n").withStyle(ChatFormatting.DARK_PURPLE, ChatFormatting.BOLD)).append(Component.literal("File: custom_placeholders.json\n\n").withStyle(ChatFormatting.AQUA)).append(Component.literal("Custom placeholder mappings allow data extraction directly from a player's active NBT registry.\n\n").withStyle(ChatFormatting.WHITE)).append(Component.literal("Implementation:\n").withStyle(ChatFormatting.AQUA)).append(Component.literal("Define the linkage by assigning a keyword (e.g., <mana>) to the persistent NBT key required (e.g., player_current_mana).\n\n").withStyle(ChatFormatting.GRAY)).append(Component.literal("Upon action denial, the module retrieves the live NBT value and substitutes the defined keyword. Uppercase literal variations are automatically generated during initialization.\n").withStyle(ChatFormatting.GRAY)).append(Component.literal("\n[◀ Back to Placeholders Overview]").withStyle(style -> style.withColor(ChatFormatting.RED).withBold(true).withClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/restrictivecore help placeholders"))));
			player.sendSystemMessage(customMenu);
		} else {
			// Any sub-page word other than builtin or custom reaches this else and gets a red
			// notice with the link back to messages.
			player.sendSystemMessage(Component.literal("Unknown placeholders sub-page.").withStyle(ChatFormatting.RED).append(backToMessages));
		}
	}
}
