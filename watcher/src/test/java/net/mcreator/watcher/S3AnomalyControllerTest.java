/*
 * Seeds the controller's static random so that its rolls are fixed, then checks twice that
 * glitch_active stays false for 2399 ticks and turns true on the 2400th.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Random;

import org.junit.jupiter.api.Test;

class S3AnomalyControllerTest extends WatcherTestBase {
    @Test
    void anomalyReachesTheOverworldPlayerEvery2400OverworldTicks() {
        ((Random) getStatic(AnomalyController.class, "random")).setSeed(26); // rolls 4, 4 = FakeErrorGlitch twice
        for (int i = 0; i < 2; i++) {
            host.ticks(2399);
            assertFalse(data().m_128471_("glitch_active"));
            host.tick();
            assertTrue(data().m_128471_("glitch_active"));
        }
    }
}
