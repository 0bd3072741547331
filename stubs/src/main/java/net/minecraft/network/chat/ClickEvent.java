// Stand-in for the host: Minecraft 1.21.1's net.minecraft.network.chat.ClickEvent (plain working version).
package net.minecraft.network.chat;

public record ClickEvent(Action action, String value) {
    public enum Action { OPEN_URL, RUN_COMMAND, SUGGEST_COMMAND, CHANGE_PAGE, COPY_TO_CLIPBOARD }

    public Action getAction() { return action; }

    public String getValue() { return value; }
}
