// Stand-in for the host: Minecraft 1.21.1's net.minecraft.world.item.crafting.SmithingRecipe (plain working version: template, base, addition).
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public class SmithingRecipe extends SimpleRecipe<RecipeInput> {
    public SmithingRecipe(Ingredient template, Ingredient base, Ingredient addition, ItemStack result) {
        super(List.of(template, base, addition), result);
    }

    @Override
    public RecipeType<?> getType() { return RecipeType.SMITHING; }
}
