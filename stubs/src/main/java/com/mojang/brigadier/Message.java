// Stand-in for the host: Brigadier's com.mojang.brigadier.Message (plain working version for the mod's build and tests).
package com.mojang.brigadier;

public interface Message {
    String getString();
}
