// Stand-in for the host: Minecraft 1.21.1's net.minecraft.world.inventory.AbstractContainerMenu (plain working version).
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    private final MenuType<?> menuType;
    public final int containerId;
    private ItemStack carried = ItemStack.EMPTY;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    /** The 27 main slots, then the 9 hotbar slots, at the usual place under a 166-high screen. */
    protected void addPlayerInventory(Inventory inventory, int top) {
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 9; col++) addSlot(new Slot(inventory, col + row * 9 + 9, 8 + col * 18, top + row * 18));
        for (int col = 0; col < 9; col++) addSlot(new Slot(inventory, col, 8 + col * 18, top + 58));
    }

    public MenuType<?> getType() { return menuType; }

    public Slot getSlot(int index) { return slots.get(index); }

    public ItemStack getCarried() { return carried; }

    public void setCarried(ItemStack stack) { carried = stack; }

    /**
     * A left click on a slot: the carried stack is put down (where the slot takes it), or the
     * slot's stack is picked up, or the two are swapped.
     */
    public void clicked(int slotIndex) {
        Slot slot = getSlot(slotIndex);
        ItemStack inSlot = slot.getItem();
        if (carried.isEmpty()) {
            carried = inSlot;
            slot.set(ItemStack.EMPTY);
        } else if (slot.mayPlace(carried)) {
            slot.set(carried);
            carried = inSlot;
        }
    }

    /**
     * A shift-click on a slot: its stack moves to the first empty slot on the other side (the
     * player's inventory or the menu's own container) that takes it. Returns what was moved.
     */
    public ItemStack quickMoveStack(Player player, int index) {
        Slot from = getSlot(index);
        ItemStack stack = from.getItem();
        if (stack.isEmpty()) return ItemStack.EMPTY;
        boolean fromPlayer = from.container instanceof Inventory;
        for (Slot to : slots) {
            if ((to.container instanceof Inventory) != fromPlayer && !to.hasItem() && to.mayPlace(stack)) {
                to.set(stack);
                from.set(ItemStack.EMPTY);
                return stack;
            }
        }
        return ItemStack.EMPTY;
    }
}
