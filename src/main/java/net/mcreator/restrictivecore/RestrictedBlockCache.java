/*
 * Shared map from string keys to block restriction entries, backed by a ConcurrentHashMap. Each
 * BlockData holds break, place and use flags, deny message lines and its conditions. isLocked
 * decides from an entity's persistent-data boolean flags whether the restriction applies to that
 * entity.
 */
package net.mcreator.restrictivecore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.Entity;

public class RestrictedBlockCache {
   public static final Map<String, RestrictedBlockCache.BlockData> BLOCKS = new ConcurrentHashMap<>();

   public static class BlockData {
      public String condition;
      /**
       * When non-empty, this list is used and the single condition is ignored.
       */
      public List<String> conditionsList = new ArrayList<>();
      public List<List<String>> denyMessage = new ArrayList<>();
      public boolean restrictBreak;
      public boolean restrictPlace;
      public boolean restrictUse;

      public BlockData(String condition, boolean restrictBreak, boolean restrictPlace, boolean restrictUse, List<List<String>> denyMessage) {
         this.condition = condition;
         this.restrictBreak = restrictBreak;
         this.restrictPlace = restrictPlace;
         this.restrictUse = restrictUse;
         // A null denyMessage becomes an empty list, so callers can iterate it without a null
         // check.
         this.denyMessage = denyMessage != null ? denyMessage : new ArrayList<>();
      }

      // A "!" prefix inverts a condition; any unmet condition locks the block
      public boolean isLocked(Entity entity) {
         // A null entity is never locked.
         if (entity == null) {
            return false;
         } else if (this.conditionsList != null && !this.conditionsList.isEmpty()) {
            for (String cond : this.conditionsList) {
               boolean invert = cond.startsWith("!");
               String cleanCond = invert ? cond.substring(1) : cond;
               boolean hasFlag = entity.getPersistentData().getBoolean(cleanCond);
               if (invert ? hasFlag : !hasFlag) {
                  return true;
               }
            }

            return false;
         } else {
            // Without a list, a non-empty condition locks while its flag is false, and no
            // condition at all locks every entity.
            return this.condition != null && !this.condition.isEmpty() ? !entity.getPersistentData().getBoolean(this.condition) : true;
         }
      }
   }
}
