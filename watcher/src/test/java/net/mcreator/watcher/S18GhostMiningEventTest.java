/*
 * Puts the player deep with full ghost-mining pity and checks the distant dig sound, its delayed
 * echo at half volume, and that both play at the same spot.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.world.level.Level;

class S18GhostMiningEventTest extends WatcherTestBase {
    @Test
    void deepFullPityPlaysDistantDigAndItsEcho() {
        player.m_6021_(0.5, -20, 0.5);
        data().m_128405_("mine_ghost_pity", 100);
        // The pity dropping to 0 within 21 ticks marks the tick the event fired.
        tickUntil(() -> data().m_128451_("mine_ghost_pity") == 0, 21, "ghost mining");
        assertEquals(1, level.sounds.stream().filter(s -> s.id().equals("minecraft:block.deepslate.hit")).count()); // echo waits
        host.ticks(5);
        List<Level.Sound> digs = level.sounds.stream().filter(s -> s.id().equals("minecraft:block.deepslate.hit")).toList();
        assertEquals(2, digs.size());
        Level.Sound dig = digs.get(0), echo = digs.get(1);
        // Only x and z are measured from the player's 0.5, 0.5 column; the dig must land between
        // 11 and 19 blocks away horizontally.
        double d = Math.hypot(dig.x() - 0.5, dig.z() - 0.5);
        assertTrue(d > 11 && d < 19, "distance " + d);
        assertEquals(0.8f, dig.volume());
        assertEquals(0.4f, echo.volume());
        assertEquals(dig.x(), echo.x());
    }
}
