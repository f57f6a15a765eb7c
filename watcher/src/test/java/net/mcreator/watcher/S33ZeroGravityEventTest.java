/*
 * Starts the zero gravity event at midnight and checks the levitation, the T0 spawn, the kick and
 * the new cooldown, and also that an existing cooldown blocks the start.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.mcreator.watcher.entity.T0EntityEntity;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.phys.AABB;

class S33ZeroGravityEventTest extends WatcherTestBase {
    /**
     * Resets the day time to 17999 before each tick so every tick lands on 18000, stops after the
     * given number of tries, and reports whether the active flag came on.
     */
    static boolean startAtMidnight(int tries) {
        for (int i = 0; i < tries && !data().m_128471_("zero_grav_active"); i++) {
            level.setDayTime(17999);
            host.tick();
        }
        return data().m_128471_("zero_grav_active");
    }

    @Test
    void midnightUnderSkyLevitatesSpawnsT0AndKicks() {
        data().m_128405_("zg_cooldown", 0);
        // A zero cooldown lets the midnight roll run, and 150 tries give it room to hit.
        assertTrue(startAtMidnight(150));
        tickUntil(() -> player.m_21023_(MobEffects.f_19620_), 60, "levitation");
        tickUntil(() -> player.f_8906_.disconnectReason != null, 200, "kick");
        assertTrue(player.f_8906_.disconnectReason.contains("Gravity.dll"));
        // A T0 must be within 5 blocks of the player's block.
        assertFalse(level.m_45976_(T0EntityEntity.class, new AABB(player.m_20183_()).m_82400_(5)).isEmpty());
        assertTrue(data().m_128451_("zg_cooldown") > 0);
    }

    @Test
    void cooldownBlocksTheStart() {
        data().m_128379_("zero_grav_active", false);
        data().m_128405_("zg_cooldown", 1000);
        // 100 tries cannot use up a cooldown of 1000, even if the cooldown drops by one per tick.
        assertFalse(startAtMidnight(100));
    }
}
