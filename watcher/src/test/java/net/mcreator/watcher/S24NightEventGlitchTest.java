/*
 * Runs the night glitch event: a forced miss raises its pity, a set pity starts it, and the test
 * checks the effects at timer 60, then the action bar line, T0's distance and the disc at timer
 * 200, and finally the kick 60 ticks later.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.mcreator.watcher.entity.T0EntityEntity;
import net.mcreator.watcher.init.WatcherModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

class S24NightEventGlitchTest extends WatcherTestBase {
    @Test
    void pityMissGrowsAndHitRunsTheNightSequence() {
        data().m_128405_("zg_cooldown", 1_000_000); // other night events kept away
        // Drift pity far below zero, together with the zg_cooldown and t0_passive_cd values around
        // it, keeps those other night events from firing during the sequence.
        data().m_128405_("drift_pity", -1000);
        data().m_128356_("t0_passive_cd", Long.MAX_VALUE);
        data().m_128405_("night_glitch_pity", -1); // chance below zero: a sure miss
        // 17999 plus the one tick gives 18000, where the roll runs; with pity at -1 that roll
        // misses and the pity grows to 0.
        level.setDayTime(17999);
        host.tick();
        assertEquals(0, data().m_128451_("night_glitch_pity"));
        assertFalse(data().m_128471_("event_active"));

        data().m_128405_("night_glitch_pity", 10);
        // 41999 + 1 = 42000 = 18000 + 24000, the same point on the next day, so the roll runs
        // again, this time with pity 10, and hits.
        level.setDayTime(41999);
        host.tick();
        assertTrue(data().m_128471_("event_active"));
        assertEquals(0, data().m_128451_("night_glitch_pity"));
        level.m_7731_(new BlockPos(0, 65, 2), Blocks.f_50069_.m_49966_(), 3); // hides the T0 from the player's gaze
        // The wait stops one tick past 60, so the step at 60 has run before the effects are
        // checked.
        tickUntil(() -> data().m_128451_("event_timer") == 61, 70, "timer 60");
        assertTrue(player.m_21023_(MobEffects.f_19610_) && player.m_21023_(MobEffects.f_216964_));
        tickUntil(() -> data().m_128451_("event_timer") == 201, 150, "timer 200");
        assertTrue(player.actionBarLines.stream().anyMatch(l -> l.contains("SYSTEM_FAILURE")));
        T0EntityEntity t0 = (T0EntityEntity) level.entityList().stream().filter(e -> e instanceof T0EntityEntity).findFirst().orElseThrow();
        // At timer 200, T0 stands 3.5 blocks from the player.
        assertEquals(3.5, t0.m_20270_(player), 0.01);
        assertTrue(player.m_150109_().m_36063_(new ItemStack(WatcherModItems.CURSEDDISC_4.get())));
        assertNull(player.f_8906_.disconnectReason);
        // The kick and the cleared flag come exactly 60 ticks after timer 200.
        host.ticks(60);
        assertTrue(player.f_8906_.disconnectReason.contains("СИСТЕМА УДАЛЕНА"));
        assertFalse(data().m_128471_("event_active"));
    }
}
