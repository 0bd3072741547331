/*
 * Checks two pieces of code that other parts depend on: that NbtArrayLists' world and map forms
 * save a mixed list of values and load back equal values, and that the mod's mixin configuration
 * declares CameraAccessor as a client mixin aimed at Camera's private boolean field detached. The
 * round trip runs both save and load pairs over the same values, against the built-in registry
 * access. The mixin check follows mods.toml to the mixin JSON, then scans CameraAccessor's class
 * file bytes for the annotation and target names, and finally uses reflection to confirm that the
 * target field exists.
 */
package net.mcreator.restrictivecore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.mcreator.restrictivecore.mixin.CameraAccessor;
import net.mcreator.restrictivecore.network.NbtArrayLists;
import net.minecraft.client.Camera;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Jobs 29 and 30: NbtArrayLists' round trip, and the CameraAccessor mixin's declaration. */
class CallsForOtherCodeTest {
	@Test
	void aMixedListComesBackFromNbt() {
		BlockState chest = Blocks.CHEST.defaultBlockState().setValue(BlockStateProperties.WATERLOGGED, true);
		ItemStack sword = new ItemStack(Items.DIAMOND_SWORD);
		sword.setDamageValue(7);
		JsonObject object = JsonParser.parseString("{\"a\":[1,2]}").getAsJsonObject();
		JsonArray array = JsonParser.parseString("[\"x\",{\"y\":true}]").getAsJsonArray();
		// The list covers block state, direction, item stack, boolean, double, string, vector,
		// file, JSON object, JSON array and integer; the integer is the only value not expected
		// back as itself.
		List<Object> values = List.of(chest, Direction.EAST, sword, true, 2.5, "text", new Vec3(1, -2, 3.5), new File("dir/file.txt"), object, array, 42);
		// Index 0 pairs the world save with the world load and index 1 pairs the map save with the
		// map load, so form selects a matching pair.
		List<BiFunction<ArrayList<Object>, HolderLookup.Provider, ListTag>> saves = List.of(NbtArrayLists::saveGlobalWorld, NbtArrayLists::saveGlobalMap);
		List<BiFunction<ListTag, HolderLookup.Provider, ArrayList<Object>>> loads = List.of(NbtArrayLists::loadGlobalWorld, NbtArrayLists::loadGlobalMap);
		for (int form = 0; form < 2; form++) {
			// A fresh ArrayList is passed because the save methods take an ArrayList and List.of
			// gives an immutable list of a different type.
			ArrayList<Object> back = loads.get(form).apply(saves.get(form).apply(new ArrayList<>(values), RegistryAccess.BUILT_IN), RegistryAccess.BUILT_IN);
			assertEquals(values.size(), back.size());
			for (int i = 0; i < values.size(); i++) {
				// ItemStack does not compare by value with equals, so ItemStack.matches is used;
				// it compares item, count and components, which includes the damage of 7.
				if (values.get(i) instanceof ItemStack stack) assertTrue(ItemStack.matches(stack, (ItemStack) back.get(i)), back.get(i).toString());
				else if (values.get(i) instanceof Integer n) assertEquals(String.valueOf(n), back.get(i));
				else assertEquals(values.get(i), back.get(i));
			}
		}
	}

	@Test
	void theCameraAccessorIsDeclaredOnTheClient() throws Exception {
		String toml = resource("META-INF/neoforge.mods.toml");
		// Finds the first [[mixins]] table's config value; for a table whose config line reads
		// config = "x.mixins.json", group 1 is x.mixins.json.
		Matcher config = Pattern.compile("\\[\\[mixins]]\\s*config\\s*=\\s*\"([^\"]+)\"").matcher(toml);
		assertTrue(config.find(), toml);
		JsonObject mixins = JsonParser.parseString(resource(config.group(1))).getAsJsonObject();
		// Only the first client entry is checked, and the package plus "." plus that entry must
		// equal the accessor's full class name.
		String name = mixins.get("package").getAsString() + "." + mixins.getAsJsonArray("client").get(0).getAsString();
		assertEquals(CameraAccessor.class.getName(), name);
		// Mixin's annotations stay in the class file only: read them there.
		String bytes;
		try (InputStream in = CameraAccessor.class.getResourceAsStream("CameraAccessor.class")) {
			// ISO-8859-1 maps each byte to exactly one char, so any byte sequence becomes a
			// searchable string without decoding errors.
			bytes = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
		}
		// Class files name types by descriptors such as Lorg/spongepowered/asm/mixin/Mixin;, so
		// finding both descriptors shows the Mixin annotation and a reference to Camera.
		assertTrue(bytes.contains("L" + Mixin.class.getName().replace('.', '/') + ";") && bytes.contains("L" + Camera.class.getName().replace('.', '/') + ";"));
		assertTrue(bytes.contains("L" + Accessor.class.getName().replace('.', '/') + ";") && bytes.contains("detached"));
		// Reflection shows the field the accessor names really exists on Camera, is boolean and is
		// private.
		Field field = Camera.class.getDeclaredField("detached");
		assertEquals(boolean.class, field.getType());
		assertTrue(Modifier.isPrivate(field.getModifiers()));
	}

	private static String resource(String name) throws Exception {
		// getResourceAsStream gives null for a missing resource, so a missing file makes
		// readAllBytes throw and fails the calling test.
		try (InputStream in = CallsForOtherCodeTest.class.getClassLoader().getResourceAsStream(name)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
