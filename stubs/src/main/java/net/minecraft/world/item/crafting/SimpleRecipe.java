// Stand-in for the host: the common part of Minecraft 1.21.1's recipe classes (plain working version: ingredients and one result).
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;

public abstract class SimpleRecipe<T extends RecipeInput> implements Recipe<T> {
    private final List<Ingredient> ingredients;
    private final ItemStack result;

    protected SimpleRecipe(List<Ingredient> ingredients, ItemStack result) {
        this.ingredients = ingredients;
        this.result = result;
    }

    @Override
    public List<Ingredient> getIngredients() { return ingredients; }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider registries) { return result; }
}
