// Stand-in for the host: Brigadier's com.mojang.brigadier.builder.ArgumentBuilder (plain working version for the mod's build and tests).
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.Collection;
import java.util.function.Predicate;

/**
 * Only children, command and requirement are kept; Brigadier's redirect, fork and forward are
 * absent, so then never rejects a redirected builder as Brigadier does.
 */
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final RootCommandNode<S> arguments = new RootCommandNode<>();
    private Command<S> command;
    private Predicate<S> requirement = s -> true;

    public T then(ArgumentBuilder<S, ?> argument) { return then(argument.build()); }

    @SuppressWarnings("unchecked")
    public T then(CommandNode<S> node) {
        arguments.addChild(node);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T executes(Command<S> command) {
        this.command = command;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return (T) this;
    }

    public Command<S> getCommand() { return command; }
    public Predicate<S> getRequirement() { return requirement; }
    public Collection<CommandNode<S>> getArguments() { return arguments.getChildren(); }

    public abstract CommandNode<S> build();
}
