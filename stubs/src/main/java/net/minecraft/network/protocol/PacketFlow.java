// Stand-in for the host: Minecraft 1.21.1's net.minecraft.network.protocol.PacketFlow (plain working version).
package net.minecraft.network.protocol;

public enum PacketFlow { SERVERBOUND, CLIENTBOUND }
