/*
 * Sets the clock to 15999 with chunk_error_pity at 5 and ticks, up to five times, until blocks
 * appear within 20 blocks of the origin between y 64 and 90. Each try must reset the pity to 0.
 * The action bar and chat must then name chunk 0:0 and position 0, 64, 0.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;

class S13ChunkErrorEventTest extends WatcherTestBase {
    @Test
    void at16000FullPityLiftsBlocksAndNamesTheChunk() {
        for (int i = 0; i < 5 && lifted() == 0; i++) {
            level.setDayTime(15999);
            data().m_128405_("chunk_error_pity", 5);
            host.tick();
            assertEquals(0, data().m_128451_("chunk_error_pity"));
        }
        assertTrue(lifted() > 0);
        assertTrue(player.actionBarLines.stream().anyMatch(l -> l.contains("Sector corruption: Chunk 0:0")));
        assertTrue(chatHas("Error: 1282 (Invalid operation) at 0, 64, 0"));
    }

    /**
     * Counts non-air blocks in a box 41 wide, 27 high and 41 deep, 45387 positions in all.
     */
    private static int lifted() {
        int n = 0;
        for (int x = -20; x <= 20; x++)
            for (int y = 64; y <= 90; y++)
                for (int z = -20; z <= 20; z++)
                    if (!level.m_8055_(new BlockPos(x, y, z)).m_60795_())
                        n++;
        return n;
    }
}
