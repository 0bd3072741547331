// Stand-in for the host: Minecraft 1.21.1's net.minecraft.nbt.Tag (plain working version).
package net.minecraft.nbt;

public interface Tag {
    byte TAG_BYTE = 1;
    byte TAG_INT = 3;
    byte TAG_DOUBLE = 6;
    byte TAG_STRING = 8;
    byte TAG_LIST = 9;
    byte TAG_COMPOUND = 10;

    byte getId();

    Tag copy();

    /** The plain value as text: 5.0 for a double, abc for a string. */
    String getAsString();
}
