// Stand-in for the host: Minecraft 1.21.1's net.minecraft.client.gui.screens.inventory.InventoryScreen (plain working version).
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;

public class InventoryScreen extends AbstractContainerScreen<InventoryMenu> {
    public InventoryScreen(Player player) { super(player.inventoryMenu, player.getInventory(), Component.literal("Crafting")); }
}
