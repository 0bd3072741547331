// Stand-in for the host: Brigadier's com.mojang.brigadier.exceptions.CommandExceptionType (plain working version for the mod's build and tests).
package com.mojang.brigadier.exceptions;

public interface CommandExceptionType {
}
