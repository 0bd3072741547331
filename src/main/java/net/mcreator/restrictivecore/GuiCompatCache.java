/*
 * Static table that maps menu registry ids to an interface type and a list of output slot indexes.
 * reloadCache empties the table and refills it with built-in entries, then makes sure an example
 * custom_interfaces.json exists in the config folder. It first runs from the static initializer,
 * so the table is filled before any lookup. InterfaceData is an immutable pair of the type string
 * and its slot list.
 */
package net.mcreator.restrictivecore;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.neoforged.fml.loading.FMLPaths;

public class GuiCompatCache {
   /**
    * Keyed by the menu's registry id string, such as "minecraft:furnace".
    * ClientSmithingLockListener compares the type case-insensitively with "smithing", and none of
    * the built-in entries uses that type.
    */
   public static final HashMap<String, GuiCompatCache.InterfaceData> INTERFACES = new HashMap<>();

   static {
      // Runs when the class is first initialized, so INTERFACES is already filled for the first
      // caller.
      reloadCache();
   }

   public static void reloadCache() {
      // Clearing first means a reload drops every earlier entry before the built-in entries are
      // put back.
      INTERFACES.clear();
      loadNativeCompat();
      checkAndCreateTemplate();
   }

   private static void loadNativeCompat() {
      // Index 0 is the result slot of the vanilla crafting menu, and index 2 is the output slot of
      // the vanilla furnace-type menus. The entries with empty lists register a type only and
      // declare no output slots.
      INTERFACES.put("minecraft:crafting", new GuiCompatCache.InterfaceData("crafting", Arrays.asList(0)));
      INTERFACES.put("minecraft:furnace", new GuiCompatCache.InterfaceData("smelt", Arrays.asList(2)));
      INTERFACES.put("minecraft:blast_furnace", new GuiCompatCache.InterfaceData("smelt", Arrays.asList(2)));
      INTERFACES.put("minecraft:smoker", new GuiCompatCache.InterfaceData("smelt", Arrays.asList(2)));
      INTERFACES.put("mekanism:metallurgic_infuser", new GuiCompatCache.InterfaceData("process", Arrays.asList()));
      INTERFACES.put("mekanism:enrichment_chamber", new GuiCompatCache.InterfaceData("process", Arrays.asList()));
      INTERFACES.put("mekanism:crusher", new GuiCompatCache.InterfaceData("process", Arrays.asList()));
      INTERFACES.put("mekanism:osmium_compressor", new GuiCompatCache.InterfaceData("process", Arrays.asList()));
      INTERFACES.put("mekanism:combiner", new GuiCompatCache.InterfaceData("process", Arrays.asList()));
      INTERFACES.put("mekanism:purification_chamber", new GuiCompatCache.InterfaceData("process", Arrays.asList()));
      INTERFACES.put("mekanism:chemical_injection_chamber", new GuiCompatCache.InterfaceData("process", Arrays.asList()));
      INTERFACES.put("mekanism:precision_sawmill", new GuiCompatCache.InterfaceData("process", Arrays.asList()));
      INTERFACES.put("refinedstorage:crafting_grid", new GuiCompatCache.InterfaceData("crafting", Arrays.asList(45)));
      INTERFACES.put("refinedstorage:pattern_grid", new GuiCompatCache.InterfaceData("crafting", Arrays.asList(51)));
      INTERFACES.put("ae2:crafting_terminal", new GuiCompatCache.InterfaceData("crafting", Arrays.asList(50)));
      INTERFACES.put("ae2:pattern_encoding_terminal", new GuiCompatCache.InterfaceData("crafting", Arrays.asList(36)));
      INTERFACES.put("ae2:inscriber", new GuiCompatCache.InterfaceData("process", Arrays.asList()));
      INTERFACES.put("ironfurnaces:iron_furnace", new GuiCompatCache.InterfaceData("process", Arrays.asList()));
      INTERFACES.put("ironfurnaces:gold_furnace", new GuiCompatCache.InterfaceData("process", Arrays.asList()));
      INTERFACES.put("ironfurnaces:diamond_furnace", new GuiCompatCache.InterfaceData("process", Arrays.asList()));
      INTERFACES.put("ironfurnaces:emerald_furnace", new GuiCompatCache.InterfaceData("process", Arrays.asList()));
      INTERFACES.put("ironfurnaces:obsidian_furnace", new GuiCompatCache.InterfaceData("process", Arrays.asList()));
      INTERFACES.put("ironfurnaces:crystal_furnace", new GuiCompatCache.InterfaceData("process", Arrays.asList()));
      INTERFACES.put("ironfurnaces:netherite_furnace", new GuiCompatCache.InterfaceData("process", Arrays.asList()));
      INTERFACES.put("ironfurnaces:copper_furnace", new GuiCompatCache.InterfaceData("process", Arrays.asList()));
      INTERFACES.put("ironfurnaces:silver_furnace", new GuiCompatCache.InterfaceData("process", Arrays.asList()));
   }

   // Writes an example custom_interfaces.json into the config folder if none exists yet
   private static void checkAndCreateTemplate() {
      try {
         File configDir = FMLPaths.CONFIGDIR.get().toFile();
         File subDir = new File(configDir, "restrictive_core");
         // The result of mkdirs is not checked; if the folder cannot be made, the FileWriter below
         // throws and the catch logs it.
         if (!subDir.exists()) {
            subDir.mkdirs();
         }

         File configFile = new File(subDir, "custom_interfaces.json");
         // An existing file is never overwritten, so edits to it survive reloads.
         if (!configFile.exists()) {
            // try-with-resources closes the writer even if the write throws.
            try (FileWriter writer = new FileWriter(configFile)) {
               // Produces
               // {"interfaces":[{"menu_name":"ironfurnaces:iron_furnace","interface_type":"smelt","output_slots":[2]}]},
               // pretty-printed.
               JsonObject template = new JsonObject();
               JsonArray interfacesArray = new JsonArray();
               JsonObject ironFurnace = new JsonObject();
               ironFurnace.addProperty("menu_name", "ironfurnaces:iron_furnace");
               ironFurnace.addProperty("interface_type", "smelt");
               JsonArray ironSlots = new JsonArray();
               ironSlots.add(2);
               ironFurnace.add("output_slots", ironSlots);
               interfacesArray.add(ironFurnace);
               template.add("interfaces", interfacesArray);
               Gson gson = new GsonBuilder().setPrettyPrinting().create();
               writer.write(gson.toJson(template));
            }
         }
      } catch (Exception e) {
         // Failures are only logged, so class initialization and the in-memory table are not
         // affected.
         System.out.println("[RestrictiveCore] Error creating custom_interfaces.json template!");
         e.printStackTrace();
      }
   }

   /**
    * The lists passed by loadNativeCompat come from Arrays.asList, so they are fixed-size.
    */
   public static class InterfaceData {
      public final String type;
      public final List<Integer> outputSlots;

      public InterfaceData(String type, List<Integer> outputSlots) {
         this.type = type;
         this.outputSlots = outputSlots;
      }
   }
}
