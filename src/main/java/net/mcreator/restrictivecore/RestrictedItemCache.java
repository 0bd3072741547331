/*
 * Holds the shared concurrent lookup tables for restrictions (entries keyed by item id, namespace
 * wildcard or tag; exclusions; and a map from placeholder to NBT key) together with the logic for
 * each entry. ItemData.isLocked decides, from boolean flags in an entity's persistent data,
 * whether an entry still applies. formatCustomMessage picks the first configured message that
 * matches an action and fills in its placeholders, reading live values through
 * CUSTOM_PLACEHOLDERS. The maps are static, so the highlight code reads the same contents that
 * other code writes into them.
 */
package net.mcreator.restrictivecore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.world.entity.Entity;

public class RestrictedItemCache {
    public static class ItemData {
        public String condition = null;
        /**
         * When non-empty this list takes precedence over condition; the constructor never sets it,
         * so it starts empty.
         */
        public List<String> conditionsList = new ArrayList<>();
        
        /**
         * Each inner list holds a message text first, followed by the action names it applies to.
         */
        public List<List<String>> denyMessage = new ArrayList<>();
        public List<List<String>> infoTooltip = new ArrayList<>();
        
        public boolean restrictConsume, restrictUse, restrictDrop, restrictEquip, restrictPickup, restrictSwing, restrictCrafting, restrictSmelting, restrictSmithing;

        public ItemData(String condition, boolean restrictConsume, boolean restrictUse, boolean restrictDrop, boolean restrictEquip, boolean restrictPickup, boolean restrictSwing, boolean restrictCrafting, boolean restrictSmelting, boolean restrictSmithing, List<List<String>> denyMessage, List<List<String>> infoTooltip) {
            this.condition = condition; 
            this.restrictConsume = restrictConsume; this.restrictUse = restrictUse; this.restrictDrop = restrictDrop; this.restrictEquip = restrictEquip; this.restrictPickup = restrictPickup; this.restrictSwing = restrictSwing; this.restrictCrafting = restrictCrafting; this.restrictSmelting = restrictSmelting; this.restrictSmithing = restrictSmithing;
            this.denyMessage = denyMessage != null ? denyMessage : new ArrayList<>();
            this.infoTooltip = infoTooltip != null ? infoTooltip : new ArrayList<>();
        }

        /**
         * A null entity is never locked. With a list, any unmet condition locks, so all must hold
         * to unlock: ["a","!b"] unlocks only when a is true and b is false. A missing flag reads
         * as false. With no conditions at all the item stays locked.
         */
        public boolean isLocked(Entity entity) {
            if (entity == null) return false;
            if (conditionsList != null && !conditionsList.isEmpty()) {
                // A leading "!" means the item stays locked while the flag is set
                for (String cond : conditionsList) {
                    boolean invert = cond.startsWith("!");
                    String cleanCond = invert ? cond.substring(1) : cond;
                    boolean hasFlag = entity.getPersistentData().getBoolean(cleanCond);
                    if (invert ? hasFlag : !hasFlag) return true; 
                }
                return false;
            }
            if (condition != null && !condition.isEmpty()) {
                // With a single condition the item stays locked until that flag is true.
                return !entity.getPersistentData().getBoolean(condition);
            }
            return true;
        }
    }

    /**
     * Returns the first message whose action list matches, or null if none match or no messages
     * are configured.
     */
    public static String formatCustomMessage(List<List<String>> configArrays, String targetAction, Entity player, String itemName, String blockName) {
        if (configArrays == null || configArrays.isEmpty()) return null;

        for (List<String> configArray : configArrays) {
            if (configArray == null || configArray.isEmpty()) continue;

            String message = configArray.get(0);
            boolean actionMatches = false;

            // A message with no action names applies to every action, as does an "all" entry;
            // names are compared case-insensitively, so "use" matches "USE".
            if (configArray.size() == 1) {
                actionMatches = true; 
            } else {
                for (int i = 1; i < configArray.size(); i++) {
                    String act = configArray.get(i).toLowerCase();
                    if (act.equals("all") || act.equals(targetAction.toLowerCase())) {
                        actionMatches = true; break;
                    }
                }
            }

            if (actionMatches) {
                if (player != null) {
                    String pName = player.getDisplayName().getString();
                    // Each token works in lower and upper case, and the upper form is filled with
                    // the uppercased value.
                    message = message.replace("<player>", pName).replace("<PLAYER>", pName.toUpperCase());
                    CompoundTag pData = player.getPersistentData();

                    for (Map.Entry<String, String> entry : CUSTOM_PLACEHOLDERS.entrySet()) {
                        String keyword = entry.getKey(); 
                        String nbtKey = entry.getValue();
                        if (message.contains(keyword) || message.contains(keyword.toUpperCase())) {
                            // A key absent from the player's data is shown as "0".
                            String liveValue = pData.contains(nbtKey) ? pData.get(nbtKey).getAsString() : "0";
                            // Strip quotes and NBT type suffix letters from the raw tag text;
                            // a text tag's value is already plain and kept as it is.
                            if (!(pData.get(nbtKey) instanceof StringTag))
                                liveValue = liveValue.replace("\"", "").replace("d", "").replace("b", "").replace("f", "");
                            message = message.replace(keyword, liveValue).replace(keyword.toUpperCase(), liveValue.toUpperCase());
                        }
                    }
                }
                if (itemName != null) message = message.replace("<item>", itemName).replace("<ITEM>", itemName.toUpperCase());
                if (blockName != null) message = message.replace("<block>", blockName).replace("<BLOCK>", blockName.toUpperCase());
                if (targetAction != null) message = message.replace("<action>", targetAction).replace("<ACTION>", targetAction.toUpperCase());

                // Run last, so every "&" in the finished text becomes the section sign that
                // Minecraft reads as a formatting code prefix.
                message = message.replace("&", "\u00A7");
                
                return message; 
            }
        }
        return null;
    }

    /**
     * Restriction entries keyed by exact item id, "namespace:*" or "#tag".
     */
    public static final Map<String, ItemData> ITEMS = new ConcurrentHashMap<>();
    /**
     * Item ids listed here are never restricted, whatever ITEMS holds.
     */
    public static final Map<String, Boolean> EXCLUSIONS = new ConcurrentHashMap<>();
    /**
     * Maps a placeholder token in a message to the persistent-data key whose value replaces it.
     */
    public static final Map<String, String> CUSTOM_PLACEHOLDERS = new ConcurrentHashMap<>();
}
