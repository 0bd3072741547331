// Stand-in for the host: Minecraft 1.21.1's net.minecraft.world.item.Tiers (plain working version).
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.world.item.crafting.Ingredient;

public enum Tiers implements Tier {
    /**
     * Repairs with oak planks only; the game accepts any planks.
     */
    WOOD(59, 15, () -> Ingredient.of(Items.OAK_PLANKS)),
    IRON(250, 14, () -> Ingredient.of(Items.IRON_INGOT)),
    DIAMOND(1561, 10, () -> Ingredient.of(Items.DIAMOND));

    private final int uses;
    private final int enchantmentValue;
    private final Supplier<Ingredient> repair;

    Tiers(int uses, int enchantmentValue, Supplier<Ingredient> repair) {
        this.uses = uses;
        this.enchantmentValue = enchantmentValue;
        this.repair = repair;
    }

    @Override
    public int getUses() { return uses; }

    @Override
    public int getEnchantmentValue() { return enchantmentValue; }

    @Override
    public Ingredient getRepairIngredient() { return repair.get(); }
}
