/*
 * Ticks until a rare T0 passive event sets its cooldown, then checks the cooldown value, the
 * timing and the chat line; also calls the private fake death step and times its recovery line.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Method;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

class S28T0PassiveEventsTest extends WatcherTestBase {
    @Test
    void rareEventSpeaksAndSetsCooldown() {
        int before = 0;
        for (int i = 0; i < 15000 && data().m_128454_("t0_passive_cd") == 0; i++) {
            // before is read ahead of each tick, so after the loop it holds the chat size just
            // before the tick that set the cooldown.
            before = player.chatLines.size();
            host.tick();
        }
        // The cooldown is the game time + 2400, and the event fires only on game times divisible
        // by 100.
        assertEquals(level.m_46467_() + 2400, data().m_128454_("t0_passive_cd"));
        assertEquals(0, level.m_46467_() % 100);
        List<String> lines = player.chatLines.subList(before, player.chatLines.size());
        // Either a [т0] tagged line or a FATAL ERROR line is accepted; the lines are printed if
        // the check fails.
        assertTrue(lines.stream().anyMatch(l -> l.startsWith("§8[т0]") || l.contains("FATAL ERROR")), lines.toString());
    }

    @Test
    void fakeDeathRecoveryLineComesThreeSecondsLater() throws Exception {
        Method fakeDeath = T0PassiveEvents.class.getDeclaredMethod("systemFakeDeath", ServerPlayer.class, ServerLevel.class);
        fakeDeath.setAccessible(true);
        player.chatLines.clear();
        fakeDeath.invoke(null, player, level);
        // 59 ticks pass without the line, and it appears on tick 60, which is three seconds at 20
        // ticks per second.
        host.ticks(59);
        assertFalse(chatHas("Целостность объекта восстановлена"));
        host.tick();
        assertTrue(chatHas("Целостность объекта восстановлена"));
    }
}
