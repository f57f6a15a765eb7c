/*
 * Follows input drift: a forced miss raises the pity, a set pity starts the drift, the camera
 * turns, then flips 180 degrees at timer 70 with a chat line, and the player is kicked later.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class S22InputDriftTest extends WatcherTestBase {
    @Test
    void pityMissGrowsThenNightDriftTurnsAndKicks() {
        level.setDayTime(14000);
        data().m_128405_("drift_pity", -1); // chance below zero: a sure miss
        // From -1, a single miss brings the pity to 0; 101 ticks bound how long it takes for the
        // roll to run.
        tickUntil(() -> data().m_128451_("drift_pity") == 0, 101, "drift pity grows on a miss");
        assertFalse(data().m_128471_("drift_active"));

        data().m_128405_("drift_pity", 20);
        // A pity of 20 is enough for the roll to hit here, and the hit resets the pity to 0.
        tickUntil(() -> data().m_128471_("drift_active"), 101, "drift starts");
        assertEquals(0, data().m_128451_("drift_pity"));
        // After 20 ticks the yaw must rise over the following 5.
        host.ticks(20);
        float yaw = player.m_146908_();
        host.ticks(5);
        assertTrue(player.m_146908_() > yaw, "camera drifts");
        tickUntil(() -> data().m_128451_("drift_timer") == 70, 60, "timer 70");
        yaw = player.m_146908_();
        host.tick();
        assertEquals(yaw + 180, player.m_146908_(), 0.01);
        assertTrue(chatHas("КТО УПРАВЛЯЕТ ТОБОЙ?"));
        assertNull(player.f_8906_.disconnectReason);
        // The label's 85 is 15 ticks after the flip at timer 70, inside the 20-tick bound.
        tickUntil(() -> player.f_8906_.disconnectReason != null, 20, "kick at 85");
        assertTrue(player.f_8906_.disconnectReason.contains("FATAL ERROR"));
    }
}
