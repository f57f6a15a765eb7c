/*
 * Spawns the floating torch ahead of a player facing +z and checks that exactly one torch block
 * lands in the scanned box. It then reads the host's rendered frames: dots are there one tick
 * later and gone after 14 more ticks, fifteen ticks in all.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;

class S6FloatingTorchTest extends WatcherTestBase {
    /**
     * Counts fills in the last frame with colour 0xFF000000 and x2 minus x1 of at most 3, which
     * the test treats as the dots.
     */
    private static long dots() {
        return host.lastFrame.fills().stream().filter(f -> f.color() == 0xFF000000 && f.x2() - f.x1() <= 3).count();
    }

    @Test
    void redstoneTorchFloatsAheadAndDotsShowFor15Ticks() {
        player.m_146922_(0f);
        FloatingTorchEvent.spawnFloatingTorch(level, player);
        int torches = 0;
        for (int x = -20; x <= 20; x++)
            for (int z = 0; z <= 20; z++)
                for (int y = 65; y <= 67; y++)
                    if (level.m_8055_(new BlockPos(x, y, z)).m_60734_() == Blocks.f_50174_)
                        torches++;
        assertEquals(1, torches);
        host.tick();
        assertTrue(dots() >= 40);
        host.ticks(14);
        assertEquals(0, dots());
    }
}
