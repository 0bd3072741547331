// Stand-in for the host: NeoForge 21.1's net.neoforged.neoforge.event.entity.player.ItemTooltipEvent (plain working version).
package net.neoforged.neoforge.event.entity.player;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

/** Fired on the client as an item's tooltip is built; listeners add or change its lines. */
public class ItemTooltipEvent extends Event {
    private final ItemStack itemStack;
    private final Player player;
    private final List<Component> toolTip;

    public ItemTooltipEvent(ItemStack itemStack, Player player, List<Component> toolTip) {
        this.itemStack = itemStack;
        this.player = player;
        this.toolTip = toolTip;
    }

    public ItemStack getItemStack() { return itemStack; }

    public Player getEntity() { return player; }

    public List<Component> getToolTip() { return toolTip; }
}
