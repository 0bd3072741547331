// Stand-in for the host: Minecraft 1.21.1's net.minecraft.client.multiplayer.ClientLevel (plain working version: the client's view of the world, with the recipes the server sent).
package net.minecraft.client.multiplayer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel extends Level {
    private final RecipeManager recipes = new RecipeManager();
    /** The integrated server's level, whose blocks this client sees (the world sync). */
    private final Level serverLevel;

    public ClientLevel(Level serverLevel) {
        super(true);
        this.serverLevel = serverLevel;
    }

    @Override
    public RecipeManager getRecipeManager() { return recipes; }

    @Override
    public BlockState getBlockState(BlockPos pos) { return serverLevel.getBlockState(pos); }

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) { return serverLevel.getBlockEntity(pos); }
}
