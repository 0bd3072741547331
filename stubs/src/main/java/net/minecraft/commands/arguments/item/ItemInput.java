// Stand-in for the host: Minecraft 1.21.1's net.minecraft.commands.arguments.item.ItemInput (plain working version).
package net.minecraft.commands.arguments.item;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Makes stacks of one item; the too-big error leaves out the item and limit that Minecraft's
 * message names.
 */
public class ItemInput {
    private static final SimpleCommandExceptionType TOO_MANY = new SimpleCommandExceptionType(new LiteralMessage("Can't give more than the stack size"));
    private final Item item;

    public ItemInput(Item item) { this.item = item; }

    public Item getItem() { return item; }

    public ItemStack createItemStack(int count, boolean allowOversizedStacks) throws CommandSyntaxException {
        ItemStack stack = new ItemStack(item, count);
        if (!allowOversizedStacks && count > stack.getMaxStackSize()) throw TOO_MANY.create();
        return stack;
    }
}
