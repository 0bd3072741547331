// Stand-in for the host: Minecraft 1.21.1's net.minecraft.world.item.crafting.SmeltingRecipe (plain working version).
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;

public class SmeltingRecipe extends AbstractCookingRecipe {
    public SmeltingRecipe(Ingredient input, ItemStack result) { super(input, result); }

    @Override
    public RecipeType<?> getType() { return RecipeType.SMELTING; }
}
