/*
 * Checks T0CleanupEvent's sweep: an expired temp block goes back to its saved state in the level
 * stored with it, a fresh one is kept, and the sweep runs only once lastCleanup is far enough
 * back. Then checks that T0DataManager drops the player's cache entry on logout.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Constructor;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.mcreator.watcher.block.MirrorVoidPortalBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

class S27T0CleanupTest extends WatcherTestBase {
    @SuppressWarnings("unchecked")
    @Test
    void sweepRestoresExpiredBlocksAndLogoutDropsData() throws Exception {
        BlockPos old = new BlockPos(3, 70, 3), fresh = new BlockPos(4, 70, 3);
        level.m_7731_(old, Blocks.f_50080_.m_49966_(), 3);
        level.m_7731_(fresh, Blocks.f_50080_.m_49966_(), 3);
        // TempBlockData is private, so it is built by reflection from a level key, the state to
        // restore and a timestamp in milliseconds.
        Constructor<?> c = Class.forName("net.mcreator.watcher.T0CleanupEvent$TempBlockData").getDeclaredConstructor(ResourceKey.class, BlockState.class, long.class);
        c.setAccessible(true);
        ((Map<BlockPos, Object>) getStatic(T0CleanupEvent.class, "TEMP_BLOCKS")).put(old, c.newInstance(Level.f_46428_, Blocks.f_50016_.m_49966_(), System.currentTimeMillis() - 700_000));
        ServerLevel away = host.server.m_129880_(MirrorVoidPortalBlock.MIRROR_VOID);
        BlockPos elsewhere = new BlockPos(5, 62, 3); // stone in the overworld
        // The same position is registered under the MIRROR_VOID level, to show the sweep restores
        // it there and not in level.
        away.m_7731_(elsewhere, Blocks.f_50080_.m_49966_(), 3);
        ((Map<BlockPos, Object>) getStatic(T0CleanupEvent.class, "TEMP_BLOCKS")).put(elsewhere, c.newInstance(away.m_46472_(), Blocks.f_50016_.m_49966_(), System.currentTimeMillis() - 700_000));
        T0CleanupEvent.addTempBlock(level, fresh);
        host.tick(); // the first sweep is 6000 ticks after the start
        // One tick is not enough, because no sweep has run yet, so old is still tracked.
        assertTrue(T0CleanupEvent.isTempBlock(old));
        // Setting lastCleanup to -6000 makes the interval look elapsed, so the next tick sweeps.
        setStatic(T0CleanupEvent.class, "lastCleanup", -6000L);
        host.tick();
        assertTrue(level.m_8055_(old).m_60795_());
        assertFalse(T0CleanupEvent.isTempBlock(old));
        // Only the away level's block is restored; the block at the same spot in level stays.
        assertTrue(away.m_8055_(elsewhere).m_60795_() && !level.m_8055_(elsewhere).m_60795_());
        assertTrue(level.m_8055_(fresh).m_60713_(Blocks.f_50080_));
        assertTrue(T0CleanupEvent.isTempBlock(fresh));

        // getData creates the cache entry that logout must then remove.
        T0DataManager.getData(player);
        assertEquals(1, T0DataManager.getCacheSize());
        host.logout();
        assertEquals(0, T0DataManager.getCacheSize());
    }
}
