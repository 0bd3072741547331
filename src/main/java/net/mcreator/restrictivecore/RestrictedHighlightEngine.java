/*
 * Decides, on the client, whether an item stack is currently restricted for the local player and
 * draws a 16x16 indicator icon over matching slots. getRestrictionData resolves a stack against
 * the shared RestrictedItemCache maps and returns the entry only while it is locked for the
 * player; shouldHighlight then filters by the kind of interface on screen. renderSlots works out
 * the open menu's registry name and its GuiCompatCache entry once, then tests each slot.
 * renderHudHotbar checks the nine hotbar stacks when no screen is open and passes no screen
 * context, so only entries with a restriction that applies outside menus light up there.
 */
package net.mcreator.restrictivecore;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.restrictivecore.configuration.RestrictiveCoreConfigConfiguration;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class RestrictedHighlightEngine {
    /**
     * Texture drawn over a restricted slot at its full 16x16 size.
     */
    private static final ResourceLocation HIGHLIGHT_ICON = ResourceLocation.parse("restrictive_core:textures/gui/restricted_item_indicator.png");

    public static RestrictedItemCache.ItemData getRestrictionData(ItemStack stack) {
        Minecraft mc = Minecraft.getInstance();
        // In creative mode with the config option set, nothing counts as restricted, so no
        // highlight is drawn anywhere; Boolean.TRUE.equals also treats a null config value as off.
        if (mc.player != null && mc.player.isCreative() && Boolean.TRUE.equals(RestrictiveCoreConfigConfiguration.CREATIVE_RESTRICTIONS_LIFTED.get())) return null;
        if (stack.isEmpty()) return null;
        ResourceLocation itemKey = BuiltInRegistries.ITEM.getKey(stack.getItem());
        if (itemKey == null) return null;
        String registryName = itemKey.toString();
        // An exclusion beats every kind of match, including wildcard and tag entries that would
        // otherwise cover this item.
        if (RestrictedItemCache.EXCLUSIONS.containsKey(registryName)) return null;

        // Lookup order: exact item id, then "namespace:*" wildcard, then "#tag" entries
        RestrictedItemCache.ItemData matchedData = null;
        if (RestrictedItemCache.ITEMS.containsKey(registryName)) {
            matchedData = RestrictedItemCache.ITEMS.get(registryName);
        } else {
            String wildcard = itemKey.getNamespace() + ":*";
            if (RestrictedItemCache.ITEMS.containsKey(wildcard)) {
                matchedData = RestrictedItemCache.ITEMS.get(wildcard);
            } else {
                // Tags are tried in the order the stack yields them, and the first
                // "#namespace:path" key present in ITEMS wins.
                matchedData = stack.getTags()
                        .map(tag -> "#" + tag.location().toString())
                        .filter(RestrictedItemCache.ITEMS::containsKey)
                        .map(RestrictedItemCache.ITEMS::get)
                        .findFirst().orElse(null);
            }
        }
        
        // A matched entry still yields null once its conditions are met, for example after the
        // player gains the required persistent flag.
        if (matchedData != null && mc.player != null && matchedData.isLocked(mc.player)) {
            return matchedData;
        }
        return null;
    }

    public static boolean isItemRestricted(ItemStack stack) {
        return getRestrictionData(stack) != null;
    }

    public static boolean shouldHighlight(ItemStack stack, AbstractContainerScreen<?> screen, GuiCompatCache.InterfaceData uiData, String menuName, String contextOverride) {
        if (Boolean.TRUE.equals(RestrictiveCoreConfigConfiguration.SHOW_HIGHLIGHT.get())) {
            RestrictedItemCache.ItemData rd = getRestrictionData(stack);
            if (rd == null) return false;
            
            // These six restrictions are not tied to a menu, so they highlight on any screen and
            // on the HUD.
            if (rd.restrictConsume || rd.restrictUse || rd.restrictDrop || rd.restrictEquip || rd.restrictPickup || rd.restrictSwing) return true;
            if (screen == null && contextOverride == null) return false;
            
            // The interface kind comes from the compat entry's type or from the override; "craft"
            // and "smith" are substring matches (a type "Crafting_Table" counts as crafting),
            // while smelting needs an exact, case-insensitive word.
            boolean isCrafting = (uiData != null && uiData.type.toLowerCase().contains("craft")) || (contextOverride != null && contextOverride.toLowerCase().contains("craft"));
            boolean isSmithing = (uiData != null && uiData.type.toLowerCase().contains("smith")) || (contextOverride != null && contextOverride.toLowerCase().contains("smith"));
            boolean isSmelting = (uiData != null && (uiData.type.equalsIgnoreCase("smelt") || uiData.type.equalsIgnoreCase("process"))) || (contextOverride != null && (contextOverride.equalsIgnoreCase("smelt") || contextOverride.equalsIgnoreCase("smelting") || contextOverride.equalsIgnoreCase("process")));
            
            // Known vanilla menu ids can only switch a flag on and never clear one set above; the
            // player inventory counts as crafting because it has a crafting grid.
            if (menuName != null) {
                if (menuName.equals("minecraft:crafting") || menuName.equals("minecraft:inventory")) {
                    isCrafting = true;
                } else if (menuName.equals("minecraft:smithing")) {
                    isSmithing = true;
                } else if (menuName.equals("minecraft:furnace") || menuName.equals("minecraft:blast_furnace") || menuName.equals("minecraft:smoker")) {
                    isSmelting = true;
                }
            }
            
            if (rd.restrictCrafting && isCrafting) return true;
            if (rd.restrictSmelting && isSmelting) return true;
            if (rd.restrictSmithing && isSmithing) return true;
            
            return false;
        }
        return false;
    }

    public static void renderSlots(GuiGraphics guiGraphics, Iterable<Slot> slots, String contextOverride) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null || mc.player == null) return;
        // For screens that are not container screens this stays null, and shouldHighlight then
        // depends on contextOverride alone.
        AbstractContainerScreen<?> containerScreen = (mc.screen instanceof AbstractContainerScreen) ? (AbstractContainerScreen<?>) mc.screen : null;
        String menuName = null;
        GuiCompatCache.InterfaceData data = null;

        if (containerScreen != null) {
            // Any failure while reading the menu type is swallowed, leaving menuName null so the
            // fallbacks below take over.
            try {
                AbstractContainerMenu menu = containerScreen.getMenu();
                if (menu != null && menu.getType() != null) {
                    ResourceLocation menuKey = BuiltInRegistries.MENU.getKey(menu.getType());
                    if (menuKey != null) menuName = menuKey.toString();
                }
            } catch (Throwable e) {}
            
            // Fallbacks: the player inventory screen, or any screen whose title contains
            // "crafting" in any letter case.
            if (menuName == null && containerScreen instanceof InventoryScreen) menuName = "minecraft:inventory";
            else if (menuName == null && containerScreen.getTitle().getString().toLowerCase().contains("crafting")) menuName = "minecraft:crafting";

            if (menuName != null) {
                data = GuiCompatCache.INTERFACES.get(menuName);
            }
        }

        for (Slot slot : slots) {
            // Inactive, empty and result slots are never marked.
            if (slot.isActive() && slot.hasItem() && !(slot instanceof ResultSlot)) {
                if (shouldHighlight(slot.getItem(), containerScreen, data, menuName, contextOverride)) {
                    int slotX = slot.x;
                    int slotY = slot.y;
                    guiGraphics.pose().pushPose();
                    // A z offset of 150 places the icon in front of content drawn at lower depth;
                    // push and pop keep the translation from leaking into later drawing.
                    guiGraphics.pose().translate(slotX, slotY, 150.0F);
                    guiGraphics.blit(HIGHLIGHT_ICON, 0, 0, 0.0F, 0.0F, 16, 16, 16, 16);
                    guiGraphics.pose().popPose();
                }
            }
        }
    }

    public static void renderHudHotbar(GuiGraphics guiGraphics) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.level == null || mc.screen != null) return;

        int screenWidth = guiGraphics.guiWidth();
        int screenHeight = guiGraphics.guiHeight();
        // The hotbar sits centred and 182 px wide, with slots 20 px apart; for a 480 px wide GUI
        // startX is 150, so slot 0's icon lands at x 152 and slot 8's at 312, with +2 and +3
        // insetting into the 16x16 item area.
        int startX = (screenWidth / 2) - 90;
        int startY = screenHeight - 22;

        for (int i = 0; i < 9; i++) {
            // Inventory indices 0 to 8 are the hotbar slots.
            ItemStack hotbarItem = mc.player.getInventory().items.get(i);
            if (!hotbarItem.isEmpty() && shouldHighlight(hotbarItem, null, null, null, null)) {
                int slotX = startX + (i * 20) + 2;
                int slotY = startY + 3;
                guiGraphics.pose().pushPose();
                guiGraphics.pose().translate(slotX, slotY, 150.0F);
                // Depth testing is off only for this blit so the hotbar texture cannot hide the
                // icon, and it is turned back on straight away for later rendering.
                RenderSystem.disableDepthTest();
                guiGraphics.blit(HIGHLIGHT_ICON, 0, 0, 0.0F, 0.0F, 16, 16, 16, 16);
                RenderSystem.enableDepthTest();
                guiGraphics.pose().popPose();
            }
        }
    }
}
