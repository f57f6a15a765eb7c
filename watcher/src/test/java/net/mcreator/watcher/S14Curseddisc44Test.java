/*
 * Checks that a T0 entity placed six blocks from the player at day time 14000 sets the gift flag,
 * hands over one CURSEDDISC_4 and shows its action bar line.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.mcreator.watcher.entity.T0EntityEntity;
import net.mcreator.watcher.init.WatcherModEntities;
import net.mcreator.watcher.init.WatcherModItems;

class S14Curseddisc44Test extends WatcherTestBase {
    @Test
    void nearbyT0GivesDiscFourOnlyOnce() {
        level.setDayTime(14000);
        T0EntityEntity t0 = WatcherModEntities.T_0_ENTITY.get().m_20615_(level);
        t0.m_7678_(6.5, 64, 0.5, 0f, 0f);
        level.m_7967_(t0);
        host.ticks(5);
        assertTrue(data().m_128471_("tzero_gift_given"));
        // Counting the matching stacks, rather than testing that one exists, shows the disc was
        // handed over only once across the five ticks.
        assertEquals(1L, player.m_150109_().f_35974_.stream().filter(s -> s.m_150930_(WatcherModItems.CURSEDDISC_4.get())).count());
        assertTrue(player.actionBarLines.stream().anyMatch(l -> l.contains("Удаление проходит успешно")));
    }
}
