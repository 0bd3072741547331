// Stand-in for the host: NeoForge 21.1's net.neoforged.fml.event.IModBusEvent (plain working version).
package net.neoforged.fml.event;

/** Marks an event that is posted on a mod's own bus rather than the game bus. */
public interface IModBusEvent {
}
