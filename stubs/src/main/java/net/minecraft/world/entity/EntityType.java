// Stand-in for the host: Minecraft 1.21.1's net.minecraft.world.entity.EntityType (plain working version).
package net.minecraft.world.entity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootTable;

public class EntityType<T extends Entity> {
    /**
     * Each is typed as plain Entity with no factory, unlike the game's EntityType<Pig> and the
     * like.
     */
    public static final EntityType<Entity> PIG = register("pig");
    public static final EntityType<Entity> ZOMBIE = register("zombie");
    public static final EntityType<Entity> PLAYER = register("player");
    public static final EntityType<Entity> ITEM = register("item");

    private static EntityType<Entity> register(String id) { return Registry.register(BuiltInRegistries.ENTITY_TYPE, id, new EntityType<>()); }

    /** entities/<path> in the type's namespace. */
    public ResourceKey<LootTable> getDefaultLootTable() {
        ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(this);
        return ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "entities/" + id.getPath()));
    }

    /** Called once as the entity type registry loads. */
    public static void bootstrap() {
    }
}
