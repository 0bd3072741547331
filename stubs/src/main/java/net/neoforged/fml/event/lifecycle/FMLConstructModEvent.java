// Stand-in for the host: NeoForge 21.1's net.neoforged.fml.event.lifecycle.FMLConstructModEvent (plain working version).
package net.neoforged.fml.event.lifecycle;

public class FMLConstructModEvent extends ParallelDispatchEvent {
}
