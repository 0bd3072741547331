// Stand-in for the host: Minecraft 1.21.1's net.minecraft.world.item.crafting.RecipeHolder (plain working version).
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;

public record RecipeHolder<T extends Recipe<?>>(ResourceLocation id, T value) {
}
