// Stand-in for the host: Minecraft 1.21.1's net.minecraft.world.item.ArmorMaterial (plain working version).
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.world.item.crafting.Ingredient;

public record ArmorMaterial(int enchantmentValue, Supplier<Ingredient> repairIngredient) {
}
