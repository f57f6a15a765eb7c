/*
 * Sends one message in each of the three formatter styles and checks the prefix and colour codes
 * each style places before its text.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class U1ChatMessageFormatterTest extends WatcherTestBase {
    @Test
    void sendsThreeStyles() {
        ChatMessageFormatter.sendNullPointerMessage(player, "a1");
        ChatMessageFormatter.sendSystemMessage(player, "b2");
        ChatMessageFormatter.sendCriticalError(player, "c3");
        assertTrue(chatHas("§0[т0] §r§8a1"));
        assertTrue(chatHas("§4[SYSTEM] §fb2"));
        assertTrue(chatHas("FATAL ERROR: §r§7c3"));
    }
}
