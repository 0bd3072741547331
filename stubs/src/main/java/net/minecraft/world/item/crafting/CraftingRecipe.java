// Stand-in for the host: Minecraft 1.21.1's net.minecraft.world.item.crafting.CraftingRecipe (plain working version: a shapeless recipe).
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public class CraftingRecipe extends SimpleRecipe<RecipeInput> {
    public CraftingRecipe(List<Ingredient> ingredients, ItemStack result) { super(ingredients, result); }

    @Override
    public RecipeType<?> getType() { return RecipeType.CRAFTING; }
}
