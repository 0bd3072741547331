/*
 * Client-side handlers that keep locked cooking results out of reach in container screens whose
 * menu is registered in GuiCompatCache with type "smelt" or "process". Each handler first calls
 * refreshScreenCache, which fills the shared static menu name, interface data, applicability flag
 * and result-slot list, then reads only those fields. isItemRestricted matches an item against
 * RestrictedItemCache for the current player, and isItemProcessingRestricted applies that test to
 * the cooked result of an input, which it finds through per-type recipe caches. Rendering draws
 * lock and highlight icons, mouse and key handlers cancel moves into or out of locked slots, and
 * tooltips gain a warning line.
 */
package net.mcreator.restrictivecore;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

import net.mcreator.restrictivecore.configuration.RestrictiveCoreConfigConfiguration;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.BlastingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.item.crafting.SmokingRecipe;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ContainerScreenEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.event.TagsUpdatedEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

import org.lwjgl.glfw.GLFW;

@EventBusSubscriber(modid = "restrictive_core", value = Dist.CLIENT)
public class ClientMachineLockListener {
    /**
     * Drawn 16x16 and centred over a result slot holding a locked item, and over input slots while
     * the carried stack would cook into one.
     */
    private static final ResourceLocation LOCK_ICON =
            ResourceLocation.parse("restrictive_core:textures/gui/locked_slot.png");
    /**
     * Drawn at the slot's top-left corner over slots whose stack would cook into a locked item.
     */
    private static final ResourceLocation HIGHLIGHT_ICON =
            ResourceLocation.parse("restrictive_core:textures/gui/restricted_item_indicator.png");

    /**
     * Recipe results keyed by input item, one map per cooking type. ItemStack.EMPTY is stored when
     * no recipe matched, so misses are cached too and trigger no other recipe scan until the maps
     * are cleared as new tags and recipes arrive.
     */
    private static final Map<Item, ItemStack> SMELT_CACHE = new ConcurrentHashMap<>();
    private static final Map<Item, ItemStack> BLAST_CACHE = new ConcurrentHashMap<>();
    private static final Map<Item, ItemStack> SMOKE_CACHE = new ConcurrentHashMap<>();

    /**
     * Created lazily on first use and then reused as a probe: a slot that accepts raw iron and is
     * outside the player inventory counts as a cooking input.
     */
    private static ItemStack DUMMY_SMELTABLE = null;
    /**
     * Time and slot of the last mouse press, used only to spot a second press on the same slot
     * within 250 ms.
     */
    private static long lastClickTime = 0;
    private static Slot lastClickedSlot = null;

    /**
     * Held only to be compared by identity. Every other cached field below is derived from this
     * screen and is valid only while it stays the same object.
     */
    private static Screen cachedScreen = null;
    private static String cachedMenuName = null;
    private static GuiCompatCache.InterfaceData cachedData = null;
    private static boolean cachedApplicable = false;
    /**
     * Result slots of the cached screen. It is empty when the screen does not apply, so contains()
     * checks on it are false there.
     */
    private static List<Slot> cachedOutputSlots = new ArrayList<>();

    private static void refreshScreenCache(Screen screen) {
        // A reference check, so while one screen stays open, render frames and input events do no
        // registry lookups. Any new screen object, even for the same menu, triggers a full
        // recompute.
        if (screen == cachedScreen) return;

        cachedScreen = screen;
        cachedMenuName = getMenuRegistryName(screen);
        cachedData = cachedMenuName != null ? GuiCompatCache.INTERFACES.get(cachedMenuName) : null;
        // Only "smelt" and "process" entries enable the handlers, and case is ignored. Other
        // types, unknown menus and non-container screens leave every handler returning early.
        cachedApplicable = cachedData != null && (cachedData.type.equalsIgnoreCase("smelt") || cachedData.type.equalsIgnoreCase("process"));

        if (cachedApplicable && screen instanceof AbstractContainerScreen<?> containerScreen && containerScreen.getMenu() != null) {
            cachedOutputSlots = getTargetOutputSlots(containerScreen, cachedMenuName, cachedData);
        } else {
            cachedOutputSlots = new ArrayList<>();
        }
    }

    /**
     * Turns the screen's menu type into its registry id, such as "minecraft:furnace". It returns
     * null for non-container screens, for a missing menu, type or key, and when any of these
     * lookups throws.
     */
    private static String getMenuRegistryName(Screen screen) {
        if (screen instanceof AbstractContainerScreen<?> containerScreen) {
            try {
                AbstractContainerMenu menu = containerScreen.getMenu();
                if (menu == null) return null;
                MenuType<?> menuType = menu.getType();
                if (menuType == null) return null;
                ResourceLocation menuKey = BuiltInRegistries.MENU.getKey(menuType);
                if (menuKey == null) return null;
                return menuKey.toString();
            } catch (Throwable e) { return null; }
        }
        return null;
    }

    /**
     * Builds the result-slot list. The three vanilla cooking menus contribute menu slot 2, their
     * result slot, when the menu has more than two slots. The configured outputSlots indices
     * follow in order. For example, a furnace menu with 39 slots configured with [2, 5] yields
     * slot 2 once, then slot 5.
     */
    private static List<Slot> getTargetOutputSlots(AbstractContainerScreen<?> containerScreen, String menuName, GuiCompatCache.InterfaceData data) {
        List<Slot> foundSlots = new ArrayList<>();
        if (containerScreen.getMenu() == null) return foundSlots;

        if (menuName != null && (menuName.equals("minecraft:furnace") || menuName.equals("minecraft:blast_furnace") || menuName.equals("minecraft:smoker"))) {
            if (containerScreen.getMenu().slots.size() > 2) foundSlots.add(containerScreen.getMenu().getSlot(2));
        }

        if (data != null && data.outputSlots != null) {
            for (int slotId : data.outputSlots) {
                // Indices outside the menu are dropped silently, so a config written for a larger
                // menu does not throw.
                if (slotId >= 0 && slotId < containerScreen.getMenu().slots.size()) {
                    Slot slot = containerScreen.getMenu().getSlot(slotId);
                    if (!foundSlots.contains(slot)) foundSlots.add(slot);
                }
            }
        }
        return foundSlots;
    }

    /**
     * Lookup order is exact id, then namespace wildcard ("ns:*"), then the first item tag written
     * as "#ns:path". The first hit decides, and counts only if it restricts smelting and is locked
     * for the player. Empty stacks, no player, or a creative player with the config bypass on are
     * never restricted.
     */
    private static boolean isItemRestricted(ItemStack stack) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return false;

        if (mc.player.isCreative() && RestrictiveCoreConfigConfiguration.CREATIVE_RESTRICTIONS_LIFTED.get()) return false;

        if (stack.isEmpty()) return false;

        ResourceLocation itemKey = BuiltInRegistries.ITEM.getKey(stack.getItem());
        if (itemKey == null) return false;
        String registryName = itemKey.toString();

        RestrictedItemCache.ItemData matchedData = null;

        if (RestrictedItemCache.ITEMS.containsKey(registryName)) matchedData = RestrictedItemCache.ITEMS.get(registryName);
        else {
            String wildcard = itemKey.getNamespace() + ":*";
            if (RestrictedItemCache.ITEMS.containsKey(wildcard)) matchedData = RestrictedItemCache.ITEMS.get(wildcard);
            else {
                // Tags are tried in the order getTags streams them, and only the first one present
                // in the cache is kept, even when a later tag would lock the item.
                matchedData = stack.getTags()
                        .map(tag -> "#" + tag.location().toString())
                        .filter(RestrictedItemCache.ITEMS::containsKey)
                        .map(RestrictedItemCache.ITEMS::get)
                        .findFirst()
                        .orElse(null);
            }
        }

        if (matchedData != null) return matchedData.restrictSmelting && matchedData.isLocked(mc.player);
        return false;
    }

    /**
     * True when at least one cooking result of the stack is locked. In the vanilla furnace, blast
     * furnace and smoker only that block's recipe type is consulted. Any other applicable menu
     * checks smelting, blasting and smoking, in that order, and stops at the first locked result.
     */
    private static boolean isItemProcessingRestricted(ItemStack stack, Level level, String menuName) {
        if (stack.isEmpty() || level == null) return false;
        Item inputItem = stack.getItem();
        RecipeManager recipeManager = level.getRecipeManager();

        boolean checkSmelt = true;
        boolean checkBlast = true;
        boolean checkSmoke = true;

        if (menuName != null) {
            if (menuName.equals("minecraft:furnace")) { checkBlast = false; checkSmoke = false; }
            else if (menuName.equals("minecraft:blast_furnace")) { checkSmelt = false; checkSmoke = false; }
            else if (menuName.equals("minecraft:smoker")) { checkSmelt = false; checkBlast = false; }
        }

        if (checkSmelt) {
            // The cache key is the Item, but the scan tests the whole stack. The result found for
            // the first stack of an item is reused for every later stack of it, and so is a miss.
            // Only each recipe's first ingredient is tested, and the first match in
            // getAllRecipesFor order wins.
            ItemStack output = SMELT_CACHE.computeIfAbsent(inputItem, key -> {
                for (RecipeHolder<SmeltingRecipe> holder : recipeManager.getAllRecipesFor(RecipeType.SMELTING)) {
                    if (!holder.value().getIngredients().isEmpty() && holder.value().getIngredients().get(0).test(stack)) {
                        return holder.value().getResultItem(level.registryAccess());
                    }
                }
                return ItemStack.EMPTY;
            });
            // An empty stack marks "no smelting recipe", so it is never passed to
            // isItemRestricted.
            if (!output.isEmpty() && isItemRestricted(output)) return true;
        }

        if (checkBlast) {
            ItemStack output = BLAST_CACHE.computeIfAbsent(inputItem, key -> {
                for (RecipeHolder<BlastingRecipe> holder : recipeManager.getAllRecipesFor(RecipeType.BLASTING)) {
                    if (!holder.value().getIngredients().isEmpty() && holder.value().getIngredients().get(0).test(stack)) {
                        return holder.value().getResultItem(level.registryAccess());
                    }
                }
                return ItemStack.EMPTY;
            });
            if (!output.isEmpty() && isItemRestricted(output)) return true;
        }

        if (checkSmoke) {
            ItemStack output = SMOKE_CACHE.computeIfAbsent(inputItem, key -> {
                for (RecipeHolder<SmokingRecipe> holder : recipeManager.getAllRecipesFor(RecipeType.SMOKING)) {
                    if (!holder.value().getIngredients().isEmpty() && holder.value().getIngredients().get(0).test(stack)) {
                        return holder.value().getResultItem(level.registryAccess());
                    }
                }
                return ItemStack.EMPTY;
            });
            if (!output.isEmpty() && isItemRestricted(output)) return true;
        }

        return false;
    }

    /**
     * A slot counts as player inventory if it is backed by the player's own inventory container,
     * or if it lies in the last 36 menu indices. In a 39-slot furnace menu, indices 3 to 38 match
     * by position. A menu with fewer than 36 slots relies on the container test alone.
     */
    private static boolean isPlayerInventorySlot(AbstractContainerMenu menu, Slot slot) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player != null && slot.container == mc.player.getInventory()) return true;

        int totalSlots = menu.slots.size();
        if (totalSlots >= 36) {
            int playerInvStartIndex = totalSlots - 36;
            if (slot.index >= playerInvStartIndex) return true;
        }
        return false;
    }

    private static boolean isTargetInputSlot(AbstractContainerMenu menu, Slot slot) {
        // Hidden or disabled slots never count as inputs, so they are never locked or blocked.
        if (!slot.isActive()) return false;
        if (isPlayerInventorySlot(menu, slot)) return false;

        if (DUMMY_SMELTABLE == null) DUMMY_SMELTABLE = Items.RAW_IRON.getDefaultInstance();
        // Slots whose filter rejects raw iron, such as fuel-only or result slots, are not treated
        // as inputs and are not locked when a restricted stack is carried.
        return slot.mayPlace(DUMMY_SMELTABLE);
    }

    /**
     * Runs in the foreground pass in three steps. It locks result slots holding restricted items,
     * then locks every input slot while the carried stack is restricted. It then either highlights
     * each remaining slot that holds a restricted input or passes it to RestrictedHighlightEngine.
     */
    @SubscribeEvent
    public static void onScreenRender(ContainerScreenEvent.Render.Foreground event) {
        AbstractContainerScreen<?> containerScreen = event.getContainerScreen();
        refreshScreenCache(containerScreen);
        if (!cachedApplicable) return;

        String menuName = cachedMenuName;
        GuiCompatCache.InterfaceData data = cachedData;
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null) return;

        ItemStack carried = containerScreen.getMenu().getCarried();
        List<Slot> lockedSlots = new ArrayList<>();

        List<Slot> outputSlots = cachedOutputSlots;

        for (Slot outSlot : outputSlots) {
            if (outSlot.hasItem() && isItemRestricted(outSlot.getItem())) {
                lockedSlots.add(outSlot);
                event.getGuiGraphics().pose().pushPose();
                // The translate moves to the slot centre and raises z to 250. With the depth test
                // off, the icon draws over the rendered item, and the blit at -8,-8 centres the
                // 16x16 texture. Depth testing is restored at once so later GUI drawing is
                // unaffected.
                event.getGuiGraphics().pose().translate(outSlot.x + 8, outSlot.y + 8, 250.0F);
                RenderSystem.disableDepthTest();
                event.getGuiGraphics().blit(LOCK_ICON, -8, -8, 0.0F, 0.0F, 16, 16, 16, 16);
                RenderSystem.enableDepthTest();
                event.getGuiGraphics().pose().popPose();
            }
        }

        // Input locks depend on the carried stack only. An empty cursor shows no input locks even
        // if an input slot already holds a restricted item.
        if (!carried.isEmpty() && isItemProcessingRestricted(carried, mc.level, menuName)) {
            for (Slot slot : containerScreen.getMenu().slots) {
                if (isTargetInputSlot(containerScreen.getMenu(), slot)) {
                    lockedSlots.add(slot);
                    event.getGuiGraphics().pose().pushPose();
                    event.getGuiGraphics().pose().translate(slot.x + 8, slot.y + 8, 250.0F);
                    RenderSystem.disableDepthTest();
                    event.getGuiGraphics().blit(LOCK_ICON, -8, -8, 0.0F, 0.0F, 16, 16, 16, 16);
                    RenderSystem.enableDepthTest();
                    event.getGuiGraphics().pose().popPose();
                }
            }
        }

        List<Slot> slotsToHighlight = new ArrayList<>();
        for (Slot slot : containerScreen.getMenu().slots) {
            // Locked and result slots are skipped so they get neither a highlight nor a pass to
            // the highlight engine on top of their lock icon.
            if (lockedSlots.contains(slot) || outputSlots.contains(slot)) continue;

            if (slot.hasItem() && isItemProcessingRestricted(slot.getItem(), mc.level, menuName)) {
                event.getGuiGraphics().pose().pushPose();
                // Drawn at z 150 with depth testing left on, so unlike the lock icon it sits at
                // the slot corner and is not forced over everything.
                event.getGuiGraphics().pose().translate(slot.x, slot.y, 150.0F);
                event.getGuiGraphics().blit(HIGHLIGHT_ICON, 0, 0, 0.0F, 0.0F, 16, 16, 16, 16);
                event.getGuiGraphics().pose().popPose();
            } else {
                slotsToHighlight.add(slot);
            }
        }

        // Let the highlight engine handle the remaining slots
        RestrictedHighlightEngine.renderSlots(event.getGuiGraphics(), slotsToHighlight, data.type);
    }

    /**
     * Shared by press and release, so both halves of a click are stopped when either the slot or
     * the stack is blocked. Only presses update the double-click state. Each branch returns true
     * as soon as its condition holds.
     */
    private static boolean shouldCancelMouseInteraction(Screen screen, boolean isPress) {
        refreshScreenCache(screen);
        if (!cachedApplicable) return false;

        String menuName = cachedMenuName;
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null) return false;

        if (screen instanceof AbstractContainerScreen<?> containerScreen) {
            Slot hoveredSlot = containerScreen.getSlotUnderMouse();
            ItemStack carried = containerScreen.getMenu().getCarried();

            List<Slot> outputSlots = cachedOutputSlots;

            if (hoveredSlot != null && hoveredSlot.isActive()) {

                if (isPress) {
                    long currentTime = System.currentTimeMillis();
                    // Example: presses at 1000 ms and 1200 ms on the same slot are a double-click
                    // (200 < 250), while a third press at 1300 ms is not, because the time was
                    // reset to 1200 and the gap becomes 100, which qualifies again.
                    boolean isDoubleClick = (currentTime - lastClickTime < 250) && hoveredSlot == lastClickedSlot;
                    lastClickTime = currentTime;
                    lastClickedSlot = hoveredSlot;

                    // In vanilla behaviour, a double-click with a stack on the cursor gathers
                    // matching items from other slots. It is therefore blocked when any locked
                    // result slot holds the carried item type.
                    if (isDoubleClick && !carried.isEmpty()) {
                        for (Slot outSlot : outputSlots) {
                            if (outSlot.hasItem() && outSlot.getItem().getItem() == carried.getItem() && isItemRestricted(outSlot.getItem())) {
                                return true;
                            }
                        }
                    }
                }

                // Any button on a locked result is cancelled, which covers normal pickup,
                // right-click halving and shift-click extraction.
                if (outputSlots.contains(hoveredSlot) && hoveredSlot.hasItem() && isItemRestricted(hoveredSlot.getItem())) {
                    return true;
                }

                // Shift-clicking a player-inventory stack moves it into the machine, so it is
                // refused when that stack would cook into something locked. Shift-click on machine
                // slots is left to the checks that follow.
                if (Screen.hasShiftDown()) {
                    ItemStack slotItem = hoveredSlot.getItem();
                    if (!slotItem.isEmpty() && isPlayerInventorySlot(containerScreen.getMenu(), hoveredSlot)) {
                        if (isItemProcessingRestricted(slotItem, mc.level, menuName)) {
                            return true;
                        }
                    }
                }

                // An input slot refuses both receiving a restricted carried stack and any click on
                // a slot that already holds a restricted input.
                if (isTargetInputSlot(containerScreen.getMenu(), hoveredSlot)) {
                    if (!carried.isEmpty() && isItemProcessingRestricted(carried, mc.level, menuName)) {
                        return true;
                    }
                    if (!hoveredSlot.getItem().isEmpty() && isItemProcessingRestricted(hoveredSlot.getItem(), mc.level, menuName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Cancelling the Pre event stops the screen from receiving the press, so the vanilla click
     * never reaches the menu.
     */
    @SubscribeEvent
    public static void onMouseClick(ScreenEvent.MouseButtonPressed.Pre event) {
        if (shouldCancelMouseInteraction(event.getScreen(), true)) {
            event.setCanceled(true);
        }
    }

    /**
     * Passes false so a release never counts toward double-click timing.
     */
    @SubscribeEvent
    public static void onMouseRelease(ScreenEvent.MouseButtonReleased.Pre event) {
        if (shouldCancelMouseInteraction(event.getScreen(), false)) {
            event.setCanceled(true);
        }
    }

    /**
     * Any key but escape and the inventory key, which close the screen, pressed while hovering a
     * locked result slot or a restricted input slot is cancelled. This covers hotbar-number swaps
     * and drop keys, which bypass the mouse checks. A hotbar-number key over an input slot is also
     * cancelled when the hotbar item it would swap in is a restricted input.
     */
    @SubscribeEvent
    public static void onKeyPress(ScreenEvent.KeyPressed.Pre event) {
        Screen screen = event.getScreen();
        refreshScreenCache(screen);
        if (!cachedApplicable) return;

        String menuName = cachedMenuName;
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null) return;
        // Without this early return the player could not leave the screen while hovering a locked
        // slot.
        if (event.getKeyCode() == GLFW.GLFW_KEY_ESCAPE || mc.options.keyInventory.matches(event.getKeyCode(), event.getScanCode())) return;

        if (screen instanceof AbstractContainerScreen<?> containerScreen) {
            Slot hoveredSlot = containerScreen.getSlotUnderMouse();
            if (hoveredSlot != null && hoveredSlot.isActive()) {
                List<Slot> outputSlots = cachedOutputSlots;

                if (outputSlots.contains(hoveredSlot) && hoveredSlot.hasItem() && isItemRestricted(hoveredSlot.getItem())) {
                    event.setCanceled(true);
                    return;
                }

                // It does not return here, so the hotbar loop below may cancel again, and an event
                // cancelled twice stays cancelled.
                if (isTargetInputSlot(containerScreen.getMenu(), hoveredSlot) && isItemProcessingRestricted(hoveredSlot.getItem(), mc.level, menuName)) {
                    event.setCanceled(true);
                }
                // Hotbar key i swaps with player inventory index i, which holds hotbar slot i, so
                // that stack is what would be inserted.
                for (int i = 0; i < 9; i++) {
                    if (mc.options.keyHotbarSlots[i].matches(event.getKeyCode(), event.getScanCode()) && isTargetInputSlot(containerScreen.getMenu(), hoveredSlot) && isItemProcessingRestricted(mc.player.getInventory().getItem(i), mc.level, menuName)) {
                        event.setCanceled(true);
                    }
                }
            }
        }
    }

    /** Recipes may differ after /reload or in another world, so the cached results are dropped. */
    @SubscribeEvent
    public static void onTagsUpdated(TagsUpdatedEvent event) {
        SMELT_CACHE.clear();
        BLAST_CACHE.clear();
        SMOKE_CACHE.clear();
    }

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        Minecraft mc = Minecraft.getInstance();
        // Tooltips outside an open screen or world, such as on the title screen, are left alone.
        if (mc.level == null || mc.screen == null) return;

        refreshScreenCache(mc.screen);
        if (!cachedApplicable) return;

        String menuName = cachedMenuName;
        GuiCompatCache.InterfaceData data = cachedData;

        if (mc.screen instanceof AbstractContainerScreen<?> containerScreen) {
            Slot hoveredSlot = containerScreen.getSlotUnderMouse();
            List<Slot> outputSlots = cachedOutputSlots;

            // A locked result slot gets only the "take" warning. The return keeps the "process"
            // warning below from being added to the same tooltip.
            if (hoveredSlot != null && outputSlots.contains(hoveredSlot) && hoveredSlot.hasItem() && isItemRestricted(hoveredSlot.getItem())) {

                RestrictedItemCache.ItemData matchedData = RestrictedHighlightEngine.getRestrictionData(hoveredSlot.getItem());
                String customMsg = null;
                if (matchedData != null) {
                    // A non-empty formatted custom message from the matched entry replaces the
                    // default red text.
                    customMsg = RestrictedItemCache.formatCustomMessage(matchedData.infoTooltip, data.type, mc.player, hoveredSlot.getItem().getHoverName().getString(), null);
                }

                Component warning = (customMsg != null && !customMsg.isEmpty()) ? Component.literal(customMsg) : Component.literal("§cCannot Take Item");
                // The duplicate check keeps an equal line from appearing twice when the same
                // tooltip list already carries it.
                if (!event.getToolTip().contains(warning)) event.getToolTip().add(warning);
                return;
            }
        }

        // Any item whose smelting result is restricted gets the "Cannot Process Item" warning
        if (isItemProcessingRestricted(event.getItemStack(), mc.level, menuName)) {
            // The message is the restricted cooked result's, which the check above just cached.
            Item input = event.getItemStack().getItem();
            // Entries are tried in smelting, blasting and smoking order, and null entries for
            // types never computed are skipped. If no cached result is locked, EMPTY is passed and
            // the default text is used unless restriction data is returned for it.
            ItemStack output = Stream.of(SMELT_CACHE.get(input), BLAST_CACHE.get(input), SMOKE_CACHE.get(input)).filter(o -> o != null && isItemRestricted(o)).findFirst().orElse(ItemStack.EMPTY);
            RestrictedItemCache.ItemData matchedData = RestrictedHighlightEngine.getRestrictionData(output);
            String customMsg = null;
            if (matchedData != null) {
                customMsg = RestrictedItemCache.formatCustomMessage(matchedData.infoTooltip, data.type, mc.player, event.getItemStack().getHoverName().getString(), null);
            }

            // The same fallback rule as the result-slot warning applies, with "Cannot Process
            // Item" as the default text.
            Component warning = (customMsg != null && !customMsg.isEmpty()) ? Component.literal(customMsg) : Component.literal("§cCannot Process Item");
            if (!event.getToolTip().contains(warning)) event.getToolTip().add(warning);
        }
    }
}
