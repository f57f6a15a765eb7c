/*
 * Requests the process report, ticks up to 200 times until it arrives as a single chat line, and
 * checks its entries and target user.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class U3ProcessSimulatorTest extends WatcherTestBase {
    @Test
    void reportsFiveTopProcessesToPlayer() {
        ProcessSimulator.sendAnalysisToPlayer(player);
        tickUntil(() -> chatHas("[т0_ANALYSIS_REPORT]"), 200, "report");
        String report = player.chatLines.stream().filter(l -> l.contains("[т0_ANALYSIS_REPORT]")).findFirst().get();
        // Splitting on the PID marker gives one more piece than there are entries, so 6 pieces
        // mean 5 processes.
        assertEquals(5, report.split("\\(PID: ").length - 1);
        assertTrue(report.contains("NullPointerEntity.exe") && report.contains("watcher_heartbeat.sys"));
        assertTrue(report.contains("Target User: §f" + System.getProperty("user.name")));
    }
}
