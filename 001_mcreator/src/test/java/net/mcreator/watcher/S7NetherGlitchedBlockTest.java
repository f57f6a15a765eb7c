package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;

class S7NetherGlitchedBlockTest extends WatcherTestBase {
    @Test
    @SuppressWarnings("unchecked")
    void unbreakableBlockAheadShowsDotsNearbyAndExpires() {
        player.m_146922_(0f);
        NetherGlitchedBlockEvent.spawnGlitchedBlock(level, player);
        BlockPos pos = new BlockPos(0, 65, 5);
        assertEquals(Blocks.f_50134_, level.m_8055_(pos).m_60734_());
        Map<BlockPos, Integer> life = (Map<BlockPos, Integer>) getStatic(NetherGlitchedBlockEvent.class, "activeGlitchedBlocks");
        assertTrue(life.get(pos) >= 300 && life.get(pos) < 600);

        assertFalse(host.breakBlock(pos));
        assertEquals(Blocks.f_50134_, level.m_8055_(pos).m_60734_());

        player.m_6021_(0.5, 64, 3.5);
        host.ticks(2);
        assertTrue(host.lastFrame.fills().stream().filter(f -> f.color() == 0xFF000000).count() >= 40);

        life.put(pos, 2);
        host.ticks(2);
        assertTrue(level.m_8055_(pos).m_60795_());
        assertFalse(life.containsKey(pos));
    }
}
