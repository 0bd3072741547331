// Stand-in for the host: Brigadier's com.mojang.brigadier.tree.RootCommandNode (plain working version for the mod's build and tests).
package com.mojang.brigadier.tree;

public class RootCommandNode<S> extends CommandNode<S> {
    public RootCommandNode() { super(null, s -> true); }

    @Override public String getName() { return ""; }
}
