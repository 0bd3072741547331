// Stand-in for the host: Minecraft 1.21.1's net.minecraft.world.item.SwordItem (plain working version).
package net.minecraft.world.item;

public class SwordItem extends TieredItem {
    public SwordItem(Tier tier, Properties properties) { super(tier, properties); }
}
