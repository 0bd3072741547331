// Stand-in for the host: Brigadier's com.mojang.brigadier.context.ParsedCommandNode (plain working version for the mod's build and tests).
package com.mojang.brigadier.context;

import com.mojang.brigadier.tree.CommandNode;

public class ParsedCommandNode<S> {
    private final CommandNode<S> node;

    public ParsedCommandNode(CommandNode<S> node) { this.node = node; }

    public CommandNode<S> getNode() { return node; }
}
