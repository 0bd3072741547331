// Stand-in for the host: Minecraft 1.21.1's net.minecraft.server.level.ServerPlayerGameMode (plain working version: a player's actions on the world).
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;

public class ServerPlayerGameMode {
    private final ServerPlayer player;

    ServerPlayerGameMode(ServerPlayer player) { this.player = player; }

    /**
     * A left click on a block: PlayerInteractEvent.LeftClickBlock may cancel it; otherwise the
     * block breaks (in survival it drops its item). Returns whether it broke.
     */
    public boolean handleBlockBreakAction(BlockPos pos) {
        if (NeoForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(player, pos)).isCanceled()) return false;
        BlockState state = player.level().getBlockState(pos);
        if (state.isAir()) return false;
        player.level().removeBlock(pos, false);
        if (!player.isCreative() && !state.getBlock().asItem().getDefaultInstance().isEmpty())
            player.level().addFreshEntity(new ItemEntity(player.level(), pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, new ItemStack(state.getBlock())));
        return true;
    }

    /**
     * A right click with a block item on a block's face: BlockEvent.EntityPlaceEvent may cancel
     * it; otherwise the block is placed against that face and one item is used (not in creative).
     */
    public boolean useItemOn(ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        if (!(stack.getItem() instanceof BlockItem blockItem)) return false;
        BlockPos pos = hit.getBlockPos().relative(hit.getDirection());
        BlockState placed = blockItem.getBlock().defaultBlockState();
        if (NeoForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(player)).isCanceled()) return false;
        player.level().setBlockAndUpdate(pos, placed);
        if (!player.isCreative()) stack.shrink(1);
        return true;
    }

    /** A right click with an item in the air: food and the like start being used. */
    public void useItem(InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (stack.getItem().getUseDuration(stack) > 0) player.startUsingItem(hand);
    }
}
