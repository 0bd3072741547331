// Stand-in for the host: Minecraft 1.21.1's net.minecraft.nbt.IntTag (plain working version).
package net.minecraft.nbt;

public final class IntTag extends NumericTag {
    private final int value;

    private IntTag(int value) { this.value = value; }

    public static IntTag valueOf(int value) { return new IntTag(value); }

    @Override
    public byte getId() { return TAG_INT; }

    @Override
    public Number getAsNumber() { return value; }

    @Override
    public String toString() { return String.valueOf(value); }
}
