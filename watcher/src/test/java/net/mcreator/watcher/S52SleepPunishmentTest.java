/*
 * Sleeps at a bed position through the host and checks the outcome against a seeded roll. A roll
 * under 10 refuses sleep, applies effects, shows an action-bar line, adds 20 particles and
 * replaces the bed position's block, followed by a chat line after 2.5 real seconds. A roll
 * between 10 and 50 allows sleep, but refuses it once a zombie is nearby.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Random;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;

class S52SleepPunishmentTest extends WatcherTestBase {
    static Random random() {
        return (Random) getStatic(WatcherSleepPunishment.class, "RANDOM");
    }

    @Test
    void refusedSleepScaresThenWhispersAndWebsTheBed() throws Exception {
        BlockPos bed = new BlockPos(0, 64, 3);
        // The particle count is taken before sleeping, so the check expects exactly 20 more than
        // this number.
        int particles = level.particles.size();
        random().setSeed(22); // roll < 10, then the bed becomes a cobweb
        assertEquals(Player.BedSleepingProblem.OTHER_PROBLEM, host.sleep(bed));
        assertTrue(player.m_21023_(MobEffects.f_19597_) && player.m_21023_(MobEffects.f_216964_));
        assertTrue(player.actionBarLines.contains("§4ТЫ УВЕРЕН, ЧТО В КОМНАТЕ НИКОГО НЕТ?"));
        assertEquals(particles + 20, level.particles.size());
        assertTrue(level.m_8055_(bed).m_60713_(Blocks.f_50033_));
        Thread.sleep(2500);
        host.tick();
        assertTrue(chatHas("Оно стоит прямо за тобой..."));
    }

    @Test
    void nearbyMonsterRaisesTheChanceFromTenToFifty() {
        BlockPos bed = new BlockPos(0, 64, -3);
        random().setSeed(3); // roll between 10 and 50
        assertNull(host.sleep(bed));
        assertTrue(player.actionBarLines.contains("§7Тебе удалось уснуть... пока что."));
        host.wakeUp();
        Zombie zombie = EntityType.f_20501_.m_20615_(level);
        zombie.m_6034_(5, 64, 5);
        level.m_7967_(zombie);
        // The same seed gives the same roll, so the nearby zombie is the only thing that differs
        // between the two attempts.
        random().setSeed(3);
        assertEquals(Player.BedSleepingProblem.OTHER_PROBLEM, host.sleep(bed));
    }
}
