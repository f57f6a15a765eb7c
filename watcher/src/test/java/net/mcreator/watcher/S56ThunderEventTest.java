/*
 * Drives the thunder event with a seeded random roll, first in clear weather and then during a
 * storm. In clear weather the roll must not produce the overflow message. During the storm the
 * same seed must strike a bolt three blocks ahead, post two chat errors and set the shared
 * cooldown to 48000. Two wall-clock sleeps then let the delayed steps run: an effect with an
 * action-bar line and an opened floor, and finally another effect with a closing chat line.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Random;
import java.util.stream.StreamSupport;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LightningBolt;

class S56ThunderEventTest extends WatcherTestBase {
    @Test
    void thunderRollStrikesAheadBreaksFloorThenLifts() throws Exception {
        Random random = (Random) getStatic(WatcherThunderEvent.class, "RANDOM");
        setStatic(WatcherThunderEvent.class, "globalCooldown", 0);
        random.setSeed(2817); // nextInt(4000) == 0 but nextInt(20000) != 0
        host.tick();
        assertFalse(chatHas("ENTITY_ID_OVERFLOW"));
        // The high cooldown keeps the event from firing on the ticks spent waiting for the storm.
        setStatic(WatcherThunderEvent.class, "globalCooldown", 48000);
        level.m_8606_(0, 6000, true, true);
        tickUntil(level::m_46470_, 150, "thunderstorm");
        setStatic(WatcherThunderEvent.class, "globalCooldown", 0);
        player.m_146922_(0f); // facing south (+z)
        BlockPos at = player.m_20183_();
        // Reseeding repeats the exact roll from the clear-weather tick, so the storm is the only
        // thing that differs.
        random.setSeed(2817);
        host.tick();
        assertTrue(chatHas("Failed to write sector 0x882B") && chatHas("ENTITY_ID_OVERFLOW"));
        // The bolt must sit at the player's position shifted by (0, 0, 3), three blocks in the +z
        // facing direction.
        assertTrue(level.entityList().stream().anyMatch(e -> e instanceof LightningBolt && e.m_20183_().equals(at.m_7918_(0, 0, 3))));
        assertEquals(48000, getStatic(WatcherThunderEvent.class, "globalCooldown"));
        // The later steps follow wall-clock time rather than ticks, so the test sleeps before
        // ticking them.
        Thread.sleep(2300);
        host.tick();
        assertTrue(player.m_21023_(MobEffects.f_19610_) && player.actionBarLines.contains("§4§lСИСТЕМА НЕИСПРАВНА"));
        // At least one of the nine positions one block below the player, from (-1,-1,-1) to
        // (1,-1,1), must be empty.
        assertTrue(StreamSupport.stream(BlockPos.m_121990_(at.m_7918_(-1, -1, -1), at.m_7918_(1, -1, 1)).spliterator(), false)
                .anyMatch(p -> level.m_8055_(p).m_60795_()));
        Thread.sleep(1500);
        host.tick();
        assertTrue(player.m_21023_(MobEffects.f_19591_) && chatHas("Оно ушло... пока что."));
    }
}
