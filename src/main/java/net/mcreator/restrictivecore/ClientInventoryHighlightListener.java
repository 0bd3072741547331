/*
 * Highlights slots on container screens and draws the HUD hotbar. On each foreground render it
 * resolves the menu's registry id and looks it up in GuiCompatCache. When the entry type is smelt
 * or process and the carried item feeds a cooking recipe whose result RestrictedHighlightEngine
 * marks restricted, the menu's non-inventory slots that accept a smeltable item are left out. All
 * other slots go to RestrictedHighlightEngine.renderSlots with the entry type as context. After
 * each GUI render, hotbar drawing is handed to the same engine.
 */
package net.mcreator.restrictivecore;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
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
import net.neoforged.neoforge.client.event.RenderGuiEvent;

@EventBusSubscriber(modid = "restrictive_core", value = Dist.CLIENT)
public class ClientInventoryHighlightListener {

    /**
     * Scans cooking recipes whose first ingredient matches the stack and reports true on the first
     * restricted result. A null or unlisted menu id scans all three recipe types;
     * "minecraft:smoker" scans only smoking recipes. An empty stack or missing level gives false.
     */
    private static boolean isItemProcessingRestricted(ItemStack stack, Level level, String menuType) {
        if (stack.isEmpty() || level == null) return false;

        RecipeManager recipeManager = level.getRecipeManager();

        boolean checkSmelt = true;
        boolean checkBlast = true;
        boolean checkSmoke = true;

        // Vanilla furnace variants only process their own recipe type
        if (menuType != null) {
            if (menuType.equals("minecraft:furnace")) {
                checkBlast = false;
                checkSmoke = false;
            } else if (menuType.equals("minecraft:blast_furnace")) {
                checkSmelt = false;
                checkSmoke = false;
            } else if (menuType.equals("minecraft:smoker")) {
                checkSmelt = false;
                checkBlast = false;
            }
        }

        if (checkSmelt) {
            for (RecipeHolder<SmeltingRecipe> holder : recipeManager.getAllRecipesFor(RecipeType.SMELTING)) {
                // Recipes with no ingredients are skipped before get(0), so the index lookup
                // cannot go out of range.
                if (!holder.value().getIngredients().isEmpty() && holder.value().getIngredients().get(0).test(stack)) {
                    ItemStack output = holder.value().getResultItem(level.registryAccess());
                    if (RestrictedHighlightEngine.isItemRestricted(output)) return true;
                }
            }
        }

        if (checkBlast) {
            for (RecipeHolder<BlastingRecipe> holder : recipeManager.getAllRecipesFor(RecipeType.BLASTING)) {
                if (!holder.value().getIngredients().isEmpty() && holder.value().getIngredients().get(0).test(stack)) {
                    ItemStack output = holder.value().getResultItem(level.registryAccess());
                    if (RestrictedHighlightEngine.isItemRestricted(output)) return true;
                }
            }
        }

        if (checkSmoke) {
            for (RecipeHolder<SmokingRecipe> holder : recipeManager.getAllRecipesFor(RecipeType.SMOKING)) {
                if (!holder.value().getIngredients().isEmpty() && holder.value().getIngredients().get(0).test(stack)) {
                    ItemStack output = holder.value().getResultItem(level.registryAccess());
                    if (RestrictedHighlightEngine.isItemRestricted(output)) return true;
                }
            }
        }
        return false;
    }

    // The last 36 slots of a menu are assumed to be the player's inventory and hotbar
    private static boolean isPlayerInventorySlot(AbstractContainerMenu menu, Slot slot) {
        Minecraft mc = Minecraft.getInstance();
        // Slots backed by the player's own inventory count directly; otherwise slot position
        // decides.
        if (mc.player != null && slot.container == mc.player.getInventory()) return true;

        int totalSlots = menu.slots.size();
        if (totalSlots >= 36) {
            // Example: a 39-slot menu starts the player range at index 3, so slots 3 to 38 count;
            // menus with fewer than 36 slots have no positional player slots.
            int playerInvStartIndex = totalSlots - 36;
            if (slot.index >= playerInvStartIndex) return true;
        }
        return false;
    }

    /**
     * Accepts active, non-player slots that take raw iron, used as a sample smeltable item.
     */
    private static boolean isTargetInputSlot(AbstractContainerMenu menu, Slot slot) {
        if (!slot.isActive()) return false;
        if (isPlayerInventorySlot(menu, slot)) return false;

        // A slot that accepts a smeltable item is treated as a processing input
        ItemStack dummySmeltable = Items.RAW_IRON.getDefaultInstance();
        if (!slot.mayPlace(dummySmeltable)) return false;

        return true;
    }

    @SubscribeEvent
    public static void onScreenRender(ContainerScreenEvent.Render.Foreground event) {
        AbstractContainerScreen<?> containerScreen = event.getContainerScreen();
        Minecraft mc = Minecraft.getInstance();
        // Without a level there is no recipe manager to test carried items against.
        if (mc.level == null) return;

        String menuName = null;
        try {
            AbstractContainerMenu menu = containerScreen.getMenu();
            if (menu != null && menu.getType() != null) {
                ResourceLocation menuKey = BuiltInRegistries.MENU.getKey(menu.getType());
                if (menuKey != null) menuName = menuKey.toString();
            }
        } catch (Throwable ignored) {
        }

        ItemStack carried = containerScreen.getMenu().getCarried();

        GuiCompatCache.InterfaceData data = menuName != null ? GuiCompatCache.INTERFACES.get(menuName) : null;
        // Only smelt or process entries can hide slots; other menus highlight every slot.
        boolean isLockSystemActive = data != null && (data.type.equalsIgnoreCase("smelt") || data.type.equalsIgnoreCase("process"));

        List<Slot> slotsToHighlight = new ArrayList<>();

        for (Slot slot : containerScreen.getMenu().slots) {
            // The carried-item recipe scan sits after the cheaper checks, so it runs only when the
            // lock system is active and something is carried, but then it runs again for each
            // slot.
            boolean isLockIconDrawing = isLockSystemActive &&
                    !carried.isEmpty() &&
                    isItemProcessingRestricted(carried, mc.level, menuName) &&
                    isTargetInputSlot(containerScreen.getMenu(), slot);

            if (isLockIconDrawing) continue;

            slotsToHighlight.add(slot);
        }

        // The context is null for menus without a compat entry.
        String determinedContext = data != null ? data.type : null;
        RestrictedHighlightEngine.renderSlots(event.getGuiGraphics(), slotsToHighlight, determinedContext);
    }

    @SubscribeEvent
    public static void onHudRender(RenderGuiEvent.Post event) {
        RestrictedHighlightEngine.renderHudHotbar(event.getGuiGraphics());
    }
}
