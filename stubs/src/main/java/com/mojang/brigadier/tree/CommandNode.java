// Stand-in for brigadier's CommandNode (1.20.1): a node of the command tree and the command it runs.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;

public abstract class CommandNode<S> {
    private Command<S> command;

    protected CommandNode(Command<S> command) {
        this.command = command;
    }

    public Command<S> getCommand() {
        return command;
    }

    void setCommand(Command<S> command) {
        this.command = command;
    }
}
