// Stand-in for the host: Minecraft 1.21.1's net.minecraft.world.level.chunk.ChunkSource (plain working version: which chunks are loaded).
package net.minecraft.world.level.chunk;

import java.util.HashSet;
import java.util.Set;

public class ChunkSource {
    private final Set<Long> loaded = new HashSet<>();

    private static long key(int x, int z) { return ((long) x << 32) | (z & 0xffffffffL); }

    public boolean hasChunk(int chunkX, int chunkZ) { return loaded.contains(key(chunkX, chunkZ)); }

    /** Loads the chunks within the radius around a chunk, as a player's arrival does. */
    public void loadAround(int chunkX, int chunkZ, int radius) {
        for (int dx = -radius; dx <= radius; dx++)
            for (int dz = -radius; dz <= radius; dz++) loaded.add(key(chunkX + dx, chunkZ + dz));
    }
}
