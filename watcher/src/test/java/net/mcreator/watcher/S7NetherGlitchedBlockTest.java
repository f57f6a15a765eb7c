/*
 * Spawns the glitched block ahead of the player and follows its whole life. It cannot be broken, a
 * nearby player sees dots in the rendered frame, and it is removed once its countdown in the
 * static map runs out. A second round with another player in a separate dimension checks that the
 * countdown still falls by exactly one per tick and that removal happens in the overworld.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import com.mojang.authlib.GameProfile;

import net.mcreator.watcher.block.MirrorVoidPortalBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;

class S7NetherGlitchedBlockTest extends WatcherTestBase {
    @Test
    @SuppressWarnings("unchecked")
    void unbreakableBlockAheadShowsDotsNearbyAndExpires() {
        player.m_146922_(0f);
        NetherGlitchedBlockEvent.spawnGlitchedBlock(level, player);
        BlockPos pos = new BlockPos(0, 65, 5);
        assertEquals(Blocks.f_50134_, level.m_8055_(pos).m_60734_());
        // The event keeps a static map from each block to its remaining ticks, and the first life
        // must fall between 300 and 599.
        Map<BlockPos, Integer> life = (Map<BlockPos, Integer>) getStatic(NetherGlitchedBlockEvent.class, "activeGlitchedBlocks");
        assertTrue(life.get(pos) >= 300 && life.get(pos) < 600);

        assertFalse(host.breakBlock(pos));
        assertEquals(Blocks.f_50134_, level.m_8055_(pos).m_60734_());

        // At z 3.5 the player stands about 1.5 blocks from the block, which the dot check needs.
        player.m_6021_(0.5, 64, 3.5);
        host.ticks(2);
        assertTrue(host.lastFrame.fills().stream().filter(f -> f.color() == 0xFF000000).count() >= 40);

        // With a life of 2, two ticks finish it: 2 becomes 1, then 1 leads to removal, leaving an
        // empty position and no map entry.
        life.put(pos, 2);
        host.ticks(2);
        assertTrue(level.m_8055_(pos).m_60795_());
        assertFalse(life.containsKey(pos));

        // a player in another dimension neither speeds up the timer nor takes the removal to its level
        ServerPlayer other = new ServerPlayer(host.server, host.server.m_129880_(MirrorVoidPortalBlock.MIRROR_VOID), new GameProfile(UUID.randomUUID(), "Other"));
        host.server.m_6846_().add(other);
        NetherGlitchedBlockEvent.spawnGlitchedBlock(level, player);
        BlockPos next = new BlockPos(0, 65, 8);
        life.put(next, 2);
        host.tick();
        // A value of exactly 1 after one tick shows the second player does not add an extra
        // countdown step.
        assertEquals(1, life.get(next));
        host.tick();
        assertTrue(level.m_8055_(next).m_60795_());
        host.server.m_6846_().remove(other);
    }
}
