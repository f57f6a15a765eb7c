/*
 * Carves a tunnel, breaks a block ahead of the player with high pity, and checks that a T0 appears
 * behind the player and stays until the player turns to look at it.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.mcreator.watcher.entity.T0EntityEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;

class S31TunnelStalkerTest extends WatcherTestBase {
    @Test
    void deepBreakSpawnsStalkerBehindThatVanishesWhenSeen() {
        level.setDayTime(14000);
        // Fills x = 0, z from -9 to 1, y -10 and -9 with Blocks.f_50016_ states, giving a two-high
        // passage that runs behind the player.
        for (int z = -9; z <= 1; z++)
            for (int y = -10; y <= -9; y++)
                level.m_7731_(new BlockPos(0, y, z), Blocks.f_50016_.m_49966_(), 3);
        player.m_7678_(0.5, -10, 0.5, 0, 0); // facing south in a tunnel running north
        data().m_128405_("tunnel_pity", 5000);
        host.breakBlock(new BlockPos(0, -10, 2));
        // A pity of 5000 makes the break a sure hit, and the hit resets the pity to 0.
        assertEquals(0, data().m_128451_("tunnel_pity"));
        T0EntityEntity t0 = (T0EntityEntity) level.entityList().stream().filter(e -> e instanceof T0EntityEntity).findFirst().orElseThrow();
        // z = -3.5 is 4 blocks behind the player, who stands at z = 0.5.
        assertEquals(-3.5, t0.m_20189_(), 0.01);
        host.tick();
        assertTrue(t0.m_6084_(), "unseen stalker stays");
        // Yaw 180 turns the player around to face the stalker.
        player.m_146922_(180);
        host.tick();
        assertFalse(t0.m_6084_(), "seen stalker vanishes");
    }
}
