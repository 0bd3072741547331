// Stand-in for the host: Minecraft 1.21.1's net.minecraft.world.entity.item.ItemEntity (plain working version).
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.util.TriState;
import net.neoforged.neoforge.event.entity.player.ItemEntityPickupEvent;

public class ItemEntity extends Entity {
    private final ItemStack item;
    private int pickupDelay;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(EntityType.ITEM, level);
        setPos(x, y, z);
        this.item = item;
    }

    public ItemStack getItem() { return item; }

    public void setPickUpDelay(int ticks) { pickupDelay = ticks; }

    public boolean hasPickUpDelay() { return pickupDelay > 0; }

    public void tick() {
        if (pickupDelay > 0) pickupDelay--;
    }

    /**
     * A player walks into the item: ItemEntityPickupEvent.Pre decides; by default the pickup delay
     * must have run out. A taken item goes into the inventory and the entity is removed.
     */
    public void playerTouch(Player player) {
        if (isRemoved() || level().isClientSide()) return;
        ItemEntityPickupEvent.Pre event = NeoForge.EVENT_BUS.post(new ItemEntityPickupEvent.Pre(player, this));
        TriState can = event.canPickup();
        if (can == TriState.FALSE || (can == TriState.DEFAULT && hasPickUpDelay())) return;
        player.getInventory().add(item);
        if (item.isEmpty()) discard();
    }
}
