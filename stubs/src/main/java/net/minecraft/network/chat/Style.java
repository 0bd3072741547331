// Stand-in for the host: Minecraft 1.21.1's net.minecraft.network.chat.Style (plain working version).
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

/**
 * Colour is a ChatFormatting here; the game stores a TextColor.
 */
public record Style(ChatFormatting color, Boolean bold, Boolean italic, Boolean underlined, ClickEvent clickEvent, HoverEvent hoverEvent) {
    public static final Style EMPTY = new Style(null, null, null, null, null, null);

    public ClickEvent getClickEvent() { return clickEvent; }

    public Style withColor(ChatFormatting c) { return new Style(c, bold, italic, underlined, clickEvent, hoverEvent); }

    public Style withBold(Boolean b) { return new Style(color, b, italic, underlined, clickEvent, hoverEvent); }

    public Style withItalic(Boolean i) { return new Style(color, bold, i, underlined, clickEvent, hoverEvent); }

    public Style withUnderlined(Boolean u) { return new Style(color, bold, italic, u, clickEvent, hoverEvent); }

    public Style withClickEvent(ClickEvent e) { return new Style(color, bold, italic, underlined, e, hoverEvent); }

    public Style withHoverEvent(HoverEvent e) { return new Style(color, bold, italic, underlined, clickEvent, e); }

    /** A colour replaces the colour; BOLD, ITALIC and UNDERLINE switch their flag on. */
    public Style applyFormat(ChatFormatting f) {
        return switch (f) {
            case BOLD -> withBold(true);
            case ITALIC -> withItalic(true);
            case UNDERLINE -> withUnderlined(true);
            case RESET -> EMPTY;
            default -> f.isColor() ? withColor(f) : this;
        };
    }
}
