/*
 * Places a block through the host, clears the event cooldown and ticks, then reads the static
 * ghost position. That position must lie 33 to 45 blocks from the player, and its 3x3x3 cube must
 * contain the placed block's kind. Standing beside the ghost in another dimension leaves the
 * position set; standing beside it in the same level clears the position and empties the whole
 * cube.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.stream.StreamSupport;

import org.junit.jupiter.api.Test;

import net.mcreator.watcher.block.MirrorVoidPortalBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;

class S49MirroredStructureTest extends WatcherTestBase {
    /**
     * Tests the 27 positions from base to base plus (2, 2, 2), both ends included, and stops at
     * the first match.
     */
    static boolean cubeHas(BlockPos base, java.util.function.Predicate<BlockPos> test) {
        return StreamSupport.stream(BlockPos.m_121990_(base, base.m_7918_(2, 2, 2)).spliterator(), false).anyMatch(test);
    }

    @Test
    void placedBlockReturnsInFarGhostCubeThatVanishesWhenApproached() {
        host.placeBlock(new BlockPos(2, 64, 2), Blocks.f_50222_.m_49966_());
        setStatic(WatcherMirroredStructure.class, "eventCooldown", 0);
        host.tick();
        BlockPos ghost = (BlockPos) getStatic(WatcherMirroredStructure.class, "currentGhostStructurePos");
        assertNotNull(ghost);
        double dist = Math.sqrt(player.m_20183_().m_123331_(ghost));
        assertTrue(dist >= 33 && dist <= 45, "distance " + dist);
        assertTrue(cubeHas(ghost, p -> level.m_8055_(p).m_60713_(Blocks.f_50222_)));
        player.m_8999_(host.server.m_129880_(MirrorVoidPortalBlock.MIRROR_VOID), ghost.m_123341_() + 5, 64, ghost.m_123343_(), 0f, 0f);
        host.tick(); // the same spot in another dimension is not near the ghost
        assertNotNull(getStatic(WatcherMirroredStructure.class, "currentGhostStructurePos"));
        player.m_8999_(level, ghost.m_123341_() + 5, 64, ghost.m_123343_(), 0f, 0f);
        // Both calls put the player five blocks along x from the ghost corner in the main level
        // before the checked tick.
        player.m_6034_(ghost.m_123341_() + 5, 64, ghost.m_123343_());
        host.tick();
        assertNull(getStatic(WatcherMirroredStructure.class, "currentGhostStructurePos"));
        assertTrue(!cubeHas(ghost, p -> !level.m_8055_(p).m_60795_()));
        assertFalse(level.m_8055_(ghost.m_7495_()).m_60795_()); // the ground under the ghost stays
    }
}
