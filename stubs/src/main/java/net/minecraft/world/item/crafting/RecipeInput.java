// Stand-in for the host: Minecraft 1.21.1's net.minecraft.world.item.crafting.RecipeInput (plain working version).
package net.minecraft.world.item.crafting;

/** What a recipe is matched against. */
public interface RecipeInput {
}
