/*
 * Sets the day time to 12999 and ticks once to reach the first tick of night, then counts watcher
 * entities and footstep chat lines. One watcher appears about eight blocks ahead on z with one
 * line, and nothing repeats over five more ticks. After a pass through 23990, the next night
 * brings a second line, and the first watcher is gone.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.watcher.entity.WatcherEntityEntity;
import net.minecraft.world.entity.Entity;

class S48WatcherLogicTest extends WatcherTestBase {
    static List<Entity> watchers() {
        return level.entityList().stream().filter(e -> e instanceof WatcherEntityEntity).toList();
    }

    static long steps() {
        return player.chatLines.stream().filter(l -> l.contains("Ты слышишь шаги сзади")).count();
    }

    @Test
    void firstTickOfNightSpawnsWatcherAheadOncePerNight() {
        player.m_146922_(0f); // facing south (+z)
        level.setDayTime(12999);
        host.tick();
        assertEquals(1, watchers().size());
        Entity w = watchers().get(0);
        assertEquals(8.0, w.m_20189_() - player.m_20189_(), 1.0);
        assertEquals(player.m_20185_(), w.m_20185_(), 1.0);
        assertEquals(1, steps());
        host.ticks(5);
        assertEquals(1, watchers().size());
        assertEquals(1, steps());
        level.setDayTime(23990);
        host.ticks(20);
        level.setDayTime(12999);
        host.tick();
        assertEquals(2, steps());
        assertEquals(1, watchers().size()); // the first one left at daybreak
    }
}
