package net.mcreator.restrictivecore;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Arrays;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.common.EventBusSubscriber;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ServerLoadTest {
	@TempDir
	Path gameDir;

	@Test
	void aDedicatedServerLeavesTheClientClassesOut() {
		ModLoader.load(Dist.DEDICATED_SERVER, gameDir);
		assertFalse(ModLoader.getRegistrations().isEmpty());
		for (ModLoader.Registration r : ModLoader.getRegistrations()) {
			EventBusSubscriber sub = r.owner().getAnnotation(EventBusSubscriber.class);
			assertFalse(Arrays.asList(sub.value()).contains(Dist.CLIENT), r.owner().getName());
		}
		assertTrue(ModLoader.getRegistrations().stream().anyMatch(r -> r.owner() == PickupRestrictionListener.class));
	}
}
