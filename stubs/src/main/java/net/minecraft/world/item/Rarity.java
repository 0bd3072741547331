// Stand-in for the host: Minecraft 1.21.1's net.minecraft.world.item.Rarity (plain working version).
package net.minecraft.world.item;

public enum Rarity { COMMON, UNCOMMON, RARE, EPIC }
