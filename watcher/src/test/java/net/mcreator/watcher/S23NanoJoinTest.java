/*
 * Sets NanoJoinEvent's static state by reflection so the scene runs for this player, then checks
 * the join line, the two spoken lines, the leave line in order, and the final step value.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class S23NanoJoinTest extends WatcherTestBase {
    @Test
    void nanoJoinsSpeaksTwiceAndLeaves() {
        // hasHappened true, step 0 and scenePlayer set to the player is the state the scene starts
        // from on the next tick.
        setStatic(NanoJoinEvent.class, "hasHappened", true);
        setStatic(NanoJoinEvent.class, "eventStep", 0);
        setStatic(NanoJoinEvent.class, "scenePlayer", player.m_20148_());
        host.tick();
        assertTrue(chatHas("Nano joined the game"));
        // The first spoken line must not arrive within the first 59 ticks; the 120 ticks after
        // that cover the rest of the scene.
        host.ticks(58);
        assertFalse(chatHas("<Nano> ебать"));
        host.ticks(120);
        int joined = player.chatLines.indexOf("§eNano joined the game");
        assertTrue(joined >= 0 && joined < player.chatLines.indexOf("<Nano> ебать"));
        assertTrue(player.chatLines.indexOf("<Nano> ебать") < player.chatLines.indexOf("<Nano> Не та дверь"));
        assertTrue(player.chatLines.indexOf("<Nano> Не та дверь") < player.chatLines.indexOf("§eNano left the game"));
        // Step -1 after the leave line marks the scene as finished.
        assertEquals(-1, getStatic(NanoJoinEvent.class, "eventStep"));
    }
}
