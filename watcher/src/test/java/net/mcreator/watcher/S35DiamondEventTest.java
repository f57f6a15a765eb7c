/*
 * Places and breaks two identical blocks through the host, then checks that the stack with
 * sector_damaged_03 in its text arrived once and that the chat line was sent.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;

class S35DiamondEventTest extends WatcherTestBase {
    @Test
    void firstDiamondOreGivesDiscThreeOnlyOnce() {
        for (int x = 3; x <= 4; x++) {
            BlockPos pos = new BlockPos(x, 60, 0);
            level.m_7731_(pos, Blocks.f_50089_.m_49966_(), 3);
            host.breakBlock(pos);
        }
        // The stacks are counted rather than just matched, because a count of exactly 1 is what
        // proves the second break gave nothing more.
        assertEquals(1, player.m_150109_().f_35974_.stream()
                .filter(s -> s.m_41788_() && s.m_41786_().getString().contains("sector_damaged_03")).count());
        assertTrue(chatHas("Твой файл — следующий"));
    }
}
