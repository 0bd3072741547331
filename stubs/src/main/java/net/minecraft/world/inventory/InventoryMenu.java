// Stand-in for the host: Minecraft 1.21.1's net.minecraft.world.inventory.InventoryMenu (plain working version).
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

/** The player's own screen: result 0, crafting grid 1-4, armor 5-8, inventory 9-44, off hand 45. */
public class InventoryMenu extends AbstractContainerMenu {
    private final CraftingContainer craftSlots = new CraftingContainer(2, 2);
    private final ResultContainer resultSlots = new ResultContainer();

    public InventoryMenu(Inventory inventory) {
        super(null, 0);
        addSlot(new ResultSlot(resultSlots, 0, 154, 28));
        for (int i = 0; i < 4; i++) addSlot(new Slot(craftSlots, i, 98 + i % 2 * 18, 18 + i / 2 * 18));
        for (int i = 0; i < 4; i++) addSlot(new Slot(inventory, 39 - i, 8, 8 + i * 18));
        addPlayerInventory(inventory, 84);
        addSlot(new Slot(inventory, 40, 77, 62));
    }

    public CraftingContainer getCraftSlots() { return craftSlots; }
}
