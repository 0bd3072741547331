// Stand-in for the host: Minecraft 1.21.1's net.minecraft.client.gui.Gui (plain working version: the chat and action-bar lines the client shows).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.network.chat.Component;

public class Gui {
    private final List<Component> chat = new ArrayList<>();
    private final List<Component> overlay = new ArrayList<>();
    /** Told of every line shown (line, true for the action bar). */
    public BiConsumer<Component, Boolean> listener = (line, isOverlay) -> { };

    public void show(Component line, boolean isOverlay) {
        (isOverlay ? overlay : chat).add(line);
        listener.accept(line, isOverlay);
    }

    public List<Component> getChat() { return chat; }
}
