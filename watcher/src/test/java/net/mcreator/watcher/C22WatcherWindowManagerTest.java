/*
 * Before each test the watcher is put in the tab list with a long stay timer,
 * WatcherWindowManager's tickCounter is zeroed, its random is seeded and the action bar is
 * cleared. Exactly one of the four scare lines must then appear on the hundredth tick and none
 * before it. While WatcherGlobalConfig.IS_ACTIVE is false, none may appear over 100 ticks.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Random;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class C22WatcherWindowManagerTest extends WatcherTestBase {
    static final List<String> SCARES = List.of("§4Я ЗДЕСЬ", "§4ОБЕРНИСЬ", "§4000.jar", "§4SYSTEM_FAILURE");

    static long scares() {
        return player.actionBarLines.stream().filter(SCARES::contains).count();
    }

    @BeforeEach
    void watcherInTab() {
        // 100000 keeps the watcher from leaving during the 100 ticks the tests run.
        setStatic(WatcherSystem.class, "watcherStayTimer", 100000);
        WatcherSystem.isWatcherInTab = true;
        setStatic(WatcherWindowManager.class, "tickCounter", 0);
        ((Random) getStatic(WatcherWindowManager.class, "RANDOM")).setSeed(0); // nextInt(10) == 0: within 30%
        player.actionBarLines.clear();
    }

    @Test
    void actionBarScareOnTheHundredthTick() {
        host.ticks(99);
        assertEquals(0, scares());
        host.tick();
        assertEquals(1, scares());
    }

    @Test
    void silentWhileWatcherStopped() {
        WatcherGlobalConfig.IS_ACTIVE = false;
        host.ticks(100);
        // Switched back on before asserting, so a failed assert does not leave the system off for
        // later tests.
        WatcherGlobalConfig.IS_ACTIVE = true;
        assertEquals(0, scares());
    }
}
