// Stand-in for the host: Minecraft 1.21.1's net.minecraft.world.item.crafting.SmokingRecipe (plain working version).
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;

public class SmokingRecipe extends AbstractCookingRecipe {
    public SmokingRecipe(Ingredient input, ItemStack result) { super(input, result); }

    @Override
    public RecipeType<?> getType() { return RecipeType.SMOKING; }
}
