package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.mcreator.watcher.entity.T0EntityEntity;
import net.mcreator.watcher.init.WatcherModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;

class E1T0EntityTest extends WatcherTestBase {
    @Test
    void keepsOneAtNightDarkensNearPlayerAndLeavesByDay() {
        level.setDayTime(18000);
        Entity a = WatcherModEntities.T_0_ENTITY.get().m_262496_(level, new BlockPos(5, 64, 0), MobSpawnType.COMMAND);
        Entity b = WatcherModEntities.T_0_ENTITY.get().m_262496_(level, new BlockPos(-5, 64, 0), MobSpawnType.COMMAND);
        host.tick();
        assertTrue(a.isRemoved() != b.isRemoved(), "one duplicate removed");
        assertTrue(player.m_21023_(MobEffects.f_216964_));
        Entity kept = a.isRemoved() ? b : a;
        level.setDayTime(24000);
        host.tick();
        assertTrue(kept.isRemoved());
    }

    @Test
    void spawnRuleNightOnlyOnePerWorld() {
        RandomSource random = RandomSource.m_216327_();
        BlockPos pos = new BlockPos(20, 64, 20);
        level.setDayTime(1000);
        assertFalse(anySpawn(random, pos));
        level.setDayTime(18000);
        assertTrue(anySpawn(random, pos));
        Entity t0 = WatcherModEntities.T_0_ENTITY.get().m_262496_(level, new BlockPos(5, 64, 0), MobSpawnType.COMMAND);
        assertFalse(anySpawn(random, pos));
        t0.m_146870_();
    }

    private static boolean anySpawn(RandomSource random, BlockPos pos) {
        for (int i = 0; i < 2000; i++)
            if (T0EntityEntity.checkTzeroSpawnRules(WatcherModEntities.T_0_ENTITY.get(), level, MobSpawnType.NATURAL, pos, random))
                return true;
        return false;
    }
}
