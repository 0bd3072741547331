// Stand-in for the host: Minecraft 1.21.1's net.minecraft.core.component.DataComponentType (plain working version).
package net.minecraft.core.component;

public final class DataComponentType<T> {
    private final String name;

    DataComponentType(String name) { this.name = name; }

    public String name() { return name; }

    @Override
    public String toString() { return "minecraft:" + name; }
}
