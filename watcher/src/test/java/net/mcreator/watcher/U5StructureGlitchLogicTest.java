/*
 * Places four corrupted houses 100 blocks apart along x, the first through generateCorruptedHouse
 * and the rest by name through spawnGlitchStructure. Each must fill more than 20 positions of its
 * box, and the level must record four events of id 2001, one per house.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;

class U5StructureGlitchLogicTest extends WatcherTestBase {
    /**
     * Counts non-empty positions in a 41 by 31 by 41 box, from 20 blocks on either side of the
     * centre and from its height up to 30 above.
     */
    static long blocksAbove(BlockPos c) {
        long n = 0;
        for (BlockPos p : BlockPos.m_121990_(c.m_7918_(-20, 0, -20), c.m_7918_(20, 30, 20)))
            if (!level.m_8055_(p).m_60795_())
                n++;
        return n;
    }

    @Test
    void placesAShippedCorruptedHouse() {
        for (int i = 0; i <= 3; i++) {
            BlockPos pos = new BlockPos(100 * i, 64, 200);
            if (i == 0)
                StructureGlitchLogic.generateCorruptedHouse(level, pos);
            else
                StructureGlitchLogic.spawnGlitchStructure(level, "corrupted_house_" + i, pos);
            assertTrue(blocksAbove(pos) > 20);
        }
        assertEquals(4, level.levelEvents.stream().filter(e -> e == 2001).count());
    }
}
