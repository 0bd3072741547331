// Stand-in for the host: Brigadier's com.mojang.brigadier.arguments.StringArgumentType (plain working version for the mod's build and tests).
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringArgumentType implements ArgumentType<String> {
    private static final int WORD = 0, STRING = 1, GREEDY = 2;
    private final int kind;

    private StringArgumentType(int kind) { this.kind = kind; }

    public static StringArgumentType word() { return new StringArgumentType(WORD); }
    public static StringArgumentType string() { return new StringArgumentType(STRING); }
    public static StringArgumentType greedyString() { return new StringArgumentType(GREEDY); }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        if (kind == WORD) return reader.readUnquotedString();
        if (kind == STRING) return reader.readString();
        String rest = reader.getRemaining();
        reader.setCursor(reader.getString().length());
        return rest;
    }
}
