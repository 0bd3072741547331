// Stand-in for the host: NeoForge 21.1's net.neoforged.neoforge.client.ClientHooks (plain working version: posts the screen input events).
package net.neoforged.neoforge.client;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

public final class ClientHooks {
    private ClientHooks() {
    }

    /** Returns true when a listener cancelled the click. */
    public static boolean onScreenMouseClickedPre(Screen screen, double mouseX, double mouseY) {
        return NeoForge.EVENT_BUS.post(new ScreenEvent.MouseButtonPressed.Pre(screen, mouseX, mouseY)).isCanceled();
    }

    public static boolean onScreenMouseReleasedPre(Screen screen, double mouseX, double mouseY) {
        return NeoForge.EVENT_BUS.post(new ScreenEvent.MouseButtonReleased.Pre(screen, mouseX, mouseY)).isCanceled();
    }

    public static boolean onScreenKeyPressedPre(Screen screen, int keyCode, int scanCode) {
        return NeoForge.EVENT_BUS.post(new ScreenEvent.KeyPressed.Pre(screen, keyCode, scanCode)).isCanceled();
    }
}
