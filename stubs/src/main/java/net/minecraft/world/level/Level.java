// Stand-in for the host: Minecraft 1.21.1's net.minecraft.world.level.Level (plain working version: a block map and its entities).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkSource;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Level implements LevelAccessor {
    private final boolean clientSide;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final ChunkSource chunkSource = new ChunkSource();

    protected Level(boolean clientSide) { this.clientSide = clientSide; }

    @Override
    public boolean isClientSide() { return clientSide; }

    public abstract RecipeManager getRecipeManager();

    public RegistryAccess registryAccess() { return RegistryAccess.BUILT_IN; }

    public ChunkSource getChunkSource() { return chunkSource; }

    @Override
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        if (state.isAir()) blocks.remove(pos);
        else blocks.put(pos, state);
        // Every change drops the block entity at the position, even when the block stays the same,
        // where the game keeps it for an unchanged block that still has one.
        blockEntities.remove(pos);
        return true;
    }

    public boolean removeBlock(BlockPos pos, boolean isMoving) { return setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState()); }

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    public void setBlockEntity(BlockEntity blockEntity) { blockEntities.put(blockEntity.getBlockPos(), blockEntity); }

    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

    public List<Entity> getEntities() { return entities; }

    /** The first non-air block along the line, or a miss at its end. */
    public BlockHitResult clip(Vec3 from, Vec3 to) {
        Vec3 step = to.add(from.scale(-1));
        double length = Math.sqrt(step.x * step.x + step.y * step.y + step.z * step.z);
        // The line is sampled every 0.05 blocks and each non-air block counts as a full cube,
        // where the game steps block by block through the exact shapes.
        int n = (int) Math.ceil(length / 0.05);
        BlockPos last = BlockPos.containing(from.x, from.y, from.z);
        for (int i = 0; i <= n; i++) {
            Vec3 at = from.add(step.scale((double) i / n));
            BlockPos pos = BlockPos.containing(at.x, at.y, at.z);
            if (!getBlockState(pos).isAir()) {
                Direction face = Direction.UP;
                for (Direction d : Direction.values()) if (pos.relative(d).equals(last)) face = d;
                return new BlockHitResult(at, face, pos, false);
            }
            last = pos;
        }
        return BlockHitResult.miss(to, Direction.UP, BlockPos.containing(to.x, to.y, to.z));
    }

    /** What an entity looking from its eyes sees within the distance. */
    public HitResult pick(Entity entity, double distance) {
        Vec3 eye = entity.getEyePosition();
        return clip(eye, eye.add(entity.getLookAngle().scale(distance)));
    }
}
