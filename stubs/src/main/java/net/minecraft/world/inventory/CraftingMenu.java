// Stand-in for the host: Minecraft 1.21.1's net.minecraft.world.inventory.CraftingMenu (plain working version).
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

/** A crafting table: result 0, grid 1-9, then the player's inventory. */
public class CraftingMenu extends AbstractContainerMenu {
    private final CraftingContainer craftSlots = new CraftingContainer(3, 3);
    private final ResultContainer resultSlots = new ResultContainer();

    public CraftingMenu(int containerId, Inventory inventory) {
        super(MenuType.CRAFTING, containerId);
        addSlot(new ResultSlot(resultSlots, 0, 124, 35));
        for (int i = 0; i < 9; i++) addSlot(new Slot(craftSlots, i, 30 + i % 3 * 18, 17 + i / 3 * 18));
        addPlayerInventory(inventory, 84);
    }
}
