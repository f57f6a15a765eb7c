/*
 * Starts the fake error glitch and ticks up to 400 times for its last line. It then checks for
 * exactly four OpenGL 1282 lines, a stare sound at a z below the player's, an effect on the
 * player, and a cleared glitch_active flag.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.world.effect.MobEffects;

class S8FakeErrorGlitchTest extends WatcherTestBase {
    @Test
    void fourOpenGlErrorsThenHereIAmWithSoundsAndBlindness() {
        FakeErrorGlitch.startGlitch(player);
        tickUntil(() -> chatHas("Error: 0 (Here I am.)"), 400, "final error line");
        assertEquals(4, player.chatLines.stream().filter(l -> l.contains("[OpenGL] Error: 1282")).count());
        assertTrue(level.sounds.stream().anyMatch(s -> s.id().equals("minecraft:entity.enderman.stare") && s.z() < player.m_20189_()));
        assertTrue(player.m_21023_(MobEffects.f_19610_));
        assertFalse(data().m_128471_("glitch_active"));
    }
}
