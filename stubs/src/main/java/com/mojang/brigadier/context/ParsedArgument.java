// Stand-in for the host: Brigadier's com.mojang.brigadier.context.ParsedArgument (plain working version for the mod's build and tests).
package com.mojang.brigadier.context;

public class ParsedArgument<S, T> {
    private final T result;

    public ParsedArgument(T result) { this.result = result; }

    public T getResult() { return result; }
}
