/*
 * Reaches into ThresholdSilhouetteEvent's static per-player maps and its random to drive the pity,
 * cooldown and active timer, then checks how the silhouette moves behind the player, vanishes on a
 * turn, and blinds when it gets close.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import net.mcreator.threshold.events.ThresholdSilhouetteEvent;
import net.minecraft.world.effect.MobEffects;

@SuppressWarnings("unchecked")
class S2ThresholdSilhouetteTest extends WatcherTestBase {
    /**
     * Reads one of the event's static maps by field name, with an unchecked cast to the caller's
     * value type.
     */
    private static <V> Map<UUID, V> map(String name) {
        return (Map<UUID, V>) getStatic(ThresholdSilhouetteEvent.class, name);
    }

    @Test
    void pityGrowsOnMissResetsOnHitAndCooldownBlocks() {
        UUID id = player.m_20148_();
        Map<UUID, Integer> pity = map("PITY_COUNTER"), cooldowns = map("COOLDOWNS"), active = map("ACTIVE_TIMERS");
        pity.put(id, 0);
        cooldowns.remove(id);
        active.remove(id);
        ((Random) getStatic(ThresholdSilhouetteEvent.class, "RNG")).setSeed(1);
        host.ticks(3);
        assertEquals(3, pity.get(id));
        // A pity of 12000 * 300 = 3600000 counts as a sure hit on the next tick: the pity resets
        // to 0, the active timer is set to 200, and the cooldown is at least 2400.
        pity.put(id, 12000 * 300);
        host.tick();
        assertEquals(0, pity.get(id));
        assertEquals(200, active.get(id));
        int cooldown = cooldowns.get(id);
        assertTrue(cooldown >= 2400);
        // With the active timer removed, only the cooldown runs: two ticks take it down by 2, and
        // the pity stays 0 because no roll is made.
        active.remove(id);
        host.ticks(2);
        assertEquals(0, pity.get(id));
        assertEquals(cooldown - 2, cooldowns.get(id));
    }

    @Test
    void silhouetteApproachesFromBehindVanishesOnATurnAndBlindsWhenClose() {
        UUID id = player.m_20148_();
        Map<UUID, Integer> active = map("ACTIVE_TIMERS");
        Map<UUID, Float> dist = map("CURRENT_DIST"), lastYaw = map("LAST_YAW");
        player.m_146922_(0f);
        active.put(id, 200);
        // Starting at 8 blocks, one tick brings the silhouette to 7.98, a step of 0.02.
        dist.put(id, 8f);
        lastYaw.put(id, 0f);
        level.particles.clear();
        host.tick();
        assertEquals(7.98f, dist.get(id), 1e-4);
        // Facing yaw 0, the ink particles sit more than 6.5 blocks toward negative z near x = 0.5,
        // which is behind the player.
        assertTrue(level.particles.stream().anyMatch(p -> p.id().endsWith("squid_ink") && p.z() < -6.5 && Math.abs(p.x() - 0.5) < 0.5));
        // At yaw -90, with LAST_YAW set to match so no turn is detected, the particles move to
        // negative x and stay behind the player.
        player.m_146922_(-90f);
        lastYaw.put(id, -90f);
        level.particles.clear();
        host.tick();
        assertTrue(level.particles.stream().anyMatch(p -> p.id().endsWith("squid_ink") && p.x() < -6.5 && Math.abs(p.z() - 0.5) < 0.5));

        // A jump from -90 to 90 is a half turn against LAST_YAW, and it ends the silhouette
        // without blindness.
        player.m_146922_(90f);
        host.tick();
        assertFalse(active.containsKey(id));
        assertFalse(player.m_21023_(MobEffects.f_19610_));

        active.put(id, 200);
        // At 1.21 blocks with the yaw left at 90, the next tick ends the event through the contact
        // path, with both effects.
        dist.put(id, 1.21f);
        host.tick();
        assertFalse(active.containsKey(id));
        assertTrue(player.m_21023_(MobEffects.f_19610_) && player.m_21023_(MobEffects.f_19604_));
    }
}
