// Stand-in for the host: Minecraft 1.21.1's net.minecraft.world.inventory.ResultSlot (plain working version).
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** A crafting result: it can be taken from, never placed into. */
public class ResultSlot extends Slot {
    public ResultSlot(Container container, int slot, int x, int y) { super(container, slot, x, y); }

    @Override
    public boolean mayPlace(ItemStack stack) { return false; }
}
