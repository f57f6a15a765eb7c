/*
 * Runs the stop and start commands and watches the kernel counter in the test data. After
 * /watcher_stop, the counter stays at 581 over three ticks and no connection message shows. After
 * /watcher_start, one tick lowers it to 580 and the message appears.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class L3WatcherCommandsTest extends WatcherTestBase {
    @Test
    void stopSilencesTheKernelAndStartEnablesIt() {
        data().m_128405_("tbs_kernel_tick", 581);
        assertEquals(1, host.command("/watcher_stop"));
        assertTrue(chatHas("Протокол наблюдения принудительно завершен"));
        assertFalse(WatcherGlobalConfig.IS_ACTIVE);
        host.ticks(3);
        assertEquals(581, data().m_128451_("tbs_kernel_tick"));
        assertFalse(chatHas("External connection attempt"));

        assertEquals(1, host.command("/watcher_start"));
        assertTrue(chatHas("Протокол наблюдения АКТИВИРОВАН"));
        assertTrue(WatcherGlobalConfig.IS_ACTIVE);
        host.tick();
        assertEquals(580, data().m_128451_("tbs_kernel_tick"));
        assertTrue(chatHas("External connection attempt"));
    }
}
