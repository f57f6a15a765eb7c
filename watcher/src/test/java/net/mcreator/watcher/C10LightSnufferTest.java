/*
 * Places three light blocks 2, about 6 and 7 blocks from the player, forces LightSnuffer's
 * checkTimer to zero and runs one tick. One or two of them must then be air on the client, with a
 * fire-extinguish sound and large smoke particles. The timer must also be reset to 159 or more,
 * and after another tick server and client must agree on which blocks are air.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;

class C10LightSnufferTest extends WatcherTestBase {
    @Test
    void timerSnuffsOneOrTwoNearbyLightsOnClientAndServer() {
        BlockPos at = player.m_20183_();
        List<BlockPos> lights = List.of(at.m_7918_(2, 0, 0), at.m_7918_(-5, 1, 3), at.m_7918_(0, 0, 7));
        level.m_7731_(lights.get(0), Blocks.f_50081_.m_49966_(), 3);
        level.m_7731_(lights.get(1), Blocks.f_50681_.m_49966_(), 3);
        level.m_7731_(lights.get(2), Blocks.f_50139_.m_49966_(), 3);
        // Zero makes the snuffer act on the very next tick instead of waiting out its timer.
        setStatic(LightSnuffer.class, "checkTimer", 0);
        host.tick();
        ClientLevel client = host.minecraft.f_91073_;
        long gone = lights.stream().filter(p -> client.m_8055_(p).isAir()).count();
        assertTrue(gone >= 1 && gone <= 2, "snuffed " + gone);
        assertTrue(client.sounds.stream().anyMatch(s -> s.id().equals("minecraft:block.fire.extinguish")));
        assertTrue(client.particles.stream().anyMatch(p -> p.id().equals("minecraft:large_smoke")));
        assertTrue((int) getStatic(LightSnuffer.class, "checkTimer") >= 159);
        host.tick();
        // Compares server and client position by position, so a light removed on only one side
        // fails the test.
        assertTrue(lights.stream().allMatch(p -> level.m_8055_(p).isAir() == client.m_8055_(p).isAir()));
    }
}
