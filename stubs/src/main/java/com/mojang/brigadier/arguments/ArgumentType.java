// Stand-in for the host: Brigadier's com.mojang.brigadier.arguments.ArgumentType (plain working version for the mod's build and tests).
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
    T parse(StringReader reader) throws CommandSyntaxException;
}
