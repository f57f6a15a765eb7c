/*
 * startEffect(15) must yield at least 40 black squares of at most 3 by 3 on the first tick. There
 * must be none after 14 more ticks, since 15 - 1 - 14 leaves 0.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class C2BlackDotsOverlayTest extends WatcherTestBase {
    static long dots() {
        return host.lastFrame.fills().stream().filter(f -> f.color() == 0xFF000000 && f.x2() - f.x1() <= 3 && f.y2() - f.y1() <= 3).count();
    }

    @Test
    void dotsDrawnWhileTheTicksLast() {
        BlackDotsOverlay.startEffect(15);
        host.tick();
        assertTrue(dots() >= 40);
        host.ticks(14);
        assertEquals(0, dots());
    }
}
