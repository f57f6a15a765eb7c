/*
 * Each test resets the evolution tick counter, sets the game time to select a stage and seeds the
 * static random, then ticks and looks for that stage's effect. In the first stage this is a
 * whisper sound at volume 0.2; after game time 120000 it is an action-bar attack line plus an
 * effect.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Random;

import org.junit.jupiter.api.Test;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.storage.ServerLevelData;

class S43WatcherEvolutionSystemTest extends WatcherTestBase {
    /**
     * The counter is zeroed first so that the 200-tick spacing is counted from the test's own
     * first tick.
     */
    static void at(long gameTime, long seed) {
        setStatic(WatcherEvolutionSystem.class, "evolutionTickCounter", 0);
        ((ServerLevelData) level.m_6106_()).setGameTime(gameTime);
        ((Random) getStatic(WatcherEvolutionSystem.class, "RANDOM")).setSeed(seed);
    }

    static boolean whispered() {
        return level.sounds.stream().anyMatch(s -> s.id().equals("minecraft:entity.enderman.ambient") && s.volume() == 0.2f);
    }

    @Test
    void whispersEvery200TicksInTheFirstStage() {
        at(20000, 18); // nextInt(50) == 0
        host.ticks(199);
        assertFalse(whispered());
        host.tick();
        assertTrue(whispered());
    }

    @Test
    void interfaceAttackAfter120000() {
        at(130000, 61); // nextInt(500) == 0
        host.ticks(200);
        assertTrue(player.actionBarLines.stream().anyMatch(l -> l.contains("Файл 000 поврежден")));
        assertTrue(player.m_21023_(MobEffects.f_19610_));
    }
}
