// Stand-in for the host: NeoForge 21.1's net.neoforged.neoforge.event.entity.player.ItemEntityPickupEvent (plain working version).
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.common.util.TriState;

public abstract class ItemEntityPickupEvent extends Event {
    private final Player player;
    private final ItemEntity item;

    protected ItemEntityPickupEvent(Player player, ItemEntity item) {
        this.player = player;
        this.item = item;
    }

    public Player getPlayer() { return player; }

    public ItemEntity getItemEntity() { return item; }

    /** Fired when a player touches an item on the ground, before it is picked up. */
    public static class Pre extends ItemEntityPickupEvent {
        private TriState canPickup = TriState.DEFAULT;

        public Pre(Player player, ItemEntity item) { super(player, item); }

        /** TRUE takes it even with a pickup delay, FALSE refuses it, DEFAULT follows the delay. */
        public void setCanPickup(TriState state) { canPickup = state; }

        public TriState canPickup() { return canPickup; }
    }
}
