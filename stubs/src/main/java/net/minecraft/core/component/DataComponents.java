// Stand-in for the host: Minecraft 1.21.1's net.minecraft.core.component.DataComponents (plain working version: the components the game's items here use).
package net.minecraft.core.component;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.item.Rarity;

public final class DataComponents {
    public static final Map<String, DataComponentType<?>> BY_NAME = new LinkedHashMap<>();
    public static final DataComponentType<Integer> MAX_STACK_SIZE = register("max_stack_size");
    public static final DataComponentType<Integer> MAX_DAMAGE = register("max_damage");
    public static final DataComponentType<Integer> DAMAGE = register("damage");
    /**
     * Boolean here, where the game uses an Unbreakable record.
     */
    public static final DataComponentType<Boolean> UNBREAKABLE = register("unbreakable");
    public static final DataComponentType<Boolean> FIRE_RESISTANT = register("fire_resistant");
    public static final DataComponentType<Integer> REPAIR_COST = register("repair_cost");
    public static final DataComponentType<Rarity> RARITY = register("rarity");
    /**
     * Holds a plain String here; the game's custom name is a Component.
     */
    public static final DataComponentType<String> CUSTOM_NAME = register("custom_name");

    private static <T> DataComponentType<T> register(String name) {
        DataComponentType<T> type = new DataComponentType<>(name);
        BY_NAME.put(name, type);
        return type;
    }

    private DataComponents() {
    }
}
