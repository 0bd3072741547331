// Stand-in for the host: Minecraft 1.21.1's net.minecraft.world.item.TieredItem (plain working version).
package net.minecraft.world.item;

public class TieredItem extends Item {
    private final Tier tier;

    public TieredItem(Tier tier, Properties properties) {
        super(properties.durability(tier.getUses()));
        this.tier = tier;
    }

    public Tier getTier() { return tier; }

    @Override
    public int getEnchantmentValue() { return tier.getEnchantmentValue(); }
}
