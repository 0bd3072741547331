// Stand-in for the host: Minecraft 1.21.1's net.minecraft.world.item.Tier (plain working version).
package net.minecraft.world.item;

import net.minecraft.world.item.crafting.Ingredient;

public interface Tier {
    int getUses();

    int getEnchantmentValue();

    Ingredient getRepairIngredient();
}
