/*
 * Loads the mod once as a client into a temporary game directory, then checks how it wired itself
 * in. The first test requires every recorded listener to be on the mod bus exactly when its event
 * type is a mod-bus event, and on the game bus otherwise. It also requires the set of listener
 * owner classes to match a fixed set and both payload directions to be registered. The second test
 * requires exactly one client config with its file name, and a config screen factory that builds a
 * ConfigurationScreen for this mod.
 */
package net.mcreator.restrictivecore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.mcreator.restrictivecore.configuration.RestrictiveCoreConfigConfiguration;
import net.mcreator.restrictivecore.init.RestrictiveCoreModConfigs;
import net.mcreator.restrictivecore.network.PacketRegistry;
import net.mcreator.restrictivecore.network.SyncConditionPacket;
import net.mcreator.restrictivecore.procedures.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.PacketFlow;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClientLoadTest {
	@TempDir
	static Path gameDir;

	@BeforeAll
	static void load() {
		// Runs once for the class, so both tests read the state of a single load.
		ModLoader.load(Dist.CLIENT, gameDir);
	}

	@Test
	void everyListenerIsOnItsBusAndBothPayloadsAreRegistered() {
		IEventBus modBus = ModList.get().getModContainerById("restrictive_core").orElseThrow().getEventBus();
		for (ModLoader.Registration r : ModLoader.getRegistrations()) {
			// The bus is decided by the listener method's first parameter type:
			// RegisterPayloadHandlersEvent is a mod-bus event and must be on the mod's bus, while
			// RegisterCommandsEvent must be on NeoForge.EVENT_BUS.
			boolean modEvent = IModBusEvent.class.isAssignableFrom(r.method().getParameterTypes()[0]);
			assertEquals(modEvent ? modBus : NeoForge.EVENT_BUS, r.bus(), r.method().toString());
		}
		// Comparing sets means both an unexpected owner and a missing one fail, while duplicate
		// registrations from one owner collapse into one entry.
		Set<Class<?>> owners = ModLoader.getRegistrations().stream().map(ModLoader.Registration::owner).collect(Collectors.toSet());
		assertEquals(Set.of(ClientCraftingLockListener.class, ClientInventoryHighlightListener.class, ClientMachineLockListener.class,
				ClientSmithingLockListener.class, PickupRestrictionListener.class, RestrictiveCoreModConfigs.ClientRegistry.class, PacketRegistry.class,
				GetSlotHoverForOverlayProcedure.class, GetSlotHoverProcedure.class, IsBlockBreakEventRestrictedProcedure.class,
				IsBlockPlaceEventRestrictedProcedure.class, IsItemDropEventRestrictedProcedure.class, IsItemSwingEventRestrictedProcedure.class,
				IsItemSwing2EventRestrictedProcedure.class, IsItemSwing2EventRestrictedProcedure.IsItemSwing2EventRestrictedMessage.class,
				IsItemSwing3EventRestrictedProcedure.class, IsItemUseOrConsumeEventRestrictedProcedure.class, ReloadConfigsProcedure.class,
				net.mcreator.restrictivecore.command.RestrictiveCoreCommand.class), owners);
		// Payloads are keyed by their type id in each direction: the condition sync must be
		// registered as clientbound and the swing message as serverbound.
		assertTrue(NetworkRegistry.getPayloads(PacketFlow.CLIENTBOUND).containsKey(SyncConditionPacket.TYPE.id()));
		assertTrue(NetworkRegistry.getPayloads(PacketFlow.SERVERBOUND).containsKey(IsItemSwing2EventRestrictedProcedure.IsItemSwing2EventRestrictedMessage.TYPE.id()));
	}

	@Test
	void theClientConfigIsRegisteredWithItsFileAndAScreenFactory() {
		ModContainer mod = ModList.get().getModContainerById("restrictive_core").orElseThrow();
		// Comparing whole lists requires exactly this one config, of CLIENT type, with this spec
		// and file name.
		assertEquals(List.of(new ModConfig(ModConfig.Type.CLIENT, RestrictiveCoreConfigConfiguration.SPEC, mod, "RestrictiveCoreConfig.toml")), mod.getConfigs());
		// Screen cannot be built directly, so an empty anonymous subclass serves as the parent
		// screen.
		Screen parent = new Screen(Component.literal("Mods")) { };
		Screen screen = mod.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(mod, parent);
		// assertInstanceOf returns the cast screen, so getMod can be called on it in the same
		// line.
		assertSame(mod, assertInstanceOf(ConfigurationScreen.class, screen).getMod());
	}
}
