// Stand-in for the host: Brigadier's com.mojang.brigadier.CommandDispatcher (plain working version for the mod's build and tests).
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.context.ParsedArgument;
import com.mojang.brigadier.context.ParsedCommandNode;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    /**
     * The message is Minecraft's wording for an unknown command, not Brigadier's own shorter
     * "Unknown command".
     */
    private static final SimpleCommandExceptionType UNKNOWN =
        new SimpleCommandExceptionType(new LiteralMessage("Unknown or incomplete command, see below for error"));
    private static final SimpleCommandExceptionType INCORRECT =
        new SimpleCommandExceptionType(new LiteralMessage("Incorrect argument for command"));

    private final RootCommandNode<S> root = new RootCommandNode<>();

    public CommandDispatcher() {
    }


    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Parse<S> parse = parse(root, reader, source, new ArrayList<>(), new LinkedHashMap<>());
        if (parse.error != null) throw parse.error;
        return parse.command.run(new CommandContext<>(source, input, parse.nodes, parse.arguments, parse.command));
    }

    /** Outcome of parsing from one node: either a command to run with its path, or the error to report. */
    private static final class Parse<S> {
        final List<ParsedCommandNode<S>> nodes;
        final Map<String, ParsedArgument<S, ?>> arguments;
        final Command<S> command;
        final CommandSyntaxException error;

        Parse(List<ParsedCommandNode<S>> nodes, Map<String, ParsedArgument<S, ?>> arguments,
              Command<S> command, CommandSyntaxException error) {
            this.nodes = nodes;
            this.arguments = arguments;
            this.command = command;
            this.error = error;
        }
    }

    /**
     * Any run of spaces before a word is skipped, whereas Brigadier expects exactly one space
     * between arguments; redirects, forks and suggestions are not handled here.
     */
    private Parse<S> parse(CommandNode<S> node, StringReader reader, S source,
                           List<ParsedCommandNode<S>> nodes, Map<String, ParsedArgument<S, ?>> arguments) {
        while (reader.canRead() && reader.peek() == ' ') reader.skip();
        if (!reader.canRead()) {
            Command<S> command = node.getCommand();
            return command != null ? new Parse<>(nodes, arguments, command, null)
                : new Parse<>(nodes, arguments, null, UNKNOWN.createWithContext(reader));
        }
        int start = reader.getCursor();
        String input = reader.getString();
        int wordEnd = input.indexOf(' ', start);
        String word = input.substring(start, wordEnd < 0 ? input.length() : wordEnd);

        CommandNode<S> literal = node.getChild(word);
        if (literal instanceof LiteralCommandNode && literal.canUse(source)) {
            reader.setCursor(start + word.length());
            List<ParsedCommandNode<S>> next = new ArrayList<>(nodes);
            next.add(new ParsedCommandNode<>(literal));
            return parse(literal, reader, source, next, arguments);
        }

        Parse<S> best = null;
        CommandSyntaxException firstError = null;
        for (CommandNode<S> child : node.getChildren()) {
            if (!(child instanceof ArgumentCommandNode<S, ?> argument) || !child.canUse(source)) continue;
            StringReader r = new StringReader(input);
            r.setCursor(start);
            Object value;
            try {
                value = argument.getType().parse(r);
                // Trailing characters after an argument fail with the incorrect-argument message,
                // where Brigadier reports its separate expected-whitespace error.
                if (r.canRead() && r.peek() != ' ') throw INCORRECT.createWithContext(r);
            } catch (CommandSyntaxException e) {
                if (firstError == null) firstError = e;
                continue;
            }
            List<ParsedCommandNode<S>> next = new ArrayList<>(nodes);
            next.add(new ParsedCommandNode<>(child));
            Map<String, ParsedArgument<S, ?>> nextArgs = new LinkedHashMap<>(arguments);
            nextArgs.put(child.getName(), new ParsedArgument<>(value));
            Parse<S> result = parse(child, r, source, next, nextArgs);
            if (result.error == null) return result;
            if (best == null) best = result;
        }
        if (best != null) return best;
        if (firstError != null) return new Parse<>(nodes, arguments, null, firstError);
        return new Parse<>(nodes, arguments, null, (node == root ? UNKNOWN : INCORRECT).createWithContext(reader));
    }
}
