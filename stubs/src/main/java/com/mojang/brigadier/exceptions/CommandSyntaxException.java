// Stand-in for the host: Brigadier's com.mojang.brigadier.exceptions.CommandSyntaxException (plain working version for the mod's build and tests).
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

/**
 * Brigadier's getRawMessage and getContext are absent; the message and its context come only
 * through getMessage.
 */
public class CommandSyntaxException extends Exception {
    private final CommandExceptionType type;
    private final Message message;
    private final String input;
    private final int cursor;

    public CommandSyntaxException(CommandExceptionType type, Message message) {
        this(type, message, null, -1);
    }

    public CommandSyntaxException(CommandExceptionType type, Message message, String input, int cursor) {
        super(message.getString());
        this.type = type;
        this.message = message;
        this.input = input;
        this.cursor = cursor;
    }

    public CommandExceptionType getType() { return type; }
    public String getInput() { return input; }
    public int getCursor() { return cursor; }

    @Override
    public String getMessage() {
        String text = message.getString();
        if (input == null || cursor < 0) return text;
        int end = Math.min(cursor, input.length());
        String before = end > 10 ? "..." + input.substring(end - 10, end) : input.substring(0, end);
        return text + " at position " + cursor + ": " + before + "<--[HERE]";
    }
}
