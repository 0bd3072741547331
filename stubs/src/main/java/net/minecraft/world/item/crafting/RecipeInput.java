// Stand-in for the host: Minecraft 1.21.1's net.minecraft.world.item.crafting.RecipeInput (plain working version).
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;

public interface RecipeInput {
    ItemStack getItem(int index);
}
