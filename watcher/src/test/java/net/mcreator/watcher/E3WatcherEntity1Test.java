/*
 * Spawns the second watcher type 40 blocks away and waits up to 1000 ticks for it to be within 4
 * blocks of the player. It then places two blocks beside its new position and expects a single
 * tick to turn both into air.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.mcreator.watcher.init.WatcherModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.block.Blocks;

class E3WatcherEntity1Test extends WatcherTestBase {
    @Test
    void teleportsNearFarTargetAndSmashesGlassAround() {
        Entity watcher = WatcherModEntities.WATCHER_ENTITY_1.get().m_262496_(level, new BlockPos(0, 64, 40), MobSpawnType.COMMAND);
        tickUntil(() -> watcher.m_20270_(player) < 4, 1000, "teleported near");
        // Offsets are taken from where the watcher ended up, so the blocks sit beside it wherever
        // the teleport landed.
        BlockPos pane = watcher.m_20183_().m_7918_(-1, 1, -1), bars = watcher.m_20183_().m_7918_(0, 0, -1);
        level.m_46597_(pane, Blocks.f_50185_.m_49966_());
        level.m_46597_(bars, Blocks.f_50183_.m_49966_());
        host.tick();
        assertTrue(level.m_8055_(pane).m_60795_() && level.m_8055_(bars).m_60795_());
    }
}
