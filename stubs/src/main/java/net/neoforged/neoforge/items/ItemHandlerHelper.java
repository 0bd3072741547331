// Stand-in for the host: NeoForge 21.1's net.neoforged.neoforge.items.ItemHandlerHelper (plain working version).
package net.neoforged.neoforge.items;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class ItemHandlerHelper {
    private ItemHandlerHelper() {
    }

    /** Puts the stack into the player's inventory; what does not fit is dropped at the player's feet. */
    public static void giveItemToPlayer(Player player, ItemStack stack) {
        if (stack.isEmpty() || player.level().isClientSide()) return;
        player.getInventory().add(stack);
        if (!stack.isEmpty()) {
            ItemEntity left = new ItemEntity(player.level(), player.getX(), player.getY() + 0.5, player.getZ(), stack);
            left.setPickUpDelay(0);
            player.level().addFreshEntity(left);
        }
    }
}
