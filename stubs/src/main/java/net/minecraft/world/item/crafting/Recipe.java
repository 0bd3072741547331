// Stand-in for the host: Minecraft 1.21.1's net.minecraft.world.item.crafting.Recipe (plain working version).
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;

public interface Recipe<T extends RecipeInput> {
    List<Ingredient> getIngredients();

    ItemStack getResultItem(HolderLookup.Provider registries);

    RecipeType<?> getType();
}
