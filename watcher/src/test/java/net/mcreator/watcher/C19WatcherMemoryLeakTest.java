/*
 * Triggers WatcherMemoryLeak with a seeded random and a zeroed delay, then ticks up to 200 times
 * until a "localized" chat line appears. It then checks for a "Reading ... OK" line for each of
 * four paths and for the two closing lines.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Random;

import org.junit.jupiter.api.Test;

class C19WatcherMemoryLeakTest extends WatcherTestBase {
    @Test
    void readingLinesThenSubjectLocalized() throws Exception {
        ((Random) getStatic(WatcherMemoryLeak.class, "RANDOM")).setSeed(4662); // nextInt(5000) == 0
        setStatic(WatcherMemoryLeak.class, "nextLeakDelay", 0);
        host.tick();
        for (int i = 0; i < 200 && !chatHas("localized"); i++) {
            host.tick();
            Thread.sleep(50);
        }
        for (String folder : new String[] {"world/playerdata", "config/tbs_core", "logs/latest.log", "memory/sector_0x666"})
            assertTrue(chatHas("Reading " + folder + "... §aOK"), folder);
        assertTrue(chatHas("Subject §nDev§f localized. Integrity check: §cFAILED"));
        assertTrue(chatHas("Legacy client 1.20.1 is no longer private."));
        // The index must be below size minus 2, so at least two chat lines, the closing ones, come
        // after the last Reading line.
        int read = player.chatLines.indexOf("§7[System]: Reading memory/sector_0x666... §aOK");
        assertTrue(read >= 0 && read < player.chatLines.size() - 2);
    }
}
