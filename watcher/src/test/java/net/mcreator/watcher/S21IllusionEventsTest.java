/*
 * Seeds the IllusionEvents tick counters for the player, then checks the mirror armor stand, the
 * fake heal chat line with its effects, and how long the stand lasts.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.decoration.ArmorStand;

class S21IllusionEventsTest extends WatcherTestBase {
    @SuppressWarnings("unchecked")
    @Test
    void mirrorStandVanishesAndFakeHealBlinds() {
        UUID id = player.m_20148_();
        ((Map<UUID, Integer>) getStatic(IllusionEvents.class, "mirrorTicks")).put(id, 100_000_000);
        ((Map<UUID, Integer>) getStatic(IllusionEvents.class, "healTicks")).put(id, 100_000_000);
        host.tick();
        ArmorStand stand = (ArmorStand) level.entityList().stream().filter(e -> e instanceof ArmorStand).findFirst().orElseThrow();
        // The stand faces the opposite way from the player, at the player's yaw + 180.
        assertEquals(player.m_146908_() + 180, stand.m_146908_(), 0.01);
        assertTrue(chatHas("Критическая ошибка буфера регенерации"));
        assertTrue(player.m_21023_(MobEffects.f_19604_) && player.m_21023_(MobEffects.f_19610_));
        // The stand survives 14 more ticks and is gone on the 15th.
        host.ticks(14);
        assertTrue(stand.m_6084_());
        host.tick();
        assertFalse(stand.m_6084_());
    }
}
