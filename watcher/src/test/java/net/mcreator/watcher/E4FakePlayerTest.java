/*
 * Calls the fake player manager directly at chosen game times and reads its pity counter from the
 * test data tag. Each missed check must raise the pity by one until a spawn happens, and the spawn
 * resets it to 0. A check soon after that is skipped, leaving both the fake count and the pity
 * alone. In a separate test, a fake beyond 128 blocks is removed on tick.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.world.level.storage.ServerLevelData;

class E4FakePlayerTest extends WatcherTestBase {
    static List<FakePlayerEntity> fakes() {
        return level.entityList().stream().filter(e -> e instanceof FakePlayerEntity).map(e -> (FakePlayerEntity) e).toList();
    }

    /**
     * Sets the game time before each call, because the manager's checks depend on that clock.
     */
    static void checkAt(long time) {
        ((ServerLevelData) level.m_6106_()).setGameTime(time);
        FakePlayerManager.tick(player, level);
    }

    @Test
    void pityGrowsOnMissAndResetsOnSpawnThenCooldownBlocks() {
        long time = 3000;
        // Each round moves the time on by 100 and asserts the pity equals the misses so far; more
        // than five misses fails the test.
        for (int pity = 0; fakes().isEmpty(); pity++, time += 100) {
            assertTrue(pity <= 5);
            assertEquals(pity, data().m_128451_("t0_fake_player_pity"));
            checkAt(time);
        }
        assertEquals(0, data().m_128451_("t0_fake_player_pity"));
        // The spawned fake must stand 15 blocks from the player, give or take 0.01.
        assertEquals(15, fakes().get(0).m_20270_(player), 0.01);
        data().m_128405_("t0_fake_player_pity", 5);
        // 2300 ticks after the spawn is still blocked, so even a pity forced to 5 neither spawns a
        // second fake nor changes.
        checkAt(time + 2300);
        assertEquals(1, fakes().size());
        assertEquals(5, data().m_128451_("t0_fake_player_pity"));
    }

    @Test
    void despawnsBeyond128Blocks() {
        // The fakes are placed at x 100 and x 140, on either side of the 128 block limit along x.
        FakePlayerManager.spawnFakePlayer(level, 100, 64, 0);
        FakePlayerManager.spawnFakePlayer(level, 140, 64, 0);
        host.tick();
        assertEquals(1, fakes().stream().filter(f -> f.m_20185_() == 100).count());
        assertFalse(fakes().get(0).m_6785_(fakes().get(0).m_20280_(player)));
        assertTrue(fakes().stream().noneMatch(f -> f.m_20185_() == 140));
    }
}
