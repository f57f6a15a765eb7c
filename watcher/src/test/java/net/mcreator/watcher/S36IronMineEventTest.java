/*
 * Places one block at (3, 60, 0) and breaks it through the host, then expects a stack whose text
 * contains #02 among the player's stacks, along with the matching chat line.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;

class S36IronMineEventTest extends WatcherTestBase {
    @Test
    void ironOreGivesDiscTwo() {
        BlockPos pos = new BlockPos(3, 60, 0);
        level.m_7731_(pos, Blocks.f_49996_.m_49966_(), 3);
        host.breakBlock(pos);
        assertTrue(player.m_150109_().f_35974_.stream()
                .anyMatch(s -> s.m_41788_() && s.m_41786_().getString().contains("#02")));
        assertTrue(chatHas("Найден инородный объект"));
    }
}
