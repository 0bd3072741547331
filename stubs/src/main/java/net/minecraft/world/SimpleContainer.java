// Stand-in for the host: Minecraft 1.21.1's net.minecraft.world.SimpleContainer (plain working version).
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final List<ItemStack> items;

    public SimpleContainer(int size) { items = new ArrayList<>(Collections.nCopies(size, ItemStack.EMPTY)); }

    @Override
    public int getContainerSize() { return items.size(); }

    @Override
    public ItemStack getItem(int slot) { return items.get(slot); }

    /**
     * Stores the stack as given, while the game also caps its count.
     */
    @Override
    public void setItem(int slot, ItemStack stack) { items.set(slot, stack); }
}
