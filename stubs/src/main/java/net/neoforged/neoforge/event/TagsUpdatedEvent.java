// Stand-in for the host: NeoForge 21.1's net.neoforged.neoforge.event.TagsUpdatedEvent (plain working version).
package net.neoforged.neoforge.event;

import net.neoforged.bus.api.Event;

/** Fired once tags are bound: as the server loads or reloads its data, and on a client as it receives them. */
public class TagsUpdatedEvent extends Event {
}
