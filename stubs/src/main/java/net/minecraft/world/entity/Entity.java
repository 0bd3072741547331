// Stand-in for the host: Minecraft 1.21.1's net.minecraft.world.entity.Entity (plain working version).
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    protected Level level;
    private double x, y, z;
    private float yRot, xRot;
    private final CompoundTag persistentData = new CompoundTag();
    private boolean removed;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() { return type; }

    public Level level() { return level; }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Yaw: 0 looks south (+z), 90 west (-x). Pitch: 90 looks straight down. */
    public void setRot(float yRot, float xRot) {
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public float getYRot() { return yRot; }

    public float getXRot() { return xRot; }

    /**
     * Always 0 here, while the game takes the eye height from the entity's size, so eye position
     * equals foot position unless overridden.
     */
    public float getEyeHeight() { return 0; }

    public Vec3 getEyePosition() { return new Vec3(x, y + getEyeHeight(), z); }

    public Vec3 getLookAngle() {
        double yaw = Math.toRadians(yRot), pitch = Math.toRadians(xRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    /** Data mods keep on the entity; it survives with the entity. */
    public CompoundTag getPersistentData() { return persistentData; }

    public Component getName() {
        // The registry path, such as "pig", where the game shows the type's translated name.
        return Component.literal(BuiltInRegistries.ENTITY_TYPE.getKey(type).getPath());
    }

    public Component getDisplayName() { return getName(); }

    public boolean isRemoved() { return removed; }

    /**
     * Only sets the flag; the game's discard also tells the level.
     */
    public void discard() { removed = true; }

    public boolean hurt(DamageSource source, float amount) { return false; }
}
