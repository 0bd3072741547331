// Stand-in for the host: Minecraft 1.21.1's net.minecraft.world.item.ArmorItem (plain working version).
package net.minecraft.world.item;

import net.minecraft.core.Holder;

public class ArmorItem extends Item {
    private final Holder<ArmorMaterial> material;

    /**
     * Unlike the game, takes a durability, not an armor type.
     */
    public ArmorItem(Holder<ArmorMaterial> material, int durability, Properties properties) {
        super(properties.durability(durability));
        this.material = material;
    }

    public Holder<ArmorMaterial> getMaterial() { return material; }

    @Override
    public int getEnchantmentValue() { return material.value().enchantmentValue(); }
}
