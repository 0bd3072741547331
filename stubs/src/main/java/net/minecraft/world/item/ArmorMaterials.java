// Stand-in for the host: Minecraft 1.21.1's net.minecraft.world.item.ArmorMaterials (plain working version).
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.world.item.crafting.Ingredient;

public final class ArmorMaterials {
    public static final Holder<ArmorMaterial> IRON = Holder.direct(new ArmorMaterial(9, () -> Ingredient.of(Items.IRON_INGOT)));

    private ArmorMaterials() {
    }
}
