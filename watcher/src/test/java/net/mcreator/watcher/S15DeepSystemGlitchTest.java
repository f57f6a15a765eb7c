/*
 * Forces the rare deep glitch by seeding its static RANDOM, then follows the timed chat lines, the
 * storm state and the closing disconnect tick by tick.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Random;

import org.junit.jupiter.api.Test;

class S15DeepSystemGlitchTest extends WatcherTestBase {
    @Test
    void rareRollStartsTimedMessagesThenStormThenKickAt340() {
        ((Random) getStatic(DeepSystemGlitch.class, "RANDOM")).setSeed(49501); // nextInt(25000) == 0
        host.ticks(200);
        assertFalse(chatHas("Инициализация протокола стирания"));
        // The first line lands on tick 201; if the roll fires on tick 1, that is event tick 200,
        // and the kick on tick 341 (201 + 100 + 39 + 1) is event tick 340.
        host.tick();
        assertTrue(chatHas("Инициализация протокола стирания"));
        host.ticks(100);
        assertTrue(chatHas("ТЫ НЕ ДОЛЖЕН БЫЛ ЭТОГО ВИДЕТЬ"));
        assertTrue(level.m_6106_().m_6534_());
        host.ticks(39);
        assertNull(player.f_8906_.disconnectReason);
        host.tick();
        assertTrue(player.f_8906_.disconnectReason.contains("Broken pipe"));
        assertFalse(data().m_128471_("deep_glitch_active"));
    }
}
