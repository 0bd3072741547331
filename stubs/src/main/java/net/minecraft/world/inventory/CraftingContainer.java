// Stand-in for the host: Minecraft 1.21.1's net.minecraft.world.inventory.CraftingContainer (plain working version: a crafting grid).
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;

public class CraftingContainer extends SimpleContainer {
    public CraftingContainer(int width, int height) { super(width * height); }
}
