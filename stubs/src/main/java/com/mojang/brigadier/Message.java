// Stand-in for brigadier's Message (1.20.1): a text that a command error or feedback carries.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
