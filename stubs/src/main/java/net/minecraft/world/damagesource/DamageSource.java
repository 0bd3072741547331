// Stand-in for the host: Minecraft 1.21.1's net.minecraft.world.damagesource.DamageSource (plain working version).
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

/** What hurt an entity: the causing entity (a player's attack, a shooter), or none (a fall). */
public class DamageSource {
    private final Entity causingEntity;

    public DamageSource(Entity causingEntity) { this.causingEntity = causingEntity; }

    public Entity getEntity() { return causingEntity; }
}
