// Stand-in for the host: Minecraft 1.21.1's net.minecraft.client.gui.screens.inventory.SmithingScreen (plain working version).
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.SmithingMenu;

public class SmithingScreen extends AbstractContainerScreen<SmithingMenu> {
    public SmithingScreen(SmithingMenu menu, Inventory inventory, Component title) { super(menu, inventory, title); }
}
