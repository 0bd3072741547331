/*
 * Loads the mod as a dedicated server into a temporary game directory, then inspects what the
 * loader registered. Every registered listener class must be an @EventBusSubscriber that does not
 * name the client side, and the pickup listener must be among them. The mod container must
 * register no config and no config screen.
 */
package net.mcreator.restrictivecore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ServerLoadTest {
	@TempDir
	static Path gameDir;

	@BeforeAll
	static void load() {
		ModLoader.load(Dist.DEDICATED_SERVER, gameDir);
	}

	@Test
	void aDedicatedServerLeavesTheClientClassesOut() {
		// Without this, an empty registration list would let the loop below pass without checking
		// anything.
		assertFalse(ModLoader.getRegistrations().isEmpty());
		for (ModLoader.Registration r : ModLoader.getRegistrations()) {
			EventBusSubscriber sub = r.owner().getAnnotation(EventBusSubscriber.class);
			// Assumes every registered owner carries @EventBusSubscriber; value() lists the sides
			// the class subscribes on.
			assertFalse(Arrays.asList(sub.value()).contains(Dist.CLIENT), r.owner().getName());
		}
		assertTrue(ModLoader.getRegistrations().stream().anyMatch(r -> r.owner() == PickupRestrictionListener.class));
	}

	@Test
	void aDedicatedServerRegistersNoClientConfigNorConfigScreen() {
		ModContainer mod = ModList.get().getModContainerById("restrictive_core").orElseThrow();
		// On the server no config of any kind is expected, not only the client one.
		assertEquals(List.of(), mod.getConfigs());
		assertTrue(mod.getCustomExtension(IConfigScreenFactory.class).isEmpty());
	}
}
