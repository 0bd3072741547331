/*
 * Converts a mixed list of values to an NBT list and back. Each entry is a compound holding the
 * value's runtime simple class name under "Type" and its payload under "Value". The World and Map
 * variants are thin wrappers over one shared pair of private methods, so they behave identically.
 * Loading restores a type only when the Type string matches a case written by saving, and anything
 * else comes back as a plain string.
 */
package net.mcreator.restrictivecore.network;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.ArrayList;

import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public final class NbtArrayLists {

    public static ArrayList<Object> loadGlobalWorld(ListTag tag, HolderLookup.Provider access) {
        return loadGlobal(tag, access);
    }

    public static ArrayList<Object> loadGlobalMap(ListTag tag, HolderLookup.Provider access) {
        return loadGlobal(tag, access);
    }

    private static ArrayList<Object> loadGlobal(ListTag tag, HolderLookup.Provider access) {
        ArrayList<Object> list = new ArrayList<>();
        for (Tag base : tag) {
            // The cast assumes every element is a compound, as saveGlobal writes; any other tag
            // type throws ClassCastException and aborts the load.
            CompoundTag entry = (CompoundTag) base;
            // A missing or unrecognised Type falls through to the default branch and is read as a
            // string.
            Object value = switch (entry.getString("Type")) {
                case "BlockState" ->
                        NbtUtils.readBlockState(access.lookupOrThrow(Registries.BLOCK), entry.getCompound("Value"));
                // Reads back the index written by get3DDataValue in saveGlobal.
                case "Direction" -> Direction.from3DDataValue(entry.getInt("Value"));
                // parseOptional gives an empty stack for the empty compound that saveOptional
                // writes for an empty stack, so empty stacks round-trip without failing.
                case "ItemStack" -> ItemStack.parseOptional(access, entry.getCompound("Value"));
                case "Boolean" -> entry.getBoolean("Value");
                case "Double" -> entry.getDouble("Value");
                case "String" -> entry.getString("Value");
                case "Vec3" -> {
                    // The list holds DoubleTags, matching the three DoubleTags written in
                    // saveGlobal.
                    ListTag vec = entry.getList("Value", Tag.TAG_DOUBLE);
                    yield new Vec3(vec.getDouble(0), vec.getDouble(1), vec.getDouble(2));
                }
                case "File" -> new File(entry.getString("Value"));
                // Malformed JSON, or JSON of the other shape (an array here, an object below),
                // throws and aborts the whole load.
                case "JsonObject" -> JsonParser.parseString(entry.getString("Value")).getAsJsonObject();
                case "JsonArray" -> JsonParser.parseString(entry.getString("Value")).getAsJsonArray();
                default -> entry.getString("Value");
            };
            list.add(value);
        }
        return list;
    }

    public static ListTag saveGlobalWorld(ArrayList<Object> list, HolderLookup.Provider access) {
        return saveGlobal(list, access);
    }

    public static ListTag saveGlobalMap(ArrayList<Object> list, HolderLookup.Provider access) {
        return saveGlobal(list, access);
    }

    private static ListTag saveGlobal(ArrayList<Object> list, HolderLookup.Provider access) {
        ListTag tag = new ListTag();
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = new CompoundTag();
            // Only a value whose runtime class carries one of the names in loadGlobal's switch is
            // restored to that type. For example, an Integer 5 is saved with Type "Integer" and
            // Value "5" by the default branch, and it loads back as the String "5". A null element
            // throws here.
            entry.putString("Type", list.get(i).getClass().getSimpleName());
            switch (list.get(i)) {
                case BlockState obj -> entry.put("Value", NbtUtils.writeBlockState(obj));
                case Direction obj -> entry.putInt("Value", obj.get3DDataValue());
                case ItemStack obj -> entry.put("Value", obj.saveOptional(access));
                case Boolean obj -> entry.putBoolean("Value", obj);
                case Double obj -> entry.putDouble("Value", obj);
                case String obj -> entry.putString("Value", obj);
                case Vec3 obj -> {
                    ListTag vec = new ListTag();
                    vec.add(DoubleTag.valueOf(obj.x));
                    vec.add(DoubleTag.valueOf(obj.y));
                    vec.add(DoubleTag.valueOf(obj.z));
                    entry.put("Value", vec);
                }
                // Only the path string is kept, so a relative path is resolved again against the
                // working directory when it is loaded.
                case File obj -> entry.putString("Value", obj.getPath());
                case JsonObject obj -> entry.putString("Value", obj.toString());
                case JsonArray obj -> entry.putString("Value", obj.toString());
                default -> entry.putString("Value", String.valueOf(list.get(i)));
            }
            tag.add(entry);
        }
        return tag;
    }
}
