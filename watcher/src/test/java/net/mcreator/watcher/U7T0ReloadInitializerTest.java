/*
 * Starts the reload protocol twice and checks that only one run begins. It then checks that its
 * lines arrive on schedule, one between ticks 46 and 55 and the last between ticks 116 and 130.
 * After the run ends, a new start is accepted again.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class U7T0ReloadInitializerTest extends WatcherTestBase {
    static long count(String part) {
        return player.chatLines.stream().filter(l -> l.contains(part)).count();
    }

    @Test
    void timedReloadLinesOneRunAtATime() {
        T0ReloadInitializer.startProtocol(player);
        // The second call comes while the first run is active, so the opening line must still
        // appear only once.
        T0ReloadInitializer.startProtocol(player);
        assertEquals(1, count("Critical error at 0x00000000"));
        host.ticks(45);
        assertFalse(chatHas("i found a hole in your world, §fDev"));
        tickUntil(() -> chatHas("i found a hole in your world, §fDev"), 10, "line at 50");
        host.ticks(60);
        assertFalse(chatHas("Reload sequence 0x0 complete"));
        tickUntil(() -> chatHas("Reload sequence 0x0 complete"), 15, "line at 120");
        // Once the run is complete, starting again must add a second opening line.
        T0ReloadInitializer.startProtocol(player);
        assertEquals(2, count("Critical error at 0x00000000"));
    }
}
