/*
 * Client-side event handlers that stop the player from taking a restricted item out of a
 * smithing-style screen. A screen counts as smithing when its title contains "smithing" or its
 * menu's registry id has a GuiCompatCache entry typed "smithing". For such a screen,
 * getTargetOutputSlots picks the output slots, and isOutputRestricted checks each one against
 * RestrictedItemCache and the player's persistent-data flags. The render handler draws a lock icon
 * over each restricted output and passes every other slot to RestrictedHighlightEngine. The mouse
 * and key handlers cancel input aimed at a restricted output, and the tooltip handler adds a
 * warning line. Nothing is stored between events: every check is recomputed from the current
 * screen and the caches.
 */
package net.mcreator.restrictivecore;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.restrictivecore.configuration.RestrictiveCoreConfigConfiguration;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ContainerScreenEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

import org.lwjgl.glfw.GLFW;

@EventBusSubscriber(modid = "restrictive_core", value = Dist.CLIENT)
public class ClientSmithingLockListener {

   /**
    * Texture for the lock icon, drawn at 16x16 over each restricted output slot.
    */
   private static final ResourceLocation LOCK_ICON = ResourceLocation.parse("restrictive_core:textures/gui/locked_slot.png");

   /**
    * Returns an empty list for any screen that is not a container screen. Otherwise it first takes
    * every slot backed by a ResultContainer, then adds the slot indexes listed by a "smithing"
    * compatibility entry for this menu.
    */
   private static List<Slot> getTargetOutputSlots(Screen screen) {
      List<Slot> foundSlots = new ArrayList<>();
      if (screen instanceof AbstractContainerScreen<?> containerScreen) {
         // Any Throwable thrown while scanning the slots is swallowed, so the slots found so far
         // are kept and the compatibility lookup below still runs.
         try {
            if (containerScreen.getMenu() != null) {
               for (Slot slot : containerScreen.getMenu().slots) {
                  if (slot.container instanceof ResultContainer) {
                     foundSlots.add(slot);
                  }
               }
            }
         } catch (Throwable e) {
         }

         // Stays null if any step of the registry lookup yields null or throws, which skips the
         // compatibility table entirely.
         String menuName = null;

         try {
            AbstractContainerMenu menu = containerScreen.getMenu();
            if (menu != null) {
               MenuType<?> menuType = menu.getType();
               if (menuType != null) {
                  ResourceLocation menuKey = BuiltInRegistries.MENU.getKey(menuType);
                  if (menuKey != null) {
                     menuName = menuKey.toString();
                  }
               }
            }
         } catch (Throwable t) {
            menuName = null;
         }

         // Output slots declared for this menu in the compatibility table
         if (menuName != null && GuiCompatCache.INTERFACES.containsKey(menuName)) {
            GuiCompatCache.InterfaceData data = GuiCompatCache.INTERFACES.get(menuName);
            if (data != null && data.type.equalsIgnoreCase("smithing")) {
               for (int slotId : data.outputSlots) {
                  // Out-of-range indexes are ignored; for example, a menu with 3 slots and
                  // declared outputs [5] adds nothing.
                  if (slotId >= 0 && slotId < containerScreen.getMenu().slots.size()) {
                     Slot slot = containerScreen.getMenu().getSlot(slotId);
                     // Prevents listing a slot twice when it is both a ResultContainer slot and
                     // declared in the table.
                     if (!foundSlots.contains(slot)) {
                        foundSlots.add(slot);
                     }
                  }
               }
            }
         }
      }

      return foundSlots;
   }

   /**
    * An empty slot or a missing player is never restricted. A creative player is also exempt while
    * CREATIVE_RESTRICTIONS_LIFTED is on.
    */
   private static boolean isOutputRestricted(Slot slot) {
      if (slot != null && slot.hasItem()) {
         Minecraft mc = Minecraft.getInstance();
         if (mc.player == null) {
            return false;
         } else {
            return mc.player.isCreative() && RestrictiveCoreConfigConfiguration.CREATIVE_RESTRICTIONS_LIFTED.get()
               ? false
               : isStackRestricted(slot, mc);
         }
      } else {
         return false;
      }
   }

   /**
    * Resolves the item's restriction entry, then evaluates its conditions against the player's
    * persistent data; mc.player must be non-null, which isOutputRestricted guarantees.
    */
   private static boolean isStackRestricted(Slot slot, Minecraft mc) {
      ItemStack stack = slot.getItem();
      ResourceLocation itemKey = BuiltInRegistries.ITEM.getKey(stack.getItem());
      if (itemKey == null) {
         return false;
      } else {
         String registryName = itemKey.toString();
         RestrictedItemCache.ItemData matchedData = null;
         // Lookup order: exact id, then "namespace:*", then the first matching "#tag"
         if (RestrictedItemCache.ITEMS.containsKey(registryName)) {
            matchedData = RestrictedItemCache.ITEMS.get(registryName);
         } else {
            String wildcard = itemKey.getNamespace() + ":*";
            if (RestrictedItemCache.ITEMS.containsKey(wildcard)) {
               matchedData = RestrictedItemCache.ITEMS.get(wildcard);
            } else {
               matchedData = stack.getTags()
                  .map(tag -> "#" + tag.location().toString())
                  .filter(RestrictedItemCache.ITEMS::containsKey)
                  .map(RestrictedItemCache.ITEMS::get)
                  .findFirst()
                  .orElse(null);
            }
         }

         if (matchedData != null && matchedData.restrictSmithing) {
            // When conditionsList is non-empty, any unmet entry restricts: with ["a","!b"], the
            // output is locked if flag a is false or flag b is true.
            if (matchedData.conditionsList != null && !matchedData.conditionsList.isEmpty()) {
               for (String cond : matchedData.conditionsList) {
                  boolean invert = cond.startsWith("!");
                  String cleanCond = invert ? cond.substring(1) : cond;
                  boolean hasFlag = mc.player.getPersistentData().getBoolean(cleanCond);
                  if (invert ? hasFlag : !hasFlag) {
                     return true;
                  }
               }

               return false;
            } else {
               // With no list, a single non-empty condition locks while its flag is false; with no
               // condition at all, the output is always locked.
               return matchedData.condition != null && !matchedData.condition.isEmpty()
                  ? !mc.player.getPersistentData().getBoolean(matchedData.condition)
                  : true;
            }
         } else {
            return false;
         }
      }
   }

   /**
    * Runs on every frame of the foreground layer, where slot x/y are used without adding the GUI
    * origin.
    */
   @SubscribeEvent
   public static void onScreenRender(ContainerScreenEvent.Render.Foreground event) {
      AbstractContainerScreen<?> containerScreen = event.getContainerScreen();
      boolean isSmithingScreen = containerScreen.getTitle().getString().toLowerCase().contains("smithing") || isFallbackSmithingMenu(containerScreen);
      List<Slot> lockedSlots = new ArrayList<>();
      if (isSmithingScreen) {
         for (Slot outputSlot : getTargetOutputSlots(containerScreen)) {
            if (isOutputRestricted(outputSlot)) {
               lockedSlots.add(outputSlot);
               event.getGuiGraphics().pose().pushPose();
               // Moves to the slot's centre (+8) at z 250, so that the blit at -8,-8 covers the
               // full 16x16 slot above the item.
               event.getGuiGraphics().pose().translate(outputSlot.x + 8, outputSlot.y + 8, 250.0F);
               // Depth testing is off during the blit so the item already drawn in the slot cannot
               // hide the icon.
               RenderSystem.disableDepthTest();
               event.getGuiGraphics().blit(LOCK_ICON, -8, -8, 0.0F, 0.0F, 16, 16, 16, 16);
               RenderSystem.enableDepthTest();
               event.getGuiGraphics().pose().popPose();
            }
         }
      }

      // Every slot except the locked outputs goes to the highlight engine under the "smithing"
      // category, so locked outputs show only the lock icon.
      if (isSmithingScreen) {
         List<Slot> slotsToHighlight = new ArrayList<>();
         if (containerScreen.getMenu() != null) {
            for (Slot slot : containerScreen.getMenu().slots) {
               if (!lockedSlots.contains(slot)) {
                  slotsToHighlight.add(slot);
               }
            }
         }

         RestrictedHighlightEngine.renderSlots(event.getGuiGraphics(), slotsToHighlight, "smithing");
      }
   }

   /**
    * A hit is found either through the screen's hovered slot or by a 16x16 box test in screen
    * coordinates. For example, GUI left 100 and slot x 98 give a hit for mouseX from 198 up to,
    * but not including, 214.
    */
   private static boolean shouldCancelMouseInteraction(Screen screen, double mouseX, double mouseY) {
      boolean isSmithingScreen = screen.getTitle().getString().toLowerCase().contains("smithing") || isFallbackSmithingMenu(screen);
      if (isSmithingScreen && screen instanceof AbstractContainerScreen<?> containerScreen) {
         Slot hoveredSlot = containerScreen.getSlotUnderMouse();

         for (Slot outputSlot : getTargetOutputSlots(screen)) {
            if (isOutputRestricted(outputSlot)) {
               if (hoveredSlot != null && hoveredSlot == outputSlot) {
                  return true;
               }

               int slotLeft = containerScreen.getGuiLeft() + outputSlot.x;
               int slotTop = containerScreen.getGuiTop() + outputSlot.y;
               if (mouseX >= slotLeft && mouseX < slotLeft + 16 && mouseY >= slotTop && mouseY < slotTop + 16) {
                  return true;
               }
            }
         }
      }

      return false;
   }

   /**
    * Press and release are both cancelled, so neither half of a click reaches a restricted output.
    */
   @SubscribeEvent
   public static void onMouseClick(ScreenEvent.MouseButtonPressed.Pre event) {
      if (shouldCancelMouseInteraction(event.getScreen(), event.getMouseX(), event.getMouseY())) {
         event.setCanceled(true);
      }
   }

   @SubscribeEvent
   public static void onMouseRelease(ScreenEvent.MouseButtonReleased.Pre event) {
      if (shouldCancelMouseInteraction(event.getScreen(), event.getMouseX(), event.getMouseY())) {
         event.setCanceled(true);
      }
   }

   /**
    * Any key but escape and the inventory key, which close the screen, is cancelled while a
    * restricted output is hovered, which covers number-key swaps and drop keys on that slot.
    */
   @SubscribeEvent
   public static void onKeyPress(ScreenEvent.KeyPressed.Pre event) {
      Screen screen = event.getScreen();
      if (event.getKeyCode() == GLFW.GLFW_KEY_ESCAPE || Minecraft.getInstance().options.keyInventory.matches(event.getKeyCode(), event.getScanCode())) return;
      boolean isSmithingScreen = screen.getTitle().getString().toLowerCase().contains("smithing") || isFallbackSmithingMenu(screen);
      if (isSmithingScreen && screen instanceof AbstractContainerScreen<?> containerScreen) {
         Slot hoveredSlot = containerScreen.getSlotUnderMouse();
         // Only the hovered slot is checked. The outputs check keeps restricted items in ordinary
         // slots from swallowing keys.
         if (hoveredSlot != null && isOutputRestricted(hoveredSlot)) {
            List<Slot> outputs = getTargetOutputSlots(screen);
            if (outputs.contains(hoveredSlot)) {
               event.setCanceled(true);
            }
         }
      }
   }

   /**
    * Adds a warning line while a restricted output is hovered. A non-empty custom message from the
    * item's info tooltip, formatted with the "smithing" context, is preferred over the red
    * default.
    */
   @SubscribeEvent
   public static void onItemTooltip(ItemTooltipEvent event) {
      Minecraft mc = Minecraft.getInstance();
      if (mc.screen != null) {
         boolean isSmithingScreen = mc.screen.getTitle().getString().toLowerCase().contains("smithing") || isFallbackSmithingMenu(mc.screen);
         if (isSmithingScreen && mc.screen instanceof AbstractContainerScreen<?> containerScreen) {
            Slot hoveredSlot = containerScreen.getSlotUnderMouse();
            if (hoveredSlot != null) {
               List<Slot> targetOutputSlots = getTargetOutputSlots(mc.screen);
               if (targetOutputSlots.contains(hoveredSlot) && isOutputRestricted(hoveredSlot)) {
                  // May return null, in which case no custom message is built and the default
                  // warning is used.
                  RestrictedItemCache.ItemData matchedData = RestrictedHighlightEngine.getRestrictionData(hoveredSlot.getItem());
                  String customMsg = null;
                  if (matchedData != null) {
                     customMsg = RestrictedItemCache.formatCustomMessage(
                        matchedData.infoTooltip, "smithing", mc.player, hoveredSlot.getItem().getHoverName().getString(), null
                     );
                  }

                  Component warning = customMsg != null && !customMsg.isEmpty() ? Component.literal(customMsg) : Component.literal("§cCannot Smith");
                  // Skips adding the line if an equal component is already in the tooltip.
                  if (!event.getToolTip().contains(warning)) {
                     event.getToolTip().add(warning);
                  }
               }
            }
         }
      }
   }

   /**
    * Does the same registry lookup as getTargetOutputSlots. Any null, unknown menu id or thrown
    * error gives false.
    */
   private static boolean isFallbackSmithingMenu(Screen screen) {
      if (!(screen instanceof AbstractContainerScreen<?> containerScreen)) {
         return false;
      } else {
         try {
            AbstractContainerMenu menu = containerScreen.getMenu();
            if (menu == null) {
               return false;
            } else {
               MenuType<?> menuType = menu.getType();
               if (menuType == null) {
                  return false;
               } else {
                  ResourceLocation menuKey = BuiltInRegistries.MENU.getKey(menuType);
                  if (menuKey == null) {
                     return false;
                  } else {
                     String menuName = menuKey.toString();
                     if (!GuiCompatCache.INTERFACES.containsKey(menuName)) {
                        return false;
                     } else {
                        GuiCompatCache.InterfaceData data = GuiCompatCache.INTERFACES.get(menuName);
                        return data != null && data.type.equalsIgnoreCase("smithing");
                     }
                  }
               }
            }
         } catch (Throwable e) {
            return false;
         }
      }
   }
}
