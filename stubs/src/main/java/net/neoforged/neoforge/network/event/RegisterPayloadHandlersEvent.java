// Stand-in for the host: NeoForge 21.1's net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent (plain working version).
package net.neoforged.neoforge.network.event;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/** Fired on each mod's bus as the game gathers the payloads mods send. */
public class RegisterPayloadHandlersEvent extends Event implements IModBusEvent {
    public PayloadRegistrar registrar(String version) { return new PayloadRegistrar(version); }
}
