// Stand-in for the host: Minecraft 1.21.1's net.minecraft.world.Container (plain working version).
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    int getContainerSize();

    ItemStack getItem(int slot);

    void setItem(int slot, ItemStack stack);

    default boolean canPlaceItem(int slot, ItemStack stack) { return true; }
}
