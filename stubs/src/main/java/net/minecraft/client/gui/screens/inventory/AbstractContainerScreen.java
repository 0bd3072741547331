// Stand-in for the host: Minecraft 1.21.1's net.minecraft.client.gui.screens.inventory.AbstractContainerScreen (plain working version).
package net.minecraft.client.gui.screens.inventory;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.neoforged.neoforge.client.ClientHooks;
import net.neoforged.neoforge.client.event.ContainerScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T menu;
    protected final Inventory playerInventory;
    protected int imageWidth = 176;
    protected int imageHeight = 166;
    protected int leftPos;
    protected int topPos;
    protected Slot hoveredSlot;
    /** The tooltip drawn on the last frame, if any. */
    private List<Component> lastTooltip = List.of();

    protected AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        super(title);
        this.menu = menu;
        this.playerInventory = playerInventory;
    }

    @Override
    protected void init() {
        leftPos = (width - imageWidth) / 2;
        topPos = (height - imageHeight) / 2;
    }

    public T getMenu() { return menu; }

    public Slot getSlotUnderMouse() { return hoveredSlot; }

    public int getGuiLeft() { return leftPos; }

    public int getGuiTop() { return topPos; }

    public List<Component> getLastTooltip() { return lastTooltip; }

    private Slot findSlot(double mouseX, double mouseY) {
        for (Slot slot : menu.slots) {
            double x = mouseX - leftPos, y = mouseY - topPos;
            if (slot.isActive() && x >= slot.x && x < slot.x + 16 && y >= slot.y && y < slot.y + 16) return slot;
        }
        return null;
    }

    /**
     * A frame: finds the hovered slot, draws the foreground (mods draw through
     * ContainerScreenEvent.Render.Foreground, in the screen's own coordinates) and the hovered
     * item's tooltip.
     */
    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        hoveredSlot = findSlot(mouseX, mouseY);
        graphics.pose().pushPose();
        graphics.pose().translate(leftPos, topPos, 0);
        NeoForge.EVENT_BUS.post(new ContainerScreenEvent.Render.Foreground(this, graphics, mouseX, mouseY));
        graphics.pose().popPose();
        lastTooltip = hoveredSlot != null && hoveredSlot.hasItem() ? getTooltipFromItem(minecraft, hoveredSlot.getItem()) : List.of();
    }

    /**
     * A click on a slot picks up, puts down or swaps stacks (with shift held, moves the stack to
     * the other side), unless ScreenEvent.MouseButtonPressed.Pre is cancelled.
     */
    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (ClientHooks.onScreenMouseClickedPre(this, mouseX, mouseY)) return true;
        Slot slot = findSlot(mouseX, mouseY);
        if (slot != null && hasShiftDown()) menu.quickMoveStack(minecraft.player, slot.index);
        else if (slot != null) menu.clicked(slot.index);
        return slot != null;
    }

    @Override
    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        return ClientHooks.onScreenMouseReleasedPre(this, mouseX, mouseY);
    }

    /**
     * A hotbar key over a slot swaps that slot with the hotbar slot, and Q over a slot throws its
     * item out of the menu, unless ScreenEvent.KeyPressed.Pre is cancelled.
     */
    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (ClientHooks.onScreenKeyPressedPre(this, keyCode, scanCode)) return true;
        for (int i = 0; i < 9; i++) {
            if (hoveredSlot == null || !minecraft.options.keyHotbarSlots[i].matches(keyCode, scanCode)) continue;
            net.minecraft.world.item.ItemStack hotbar = playerInventory.getItem(i);
            if (!hotbar.isEmpty() && !hoveredSlot.mayPlace(hotbar)) return true;
            playerInventory.setItem(i, hoveredSlot.getItem());
            hoveredSlot.set(hotbar);
            return true;
        }
        if (keyCode == org.lwjgl.glfw.GLFW.GLFW_KEY_Q && hoveredSlot != null && hoveredSlot.hasItem()) {
            hoveredSlot.set(net.minecraft.world.item.ItemStack.EMPTY);
            return true;
        }
        return false;
    }
}
