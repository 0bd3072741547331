package net.mcreator.restrictivecore.procedures;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.Slot;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import org.lwjgl.glfw.GLFW;

/**
 * In creative mode, pressing R over a container slot prints that slot's index to the player's
 * chat.
 */
@EventBusSubscriber
public class GetSlotHoverProcedure {
	/**
	 * R state from the previous tick. It is static, so there is one shared value for the client.
	 */
	private static boolean rKeyWasPressed = false;

	/**
	 * Only the client's own player tick reads the keys; in single player the integrated server's
	 * player ticks on its own thread too.
	 */
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		if (event.getEntity().level().isClientSide())
			execute(event);
	}

	public static void execute() {
		execute(null);
	}

	private static void execute(@Nullable Event event) {
		if (FMLEnvironment.dist.isClient()) {
			Minecraft mc = Minecraft.getInstance();
			if (mc.player == null || mc.getWindow() == null) {
				return;
			}
			// Survival and other non-creative players never get the message.
			if (!mc.player.isCreative()) {
				return;
			}
			// Only react on the tick the R key goes down, not while it is held
			boolean rIsDown = GLFW.glfwGetKey(mc.getWindow().getWindow(), GLFW.GLFW_KEY_R) == GLFW.GLFW_PRESS;
			if (rIsDown && !rKeyWasPressed) {
				Screen currentScreen = mc.screen;
				if (currentScreen instanceof AbstractContainerScreen<?> containerScreen) {
					Slot hoveredSlot = containerScreen.getSlotUnderMouse();
					if (hoveredSlot != null) {
						String message = "[Restrictive Core] Currently hovering over slot ID: " + hoveredSlot.index;
						// false sends it to chat rather than the action bar.
						mc.player.displayClientMessage(Component.literal(message), false);
					}
				}
			}
			// Updated every tick, even with no screen open, so R held while opening a screen fires
			// only after a release and a new press.
			rKeyWasPressed = rIsDown;
		}
	}
}
