/*
 * Calls spawnSkyWater directly and reads the static activeSources list. The first source must hold
 * the expected block straight ahead on z, 10 to 24 blocks out and 15 to 29 blocks above y 64.
 * After five more calls the list still holds five entries, and the first source is gone both from
 * the list and from the world.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Random;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;

class S4SkyWaterTest extends WatcherTestBase {
    @Test
    @SuppressWarnings("unchecked")
    void waterAppearsHighInViewAndTheOldestGoesAfterFive() {
        ((Random) getStatic(SkyWaterEvent.class, "random")).setSeed(7); // six distinct spots, no chance removal
        // The list is held by reference, so it reflects later calls without being read again.
        List<BlockPos> sources = (List<BlockPos>) getStatic(SkyWaterEvent.class, "activeSources");
        player.m_146922_(0f); // facing +z
        SkyWaterEvent.spawnSkyWater(level, player);
        BlockPos first = sources.get(0);
        assertEquals(Blocks.f_49990_, level.m_8055_(first).m_60734_());
        assertTrue(first.m_123341_() == 0 && first.m_123343_() >= 10 && first.m_123343_() <= 24);
        assertTrue(first.m_123342_() >= 64 + 15 && first.m_123342_() <= 64 + 29);
        for (int i = 0; i < 5; i++)
            SkyWaterEvent.spawnSkyWater(level, player);
        // Six calls leave five entries, so the oldest was dropped once the list passed five.
        assertEquals(5, sources.size());
        assertFalse(sources.contains(first));
        assertTrue(level.m_8055_(first).m_60795_());
        assertEquals(Blocks.f_49990_, level.m_8055_(sources.get(0)).m_60734_());
    }
}
