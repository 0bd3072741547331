// Stand-in for the host: Minecraft 1.21.1's net.minecraft.core.registries.BuiltInRegistries (plain working version).
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * Filled by a static block on first load; the game fills these through Bootstrap.bootStrap
 * instead.
 */
public final class BuiltInRegistries {
    public static final Registry<Block> BLOCK = new Registry<>(Registries.BLOCK, ResourceLocation.withDefaultNamespace("air"));
    public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM, ResourceLocation.withDefaultNamespace("air"));
    public static final Registry<MenuType<?>> MENU = new Registry<>(Registries.MENU, null);
    public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>(Registries.ENTITY_TYPE, ResourceLocation.withDefaultNamespace("pig"));

    static {
        // The game's own content registers as the registries first load, blocks before items.
        Blocks.bootstrap();
        Items.bootstrap();
        MenuType.bootstrap();
        EntityType.bootstrap();
    }

    private BuiltInRegistries() {
    }
}
