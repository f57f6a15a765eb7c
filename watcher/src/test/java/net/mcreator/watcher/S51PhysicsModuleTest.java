/*
 * Sets the module's static cooldown to 1 and seeds its random. The first tick only spends that
 * cooldown, and the second shows the failure line, applies three effects and resets the cooldown
 * to 21000. After 2.5 seconds of real time, one tick swaps the first effect for another and shows
 * the follow-up line.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Random;

import org.junit.jupiter.api.Test;

import net.minecraft.world.effect.MobEffects;

class S51PhysicsModuleTest extends WatcherTestBase {
    @Test
    void cooldownBlocksThenGravityFailsAndSlowFallingFollows() throws Exception {
        setStatic(WatcherPhysicsModule.class, "globalCooldown", 1);
        ((Random) getStatic(WatcherPhysicsModule.class, "RANDOM")).setSeed(16608); // nextInt(18000) == 0
        host.tick();
        assertFalse(player.actionBarLines.contains("§4§l[!] §8GRAVITY_SYSTEM_FAILURE"));
        host.tick();
        assertTrue(player.actionBarLines.contains("§4§l[!] §8GRAVITY_SYSTEM_FAILURE"));
        assertTrue(player.m_21023_(MobEffects.f_19620_) && player.m_21023_(MobEffects.f_19610_) && player.m_21023_(MobEffects.f_216964_));
        assertEquals(21000, getStatic(WatcherPhysicsModule.class, "globalCooldown"));
        // The wait is measured in wall-clock time, not ticks, so a single tick afterwards is
        // enough to reach the follow-up stage.
        Thread.sleep(2500);
        host.tick();
        assertFalse(player.m_21023_(MobEffects.f_19620_));
        assertTrue(player.m_21023_(MobEffects.f_19591_));
        assertTrue(player.actionBarLines.contains("§8§oЗемля тебя не удержит..."));
    }
}
