// Stand-in for the host: NeoForge 21.1's net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent (plain working version).
package net.neoforged.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
