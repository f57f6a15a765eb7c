/*
 * Spawns watcher entities by command and steps the host until their behaviour shows. A watcher
 * must target the player, clear a glass block in its path, drop to y -64 while the player carries
 * two effects, and leave once the clock reaches 24000. A far watcher must come within 4 blocks.
 * The natural spawn check must fail at the starting time, pass at night on day two, and fail on
 * peaceful.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.mcreator.watcher.init.WatcherModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.ServerLevelData;

class E2WatcherEntityTest extends WatcherTestBase {
    static Entity spawn(int z) {
        return WatcherModEntities.WATCHER_ENTITY.get().m_262496_(level, new BlockPos(0, 64, z), MobSpawnType.COMMAND);
    }

    @Test
    void breaksGlassAheadBlindsNearTargetAndLeavesByDay() {
        level.setDayTime(18000);
        Entity watcher = spawn(8);
        // Yaw 180 faces negative z, which puts the glass at z 7 straight ahead of a watcher at z
        // 8.
        watcher.m_146922_(180);
        tickUntil(() -> ((Mob) watcher).m_5448_() == player, 100, "targets player");
        level.m_46597_(new BlockPos(0, 65, 7), Blocks.f_50058_.m_49966_());
        tickUntil(() -> level.m_8055_(new BlockPos(0, 65, 7)).m_60795_(), 100, "glass broken");
        // The equality test means the watcher must end up exactly at y -64, not just pass through
        // it, within 5000 ticks.
        tickUntil(() -> watcher.m_20186_() == -64, 5000, "dropped away");
        assertTrue(player.m_21023_(MobEffects.f_19610_) && player.m_21023_(MobEffects.f_216964_));
        level.setDayTime(24000);
        host.tick();
        assertTrue(watcher.isRemoved());
    }

    @Test
    void teleportsNearFarTarget() {
        level.setDayTime(18000);
        Entity watcher = spawn(40);
        tickUntil(() -> watcher.m_20270_(player) < 4, 1500, "teleported near");
        watcher.m_146870_();
    }

    @Test
    void spawnsNaturallyFromDayTwoUnlessPeaceful() {
        assertFalse(anySpawn());
        // 2 * 24000 + 18000 = 66000, the 18000 night mark of day two when counting from day zero.
        level.setDayTime(2 * 24000 + 18000);
        assertTrue(anySpawn());
        ((ServerLevelData) level.m_6106_()).setDifficulty(Difficulty.PEACEFUL);
        // Peaceful must block the spawn even at that night time; the next line restores normal
        // difficulty so later tests are unaffected.
        assertFalse(anySpawn());
        ((ServerLevelData) level.m_6106_()).setDifficulty(Difficulty.NORMAL);
    }

    /**
     * Returns true on the first of up to 500 passing draws, so false means all 500 failed.
     */
    private static boolean anySpawn() {
        RandomSource random = RandomSource.m_216327_();
        for (int i = 0; i < 500; i++)
            if (SpawnPlacements.m_217074_(WatcherModEntities.WATCHER_ENTITY.get(), level, MobSpawnType.NATURAL, new BlockPos(20, 64, 20), random))
                return true;
        return false;
    }
}
