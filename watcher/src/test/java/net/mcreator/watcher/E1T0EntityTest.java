/*
 * Checks the T0 entity against the level clock. At night, two copies reduce to one after a tick
 * and the nearby player gains an effect; setting the time to 24000 then removes the survivor. The
 * spawn rule test samples the registered placement check 3000 times per phase. None may pass by
 * day, a share near one in thirty must pass at night, and none may pass while a T0 already exists.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.mcreator.watcher.init.WatcherModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.block.Blocks;

class E1T0EntityTest extends WatcherTestBase {
    @Test
    void keepsOneAtNightDarkensNearPlayerAndLeavesByDay() {
        level.setDayTime(18000);
        Entity a = WatcherModEntities.T_0_ENTITY.get().m_262496_(level, new BlockPos(5, 64, 0), MobSpawnType.COMMAND);
        Entity b = WatcherModEntities.T_0_ENTITY.get().m_262496_(level, new BlockPos(-5, 64, 0), MobSpawnType.COMMAND);
        host.tick();
        // Exactly one of the two must be gone; it does not matter which.
        assertTrue(a.isRemoved() != b.isRemoved(), "one duplicate removed");
        assertTrue(player.m_21023_(MobEffects.f_216964_));
        Entity kept = a.isRemoved() ? b : a;
        // 24000 is a whole Minecraft day, so the clock is back at the start of daytime.
        level.setDayTime(24000);
        host.tick();
        assertTrue(kept.isRemoved());
    }

    @Test
    void registeredSpawnRuleNightOnlyOnePerWorldOneIn30() {
        RandomSource random = RandomSource.m_216327_();
        BlockPos pos = new BlockPos(20, 64, 20);
        level.m_46597_(pos.m_6630_(2), Blocks.f_50069_.m_49966_()); // a roof: dark enough for the monster rules
        level.setDayTime(1000);
        assertEquals(0, spawns(random, pos));
        level.setDayTime(18000);
        int night = spawns(random, pos);
        // 3000 tries at one in thirty expect about 100 passes; the 50 to 200 window leaves room
        // for random spread.
        assertTrue(night > 50 && night < 200, night + " of 3000");
        Entity t0 = WatcherModEntities.T_0_ENTITY.get().m_262496_(level, new BlockPos(5, 64, 0), MobSpawnType.COMMAND);
        assertEquals(0, spawns(random, pos));
        t0.m_146870_();
    }

    /**
     * Counts passes of the natural spawn check at one fixed position. The random source is shared
     * across calls, so each phase draws fresh values.
     */
    private static int spawns(RandomSource random, BlockPos pos) {
        int n = 0;
        for (int i = 0; i < 3000; i++)
            if (SpawnPlacements.m_217074_(WatcherModEntities.T_0_ENTITY.get(), level, MobSpawnType.NATURAL, pos, random))
                n++;
        return n;
    }
}
