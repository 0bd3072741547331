// Stand-in for the host: Minecraft 1.21.1's net.minecraft.world.item.crafting.AbstractCookingRecipe (plain working version).
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public abstract class AbstractCookingRecipe extends SimpleRecipe<RecipeInput> {
    protected AbstractCookingRecipe(Ingredient input, ItemStack result) { super(List.of(input), result); }
}
