/*
 * Builds a one-line text naming the inventory slot under the mouse in an open container screen,
 * for use as overlay text. It returns an empty string on a dedicated server, when no container
 * screen is open, or when the cursor is not over a slot.
 */
package net.mcreator.restrictivecore.procedures;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.Slot;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class GetSlotHoverForOverlayProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		// The per-tick call discards the result. The text is only used by callers of the public
		// no-argument execute().
		execute(event);
	}

	public static String execute() {
		return execute(null);
	}

	private static String execute(@Nullable Event event) {
		String SlotID = "";
		if (FMLEnvironment.dist.isClient()) {
			Screen currentScreen = Minecraft.getInstance().screen;

			if (currentScreen instanceof AbstractContainerScreen<?> containerScreen) {
				Slot hoveredSlot = containerScreen.getSlotUnderMouse();

				if (hoveredSlot != null) {
					// hoveredSlot.index is the slot's position in the container menu, which is the
					// number custom_interfaces.json uses in 'output_slots'.
					SlotID = "[Restrictive Core] Currently hovering over slot ID: " + hoveredSlot.index;
				}
			}
		}
		return SlotID;
	}
}
