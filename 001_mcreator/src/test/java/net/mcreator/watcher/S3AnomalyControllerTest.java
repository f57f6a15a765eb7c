package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Random;

import org.junit.jupiter.api.Test;

class S3AnomalyControllerTest extends WatcherTestBase {
    @Test
    void anomalyFiresForThePlayerWhenTheLevelTimerReaches2400() {
        ((Random) getStatic(AnomalyController.class, "random")).setSeed(3); // first roll: 4 = FakeErrorGlitch
        setStatic(AnomalyController.class, "globalTimer", 2397);
        host.tick();
        assertFalse(data().m_128471_("glitch_active"));
        host.tick();
        assertTrue(data().m_128471_("glitch_active"));
        assertTrue((int) getStatic(AnomalyController.class, "globalTimer") < 2400);
    }
}
