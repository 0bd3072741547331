// Stand-in for the host: NeoForge 21.1's net.neoforged.neoforge.event.tick.PlayerTickEvent (plain working version).
package net.neoforged.neoforge.event.tick;

import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public abstract class PlayerTickEvent extends PlayerEvent {
    protected PlayerTickEvent(Player player) { super(player); }

    /** Fired after a player's tick, on each side for that side's player object. */
    public static class Post extends PlayerTickEvent {
        public Post(Player player) { super(player); }
    }
}
