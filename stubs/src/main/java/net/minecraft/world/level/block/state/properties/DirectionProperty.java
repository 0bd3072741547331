// Stand-in for the host: Minecraft 1.21.1's net.minecraft.world.level.block.state.properties.DirectionProperty (plain working version).
package net.minecraft.world.level.block.state.properties;

import java.util.Arrays;
import java.util.Collection;
import java.util.Optional;

import net.minecraft.core.Direction;

public class DirectionProperty extends Property<Direction> {
    protected DirectionProperty(String name) { super(name, Direction.class); }

    public static DirectionProperty create(String name) { return new DirectionProperty(name); }

    @Override
    public Collection<Direction> getPossibleValues() { return Arrays.asList(Direction.values()); }

    @Override
    public Optional<Direction> getValue(String text) {
        return Arrays.stream(Direction.values()).filter(d -> d.getName().equals(text)).findFirst();
    }

    @Override
    public String getName(Direction value) { return value.getName(); }
}
