/*
 * Registers three temporary blocks, overwrites them, and restores them in two passes. Two have no
 * saved state and one remembers the ground block under it. A radius pass around (0, 66, 0) handles
 * the near and ground blocks, and a forced pass handles the far one and empties the tracker.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;

class U10T0CleanupEventTest extends WatcherTestBase {
    @Test
    void tracksTempBlocksAndRestoresThemByRadiusOrAll() {
        BlockPos near = new BlockPos(2, 70, 0), far = new BlockPos(50, 70, 0), ground = new BlockPos(3, 63, 0);
        T0CleanupEvent.addTempBlock(level, near);
        T0CleanupEvent.addTempBlock(level, far);
        // The extra argument saves the block that was there before it is overwritten, so restoring
        // puts it back instead of leaving the position empty.
        T0CleanupEvent.addTempBlock(level, ground, level.m_8055_(ground));
        for (BlockPos p : new BlockPos[] {near, far, ground})
            level.m_46597_(p, Blocks.f_50752_.m_49966_());
        // Extending a block's life does not keep it out of the radius cleanup below.
        T0CleanupEvent.extendBlockLife(near);
        assertEquals(3, T0CleanupEvent.getTempBlockCount());
        // Radius 10 reaches near, about 4.5 away, and ground, about 4.2 away, but not far, about
        // 50.2 away.
        T0CleanupEvent.cleanupRadius(level, new BlockPos(0, 66, 0), 10);
        assertTrue(level.m_8055_(near).m_60795_() && level.m_8055_(ground).m_60713_(Blocks.f_50440_));
        assertTrue(T0CleanupEvent.isTempBlock(far) && !T0CleanupEvent.isTempBlock(near));
        T0CleanupEvent.forceCleanup(level);
        assertTrue(level.m_8055_(far).m_60795_());
        assertEquals(0, T0CleanupEvent.getTempBlockCount());
    }
}
