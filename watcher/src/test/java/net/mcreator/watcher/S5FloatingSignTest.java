/*
 * Spawns the floating sign beside a player facing +z and checks two things: exactly one block of
 * the checked kind is found between 4 and 9 blocks away along x, and the teleport sound was
 * played.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;

class S5FloatingSignTest extends WatcherTestBase {
    @Test
    void signIsPlacedInTheAirBesideThePlayerWithASound() {
        player.m_146922_(0f); // facing +z: beside is along x
        FloatingSignEvent.spawnFloatingSign(level, player);
        int found = 0;
        // Only z 0 and heights 65 to 66 are scanned, so a sign placed outside that strip counts as
        // missing.
        for (int x = -10; x <= 10; x++)
            for (int y = 65; y <= 66; y++)
                if (level.m_8055_(new BlockPos(x, y, 0)).m_60734_() == Blocks.f_50095_) {
                    assertTrue(Math.abs(x) >= 4 && Math.abs(x) <= 9);
                    found++;
                }
        assertEquals(1, found);
        assertTrue(level.sounds.stream().anyMatch(s -> s.id().equals("minecraft:entity.enderman.teleport")));
    }
}
