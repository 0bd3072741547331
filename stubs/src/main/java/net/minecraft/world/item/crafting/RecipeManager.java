// Stand-in for the host: Minecraft 1.21.1's net.minecraft.world.item.crafting.RecipeManager (plain working version: the recipes loaded with the game's data).
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class RecipeManager {
    private final Map<ResourceLocation, RecipeHolder<?>> byId = new LinkedHashMap<>();

    public void replaceRecipes(Collection<RecipeHolder<?>> recipes) {
        byId.clear();
        recipes.forEach(r -> byId.put(r.id(), r));
    }

    public Collection<RecipeHolder<?>> getRecipes() { return Collections.unmodifiableCollection(byId.values()); }

    @SuppressWarnings("unchecked")
    public <T extends Recipe<?>> List<RecipeHolder<T>> getAllRecipesFor(RecipeType<T> type) {
        List<RecipeHolder<T>> out = new ArrayList<>();
        for (RecipeHolder<?> r : byId.values()) if (r.value().getType() == type) out.add((RecipeHolder<T>) r);
        return out;
    }

    /** The game's own recipes, as its data pack loads them. */
    public static List<RecipeHolder<?>> builtIn() {
        // These nine recipes are far fewer than the game loads from its data, and diamond_block
        // here takes a single diamond, where the game's recipe takes nine.
        return List.of(
                holder("oak_planks", new CraftingRecipe(List.of(Ingredient.of(Items.OAK_LOG)), new ItemStack(Items.OAK_PLANKS, 4))),
                holder("stick", new CraftingRecipe(List.of(Ingredient.of(Items.OAK_PLANKS), Ingredient.of(Items.OAK_PLANKS)), new ItemStack(Items.STICK, 4))),
                holder("diamond_sword", new CraftingRecipe(List.of(Ingredient.of(Items.DIAMOND), Ingredient.of(Items.DIAMOND), Ingredient.of(Items.STICK)), new ItemStack(Items.DIAMOND_SWORD))),
                holder("diamond_block", new CraftingRecipe(List.of(Ingredient.of(Items.DIAMOND)), new ItemStack(Items.DIAMOND_BLOCK))),
                holder("iron_ingot_from_smelting_raw_iron", new SmeltingRecipe(Ingredient.of(Items.RAW_IRON), new ItemStack(Items.IRON_INGOT))),
                holder("iron_ingot_from_blasting_raw_iron", new BlastingRecipe(Ingredient.of(Items.RAW_IRON), new ItemStack(Items.IRON_INGOT))),
                holder("cooked_beef", new SmeltingRecipe(Ingredient.of(Items.BEEF), new ItemStack(Items.COOKED_BEEF))),
                holder("cooked_beef_from_smoking", new SmokingRecipe(Ingredient.of(Items.BEEF), new ItemStack(Items.COOKED_BEEF))),
                holder("netherite_sword_smithing", new SmithingRecipe(Ingredient.of(Items.NETHERITE_UPGRADE_SMITHING_TEMPLATE),
                        Ingredient.of(Items.DIAMOND_SWORD), Ingredient.of(Items.NETHERITE_INGOT), new ItemStack(Items.NETHERITE_SWORD))));
    }

    private static RecipeHolder<?> holder(String id, Recipe<?> recipe) {
        return new RecipeHolder<>(ResourceLocation.withDefaultNamespace(id), recipe);
    }
}
