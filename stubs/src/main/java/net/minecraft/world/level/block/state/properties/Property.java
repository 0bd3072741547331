// Stand-in for the host: Minecraft 1.21.1's net.minecraft.world.level.block.state.properties.Property (plain working version).
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.Optional;

public abstract class Property<T extends Comparable<T>> {
    private final String name;

    protected Property(String name, Class<T> clazz) {
        // The class argument is ignored here, while the game keeps it as the property's value
        // class.
        this.name = name;
    }

    public String getName() { return name; }

    public abstract Collection<T> getPossibleValues();

    public abstract Optional<T> getValue(String text);

    public String getName(T value) { return value.toString(); }

    @SuppressWarnings("unchecked")
    public String valueName(Object value) { return getName((T) value); }

    @Override
    public String toString() { return name; }
}
