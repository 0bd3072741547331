// Stand-in for the host: Minecraft 1.21.1's net.minecraft.world.inventory.SmithingMenu (plain working version).
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;

/** Template 0, base 1, addition 2, result 3, then the player's inventory. */
public class SmithingMenu extends AbstractContainerMenu {
    public SmithingMenu(int containerId, Inventory inventory) {
        super(MenuType.SMITHING, containerId);
        SimpleContainer inputs = new SimpleContainer(3);
        for (int i = 0; i < 3; i++) addSlot(new Slot(inputs, i, 8 + i * 18, 48));
        addSlot(new ResultSlot(new ResultContainer(), 0, 98, 48));
        addPlayerInventory(inventory, 84);
    }
}
