// Stand-in for brigadier's CommandDispatcher (1.20.1): registers literal commands and runs a typed command line.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.LiteralCommandNode;
import java.util.LinkedHashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    public static final char ARGUMENT_SEPARATOR_CHAR = ' ';

    private final Map<String, LiteralCommandNode<S>> roots = new LinkedHashMap<>();

    public synchronized LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> built = command.build();
        LiteralCommandNode<S> existing = roots.get(built.getLiteral());
        if (existing == null) {
            roots.put(built.getLiteral(), built);
            return built;
        }
        existing.mergeFrom(built);
        return existing;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        int end = input.indexOf(ARGUMENT_SEPARATOR_CHAR);
        String word = end < 0 ? input : input.substring(0, end);
        LiteralCommandNode<S> node;
        synchronized (this) {
            node = roots.get(word);
        }
        if (node == null || node.getCommand() == null) {
            throw new CommandSyntaxException(literal("Unknown or incomplete command, see below for error"), input, 0);
        }
        // Any text after the first word is rejected here, whereas brigadier parses it against the
        // command's argument and literal child nodes.
        if (end >= 0) {
            throw new CommandSyntaxException(literal("Incorrect argument for command"), input, end + 1);
        }
        return node.getCommand().run(new CommandContext<>(source));
    }

    private static Message literal(String text) {
        return () -> text;
    }
}
