// Stand-in for the host: Minecraft 1.21.1's furnace menus (net.minecraft.world.inventory.FurnaceMenu and its blast furnace and smoker kin; plain working version).
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

/** Input 0, fuel 1 (fuel only), result 2 (take only), then the player's inventory. */
public class FurnaceMenu extends AbstractContainerMenu {
    public FurnaceMenu(MenuType<?> type, int containerId, Inventory inventory) {
        super(type, containerId);
        SimpleContainer furnace = new SimpleContainer(3) {
            @Override
            public boolean canPlaceItem(int slot, ItemStack stack) {
                return slot == 0 || (slot == 1 && stack.getBurnTime(null) > 0);
            }
        };
        addSlot(new Slot(furnace, 0, 56, 17));
        addSlot(new Slot(furnace, 1, 56, 53));
        addSlot(new Slot(furnace, 2, 116, 35));
        addPlayerInventory(inventory, 84);
    }
}
