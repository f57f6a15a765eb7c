/*
 * Seeds the logs' static random so that one tick prints the first line and sets logCooldown to
 * 21000. The later lines are paced by real time, so the test sleeps 7.5 seconds before seeing the
 * second line but not the third. It then sleeps 18 seconds more, 25.5 in all, before the target,
 * critical and action-bar lines appear.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Random;

import org.junit.jupiter.api.Test;

class S54SystemLogsTest extends WatcherTestBase {
    @Test
    void rareRollPrintsStdoutLineThenMoreAtSevenFifteenAndTwentyFiveSeconds() throws Exception {
        ((Random) getStatic(WatcherSystemLogs.class, "RANDOM")).setSeed(16608); // nextInt(18000) == 0
        host.tick();
        assertTrue(chatHas("[STDOUT]: java.lang.NullPointerException at watcher.core.Kernel.main"));
        assertEquals(21000, data().m_128451_("logCooldown"));
        Thread.sleep(7500);
        host.tick();
        assertTrue(chatHas("External entity detected"));
        assertFalse(chatHas("Target identified"));
        Thread.sleep(18000);
        host.tick();
        assertTrue(chatHas("Target identified: §bDev") && chatHas("§4§l[CRITICAL]"));
        assertTrue(player.actionBarLines.contains("§cСвязь потеряна..."));
    }
}
