// Stand-in for brigadier's ArgumentBuilder (1.20.1): the command a node runs.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private Command<S> command;

    protected abstract T getThis();

    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    public Command<S> getCommand() {
        return command;
    }
}
