// Stand-in for brigadier's LiteralCommandNode (1.20.1): a node matched by one literal word.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;

public class LiteralCommandNode<S> extends CommandNode<S> {
    private final String literal;

    public LiteralCommandNode(String literal, Command<S> command) {
        super(command);
        this.literal = literal;
    }

    public String getLiteral() {
        return literal;
    }

    // a later registration of the same literal replaces its command, as merging into the tree does
    public void mergeFrom(LiteralCommandNode<S> other) {
        if (other.getCommand() != null) setCommand(other.getCommand());
    }
}
