// Stand-in for the host: Minecraft 1.21.1's net.minecraft.world.level.storage.loot.LootTable (plain stand-in: only its registry key is used).
package net.minecraft.world.level.storage.loot;

public class LootTable {
}
