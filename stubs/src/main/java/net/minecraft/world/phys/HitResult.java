// Stand-in for the host: Minecraft 1.21.1's net.minecraft.world.phys.HitResult (plain working version).
package net.minecraft.world.phys;

public abstract class HitResult {
    protected final Vec3 location;

    protected HitResult(Vec3 location) { this.location = location; }

    public abstract Type getType();

    public enum Type { MISS, BLOCK, ENTITY }
}
