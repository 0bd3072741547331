// Stand-in for the host: Minecraft 1.21.1's net.minecraft.world.level.GameType (plain working version).
package net.minecraft.world.level;

public enum GameType { SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR }
