// Stand-in for the host: Minecraft 1.21.1's net.minecraft.world.entity.player.Inventory (plain working version).
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    /** Slots 0-8 are the hotbar, 9-35 the main inventory. */
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
    public final List<ItemStack> armor = new ArrayList<>(Collections.nCopies(4, ItemStack.EMPTY));
    public final List<ItemStack> offhand = new ArrayList<>(Collections.nCopies(1, ItemStack.EMPTY));
    public final Player player;
    public int selected;

    public Inventory(Player player) { this.player = player; }

    public ItemStack getSelected() { return items.get(selected); }

    @Override
    public int getContainerSize() { return 41; }

    private List<ItemStack> listFor(int slot) { return slot < 36 ? items : slot < 40 ? armor : offhand; }

    private int indexIn(int slot) { return slot < 36 ? slot : slot < 40 ? slot - 36 : 0; }

    @Override
    public ItemStack getItem(int slot) { return listFor(slot).get(indexIn(slot)); }

    @Override
    public void setItem(int slot, ItemStack stack) { listFor(slot).set(indexIn(slot), stack); }

    /**
     * Puts the stack into the inventory: onto the held stack or another stack of the same item
     * first, then into the first free slot. What fits is taken out of the given stack.
     */
    public boolean add(ItemStack stack) {
        if (stack.isEmpty()) return false;
        List<Integer> order = new ArrayList<>();
        order.add(selected);
        for (int i = 0; i < items.size(); i++) if (i != selected) order.add(i);
        for (int i : order) {
            ItemStack here = items.get(i);
            if (!here.isEmpty() && here.getItem() == stack.getItem() && here.getComponents().toString().equals(stack.getComponents().toString())) {
                int move = Math.min(stack.getCount(), here.getMaxStackSize() - here.getCount());
                here.grow(move);
                stack.shrink(move);
                if (stack.isEmpty()) return true;
            }
        }
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isEmpty()) {
                items.set(i, stack.copy());
                stack.setCount(0);
                return true;
            }
        }
        return false;
    }

    /**
     * Removes up to max matching items (all with a negative max; none, only counting, with 0)
     * from every slot and from the given crafting grid; returns how many matched.
     */
    public int clearOrCountMatchingItems(Predicate<ItemStack> matches, int max, Container craftSlots) {
        int done = clear(this, matches, max);
        if (max > 0 && done >= max) return done;
        return done + clear(craftSlots, matches, max <= 0 ? max : max - done);
    }

    private static int clear(Container container, Predicate<ItemStack> matches, int max) {
        int done = 0;
        for (int i = 0; i < container.getContainerSize(); i++) {
            ItemStack stack = container.getItem(i);
            if (stack.isEmpty() || !matches.test(stack)) continue;
            int take = max < 0 ? stack.getCount() : Math.min(max - done, stack.getCount());
            done += max == 0 ? stack.getCount() : take;
            if (max != 0) {
                stack.shrink(take);
                if (stack.isEmpty()) container.setItem(i, ItemStack.EMPTY);
                if (max > 0 && done >= max) break;
            }
        }
        return done;
    }
}
