/*
 * Puts a block at the window position with the stalker flag on, then checks the knocks, the break,
 * the action bar line, and the T0 that appears and then vanishes.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.mcreator.watcher.entity.T0EntityEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;

class S32WindowStalkerTest extends WatcherTestBase {
    @Test
    void lookingAtGlassKnocksBreaksAndShowsT0() {
        level.setDayTime(14000);
        level.m_7731_(new BlockPos(0, 65, 2), Blocks.f_50058_.m_49966_(), 3);
        data().m_128379_("stalker_active", true);
        // The action bar line marks the end of the sequence; 60 ticks bound the wait for it.
        tickUntil(() -> player.actionBarLines.contains("§4КТО-ТО СМОТРИТ"), 60, "T0 at the window");
        // At least four hit sounds must come before the break.
        assertTrue(level.sounds.stream().filter(s -> s.id().equals("minecraft:block.glass.hit")).count() >= 4);
        assertTrue(level.sounds.stream().anyMatch(s -> s.id().equals("minecraft:block.glass.break")));
        assertTrue(level.levelEvents.contains(2001));
        T0EntityEntity t0 = (T0EntityEntity) level.entityList().stream().filter(e -> e instanceof T0EntityEntity).findFirst().orElseThrow();
        // T0 stands at z = 1.5, just in front of the removed block at z = 2.
        assertEquals(1.5, t0.m_20189_(), 0.01);
        assertFalse(data().m_128471_("stalker_active"));
        // Once the stalker flag is cleared, T0 must be gone within 16 ticks.
        host.ticks(16);
        assertFalse(t0.m_6084_());
    }
}
