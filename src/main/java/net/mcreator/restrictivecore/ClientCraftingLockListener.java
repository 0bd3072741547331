/*
 * Enforces crafting restrictions on the client for container screens. It finds the output slots of
 * the open menu and checks each output item against RestrictedItemCache entries and the player's
 * persistent-data flags. It then draws a lock icon over restricted outputs, cancels mouse and key
 * input on them, and adds a tooltip warning. The output-slot list and the pattern-grid test are
 * cached per Screen instance in shared static fields, so every handler reuses one computation
 * until another screen is shown. On a pattern-grid menu with any output locked, slots 40 and 41
 * are locked too. Unlocked slots go to RestrictedHighlightEngine under the crafting context.
 */
package net.mcreator.restrictivecore;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.restrictivecore.configuration.RestrictiveCoreConfigConfiguration;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ContainerScreenEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

import org.lwjgl.glfw.GLFW;

@EventBusSubscriber(modid = "restrictive_core", value = Dist.CLIENT)
public class ClientCraftingLockListener {
    /**
     * A 16x16 texture; the blit calls pass 16 as both the draw size and the texture size, so the
     * whole image is drawn once per locked slot.
     */
    private static final ResourceLocation LOCK_ICON =
            ResourceLocation.parse("restrictive_core:textures/gui/locked_slot.png");

    /**
     * The time and slot of the previous mouse press, shared across all screens, used to spot a
     * second press on the same slot within 250 ms.
     */
    private static long lastClickTime = 0;
    private static Slot lastClickedSlot = null;

    /**
     * The screen that the two cached values below belong to, compared by reference, so a reopened
     * screen object counts as new.
     */
    private static Screen cachedScreen = null;
    private static List<Slot> cachedOutputSlots = new ArrayList<>();
    private static boolean cachedIsPatternGrid = false;

    // Recomputes the per-screen slot data only when a different screen is shown
    private static void refreshScreenCache(Screen screen) {
        // A null screen matches the initial null cache, so nothing is computed and the empty list
        // is returned.
        if (screen == cachedScreen) return;
        // Only slot references and a flag are cached; item contents are read fresh on each check,
        // so a changing output still updates its lock.
        cachedScreen = screen;
        cachedOutputSlots = computeTargetOutputSlots(screen);
        cachedIsPatternGrid = computeIsPatternGrid(screen);
    }

    private static List<Slot> getTargetOutputSlots(Screen screen) {
        refreshScreenCache(screen);
        return cachedOutputSlots;
    }

    /**
     * Collects output slots in two passes. First it takes every slot backed by a ResultContainer,
     * then it adds the indices listed for this menu id in GuiCompatCache when the entry type is
     * craft or crafting, skipping out-of-range and already-found slots. Example: a 46-slot menu
     * whose entry lists {0, 99} adds slot 0 (unless already present) and ignores 99. Non-container
     * screens yield an empty list.
     */
    private static List<Slot> computeTargetOutputSlots(Screen screen) {
        List<Slot> foundSlots = new ArrayList<>();
        if (screen instanceof AbstractContainerScreen<?> containerScreen) {
            // Errors while scanning are swallowed, keeping whatever slots were gathered before the
            // failure.
            try {
                if (containerScreen.getMenu() != null) {
                    for (Slot slot : containerScreen.getMenu().slots) {
                        if (slot.container instanceof ResultContainer) {
                            foundSlots.add(slot);
                        }
                    }
                }
            } catch (Throwable ignored) {
            }
            String menuName = null;
            try {
                AbstractContainerMenu menu = containerScreen.getMenu();
                if (menu != null) {
                    MenuType<?> menuType = menu.getType();
                    if (menuType != null) {
                        // The menu registry id in namespace:path form is the GuiCompatCache key.
                        ResourceLocation menuKey = BuiltInRegistries.MENU.getKey(menuType);
                        if (menuKey != null) menuName = menuKey.toString();
                    }
                }
            } catch (Throwable t) {
                menuName = null;
            }

            if (menuName != null && GuiCompatCache.INTERFACES.containsKey(menuName)) {
                GuiCompatCache.InterfaceData data = GuiCompatCache.INTERFACES.get(menuName);
                if (data != null && (data.type.equalsIgnoreCase("craft") || data.type.equalsIgnoreCase("crafting"))) {
                    for (int slotId : data.outputSlots) {
                        if (slotId >= 0 && slotId < containerScreen.getMenu().slots.size()) {
                            Slot slot = containerScreen.getMenu().getSlot(slotId);
                            if (!foundSlots.contains(slot)) {
                                foundSlots.add(slot);
                            }
                        }
                    }
                }
            }
        }
        return foundSlots;
    }

    /**
     * Decides whether a slot's current item is locked for this player. The lookup tries the exact
     * registry name, then the namespace wildcard "ns:*", then the first item tag whose
     * "#"-prefixed id is a key; the first hit wins. Example: item "a:b" with no "a:b" key but an
     * "a:*" key uses the wildcard entry even if a tag entry also exists. The entry locks only when
     * restrictCrafting is set and its conditions are unmet.
     */
    private static boolean isOutputRestricted(Slot slot) {
        if (slot == null || !slot.hasItem()) return false;
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return false;

        // Creative players bypass locks only while this config option is on.
        if (mc.player.isCreative() && RestrictiveCoreConfigConfiguration.CREATIVE_RESTRICTIONS_LIFTED.get()) return false;

        ItemStack stack = slot.getItem();
        ResourceLocation itemKey = BuiltInRegistries.ITEM.getKey(stack.getItem());
        String registryName = itemKey.toString();

        RestrictedItemCache.ItemData matchedData = null;

        if (RestrictedItemCache.ITEMS.containsKey(registryName)) {
            matchedData = RestrictedItemCache.ITEMS.get(registryName);
        } else {
            String wildcard = itemKey.getNamespace() + ":*";
            if (RestrictedItemCache.ITEMS.containsKey(wildcard)) {
                matchedData = RestrictedItemCache.ITEMS.get(wildcard);
            } else {
                // When several tags have entries, the one chosen depends on the order in which
                // getTags streams them.
                matchedData = stack.getTags()
                        .map(tag -> "#" + tag.location().toString())
                        .filter(RestrictedItemCache.ITEMS::containsKey)
                        .map(RestrictedItemCache.ITEMS::get)
                        .findFirst()
                        .orElse(null);
            }
        }

        if (matchedData != null && matchedData.restrictCrafting) {
            // With no condition list, the single condition string is used; a null or empty
            // condition makes the lock unconditional.
            if (matchedData.conditionsList == null || matchedData.conditionsList.isEmpty()) {
                if (matchedData.condition != null && !matchedData.condition.isEmpty()) {
                    // The output stays locked until the player's persistent data holds this flag
                    // as true; a missing key reads as false.
                    return !mc.player.getPersistentData().getBoolean(matchedData.condition);
                }
                return true;
            }

            // A leading "!" means the flag must be absent
            for (String cond : matchedData.conditionsList) {
                boolean invert = cond.startsWith("!");
                String cleanCond = invert ? cond.substring(1) : cond;
                boolean hasFlag = mc.player.getPersistentData().getBoolean(cleanCond);
                // Any one unmet condition locks the output, so every listed condition must hold to
                // unlock it. Example: with ["x", "!y"] and both x and y set, "x" passes but "!y"
                // finds y set and returns true.
                if (invert ? hasFlag : !hasFlag) return true;
            }
        }

        return false;
    }

    private static boolean isPatternGrid(Screen screen) {
        refreshScreenCache(screen);
        return cachedIsPatternGrid;
    }

    /**
     * Compares the menu registry id with the two pattern-grid menu ids; any missing piece or
     * thrown error gives false.
     */
    private static boolean computeIsPatternGrid(Screen screen) {
        if (screen instanceof AbstractContainerScreen<?> containerScreen) {
            try {
                AbstractContainerMenu menu = containerScreen.getMenu();
                if (menu == null) return false;
                MenuType<?> menuType = menu.getType();
                if (menuType == null) return false;
                ResourceLocation menuKey = BuiltInRegistries.MENU.getKey(menuType);
                if (menuKey == null) return false;
                String name = menuKey.toString();
                return name.equals("refinedstorage:pattern_grid") || name.equals("ae2:pattern_encoding_terminal");
            } catch (Throwable ignored) {
            }
        }
        return false;
    }

    @SubscribeEvent
    public static void onScreenRender(ContainerScreenEvent.Render.Foreground event) {
        AbstractContainerScreen<?> containerScreen = event.getContainerScreen();

        boolean anyOutputRestricted = false;
        List<Slot> lockedSlots = new ArrayList<>();

        List<Slot> targetOutputSlots = getTargetOutputSlots(containerScreen);
        for (Slot outputSlot : targetOutputSlots) {
            if (isOutputRestricted(outputSlot)) {
                anyOutputRestricted = true;
                lockedSlots.add(outputSlot);
                event.getGuiGraphics().pose().pushPose();
                // A z of 250 with the depth test off keeps the icon over the slot's item; depth
                // testing is restored before the pose pop so later drawing is unaffected.
                event.getGuiGraphics().pose().translate(outputSlot.x + 8, outputSlot.y + 8, 250);
                RenderSystem.disableDepthTest();
                event.getGuiGraphics().blit(LOCK_ICON, -8, -8, 0, 0, 16, 16, 16, 16);
                RenderSystem.enableDepthTest();
                event.getGuiGraphics().pose().popPose();
            }
        }

        // Slots 40 and 41 are the pattern input/output slots of the pattern grid menus
        if (anyOutputRestricted && isPatternGrid(containerScreen)) {
            if (containerScreen.getMenu() != null) {
                // Each index is checked against the menu size first, so a menu with fewer slots
                // skips it.
                int[] patternSlots = {40, 41};
                for (int slotId : patternSlots) {
                    if (slotId >= 0 && slotId < containerScreen.getMenu().slots.size()) {
                        Slot patternSlot = containerScreen.getMenu().getSlot(slotId);
                        lockedSlots.add(patternSlot);
                        event.getGuiGraphics().pose().pushPose();
                        event.getGuiGraphics().pose().translate(patternSlot.x + 8, patternSlot.y + 8, 250);
                        RenderSystem.disableDepthTest();
                        event.getGuiGraphics().blit(LOCK_ICON, -8, -8, 0, 0, 16, 16, 16, 16);
                        RenderSystem.enableDepthTest();
                        event.getGuiGraphics().pose().popPose();
                    }
                }
            }
        }

        // Locked slots are kept out, so only unlocked slots reach the highlight engine.
        List<Slot> slotsToHighlight = new ArrayList<>();
        if (containerScreen.getMenu() != null) {
            for (Slot slot : containerScreen.getMenu().slots) {
                if (!lockedSlots.contains(slot)) {
                    slotsToHighlight.add(slot);
                }
            }
        }
        RestrictedHighlightEngine.renderSlots(event.getGuiGraphics(), slotsToHighlight, "crafting");
    }

    /**
     * Returns true when the input should be swallowed. That covers a double-click press while
     * carrying an item that matches a locked output, and any click on a locked output slot. On a
     * pattern grid with a locked output, it also covers clicks on slots 40 or 41 and shift-clicks
     * from the player inventory of items slot 40 accepts. Only presses update the double-click
     * tracking.
     */
    private static boolean shouldCancelMouseInteraction(Screen screen, boolean isPress) {
        if (screen instanceof AbstractContainerScreen<?> containerScreen) {
            Slot hoveredSlot = containerScreen.getSlotUnderMouse();
            boolean anyOutputRestricted = false;
            List<Slot> outputSlots = getTargetOutputSlots(screen);
            ItemStack carried = containerScreen.getMenu() != null ? containerScreen.getMenu().getCarried() : ItemStack.EMPTY;

            if (isPress && hoveredSlot != null) {
                long currentTime = System.currentTimeMillis();
                // Example: presses at 1000 ms and 1200 ms on the same slot differ by 200 < 250, a
                // double click; a press at 1300 ms or on another slot is not.
                boolean isDoubleClick = (currentTime - lastClickTime < 250) && (hoveredSlot == lastClickedSlot);

                // Updated on every press over a slot, even one that ends up canceled.
                lastClickTime = currentTime;
                lastClickedSlot = hoveredSlot;

                // Double-clicking collects matching stacks, which would also pull from a locked output
                if (isDoubleClick && !carried.isEmpty()) {
                    for (Slot outSlot : outputSlots) {
                        if (outSlot.hasItem() && outSlot.getItem().getItem() == carried.getItem()) {
                            if (isOutputRestricted(outSlot)) return true;
                        }
                    }
                }
            }

            for (Slot outputSlot : outputSlots) {
                if (isOutputRestricted(outputSlot)) {
                    anyOutputRestricted = true;
                    if (hoveredSlot == outputSlot) return true;
                }
            }

            if (anyOutputRestricted && isPatternGrid(screen)) {
                if (containerScreen.getMenu() != null && hoveredSlot != null) {
                    if (hoveredSlot.index == 40 || hoveredSlot.index == 41) return true;
                    // A shift-click would move the hovered inventory item toward the pattern
                    // input, so it is blocked whenever slot 40 would accept that item.
                    if (Screen.hasShiftDown() && hoveredSlot.container instanceof Inventory) {
                        if (40 < containerScreen.getMenu().slots.size()) {
                            Slot patternInputSlot = containerScreen.getMenu().getSlot(40);
                            if (patternInputSlot != null && patternInputSlot.mayPlace(hoveredSlot.getItem())) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @SubscribeEvent
    public static void onMouseClick(ScreenEvent.MouseButtonPressed.Pre event) {
        if (shouldCancelMouseInteraction(event.getScreen(), true)) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onMouseRelease(ScreenEvent.MouseButtonReleased.Pre event) {
        // The release is canceled as well as the press, so neither half of a click on a locked
        // slot reaches the screen.
        if (shouldCancelMouseInteraction(event.getScreen(), false)) {
            event.setCanceled(true);
        }
    }

    /**
     * Cancels every key press but escape and the inventory key, which close the screen, while
     * hovering a locked output, which covers hotbar swap and drop keys. On pattern grids, slots 40
     * and 41 are also covered whenever any output is locked.
     */
    @SubscribeEvent
    public static void onKeyPress(ScreenEvent.KeyPressed.Pre event) {
        Screen screen = event.getScreen();
        if (event.getKeyCode() == GLFW.GLFW_KEY_ESCAPE || Minecraft.getInstance().options.keyInventory.matches(event.getKeyCode(), event.getScanCode())) return;
        if (screen instanceof AbstractContainerScreen<?> containerScreen) {
            Slot hoveredSlot = containerScreen.getSlotUnderMouse();
            if (hoveredSlot != null) {
                if (isOutputRestricted(hoveredSlot)) {
                    List<Slot> outputs = getTargetOutputSlots(screen);
                    // isOutputRestricted accepts any slot holding a locked item, so list
                    // membership keeps keys over ordinary inventory slots working.
                    if (outputs.contains(hoveredSlot)) {
                        event.setCanceled(true);
                        return;
                    }
                }
                // Here the slot index is checked first, and the outputs are scanned only for slots
                // 40 and 41.
                if (isPatternGrid(screen) && (hoveredSlot.index == 40 || hoveredSlot.index == 41)) {
                    for (Slot outputSlot : getTargetOutputSlots(screen)) {
                        if (isOutputRestricted(outputSlot)) {
                            event.setCanceled(true);
                            return;
                        }
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        Minecraft mc = Minecraft.getInstance();

        if (!(mc.screen instanceof AbstractContainerScreen<?> containerScreen)) return;

        Slot hoveredSlot = containerScreen.getSlotUnderMouse();
        if (hoveredSlot == null) return;

        List<Slot> targetOutputSlots = getTargetOutputSlots(mc.screen);
        boolean anyOutputRestricted = false;

        for (Slot outputSlot : targetOutputSlots) {
            if (isOutputRestricted(outputSlot)) {
                anyOutputRestricted = true;
                break;
            }
        }

        if (targetOutputSlots.contains(hoveredSlot) && isOutputRestricted(hoveredSlot)) {
            // This data comes from a separate lookup in RestrictedHighlightEngine; when it returns
            // null or the formatted message is empty, the default text is shown.
            RestrictedItemCache.ItemData matchedData = RestrictedHighlightEngine.getRestrictionData(hoveredSlot.getItem());

            String customMsg = null;
            if (matchedData != null) {
                customMsg = RestrictedItemCache.formatCustomMessage(matchedData.infoTooltip, "crafting", mc.player, hoveredSlot.getItem().getHoverName().getString(), null);
            }

            Component warning = (customMsg != null && !customMsg.isEmpty()) ?
                    Component.literal(customMsg) :
                    Component.literal("§cCannot Craft");

            // The contains check stops an equal warning line from being appended twice.
            if (!event.getToolTip().contains(warning)) {
                event.getToolTip().add(warning);
            }
        }

        if (anyOutputRestricted && isPatternGrid(mc.screen) && containerScreen.getMenu() != null) {
            if (hoveredSlot.index == 40 || hoveredSlot.index == 41) {
                Component warning = Component.literal("§cCannot Encode Pattern");
                if (!event.getToolTip().contains(warning)) {
                    event.getToolTip().add(warning);
                }
            }
        }
    }
}
