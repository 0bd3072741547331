// Stand-in for the host: Minecraft 1.21.1's net.minecraft.world.inventory.ResultContainer (plain working version).
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;

public class ResultContainer extends SimpleContainer {
    public ResultContainer() { super(1); }
}
