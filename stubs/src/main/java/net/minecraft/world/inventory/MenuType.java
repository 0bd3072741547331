// Stand-in for the host: Minecraft 1.21.1's net.minecraft.world.inventory.MenuType (plain working version).
package net.minecraft.world.inventory;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

public class MenuType<T extends AbstractContainerMenu> {
    public static final MenuType<AbstractContainerMenu> CRAFTING = register("crafting");
    public static final MenuType<AbstractContainerMenu> FURNACE = register("furnace");
    public static final MenuType<AbstractContainerMenu> BLAST_FURNACE = register("blast_furnace");
    public static final MenuType<AbstractContainerMenu> SMOKER = register("smoker");
    public static final MenuType<AbstractContainerMenu> SMITHING = register("smithing");
    public static final MenuType<AbstractContainerMenu> GENERIC_9x3 = register("generic_9x3");

    private static MenuType<AbstractContainerMenu> register(String id) {
        return Registry.register(BuiltInRegistries.MENU, id, new MenuType<>());
    }

    /** Registers a menu type under any id, as a mod's registry event does. */
    public static MenuType<AbstractContainerMenu> register(net.minecraft.resources.ResourceLocation id) {
        return Registry.register(BuiltInRegistries.MENU, id, new MenuType<>());
    }

    /** Called once as the menu registry loads. */
    public static void bootstrap() {
    }
}
