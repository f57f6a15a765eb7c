/*
 * Calls three entry points directly and checks what each one visibly does. A shortened evolution
 * wait brings its next step, with an action-bar line, onto the following tick. The blue-screen
 * overlay opens once and is then held back by its cooldown until reset. The gravity failure
 * applies one effect at once and replaces it with another, plus a second line, about two seconds
 * later.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Random;

import org.junit.jupiter.api.Test;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.storage.ServerLevelData;

class U11PublicCallsTest extends WatcherTestBase {
    /**
     * Holds the action-bar list's lock while streaming it, so no write made under the same lock
     * can happen during the read.
     */
    static boolean actionBarHas(String part) {
        synchronized (player.actionBarLines) {
            return player.actionBarLines.stream().anyMatch(l -> l.contains(part));
        }
    }

    @Test
    void accelerateEvolutionBringsTheNextStepForward() {
        ((Random) getStatic(WatcherEvolutionSystem.class, "RANDOM")).setSeed(61); // first nextInt(500) is 0
        ((ServerLevelData) level.m_6106_()).setGameTime(130000);
        // The amount is 199 minus the counter's place in its 200-tick cycle; for example, at 37 it
        // is 162, and one more tick brings 37 + 162 up to 200.
        WatcherEvolutionSystem.accelerateEvolution(199 - (int) getStatic(WatcherEvolutionSystem.class, "evolutionTickCounter") % 200);
        host.tick();
        assertTrue(actionBarHas("Система нестабильна. Файл 000 поврежден."));
    }

    @Test
    void bsodCooldownBlocksUntilReset() {
        // A reset cooldown at the start makes the first call open the screen, whatever earlier
        // tests did.
        BSoDOverlay.resetCooldown();
        BSoDOverlay.show(5000);
        host.tick();
        assertInstanceOf(BSoDScreen.class, host.minecraft.f_91080_);
        // Closing the screen before showing again makes sure the second show fails because of the
        // cooldown and not because a screen is already open.
        host.minecraft.m_91152_(null);
        BSoDOverlay.show(5000);
        host.tick();
        assertNull(host.minecraft.f_91080_);
        BSoDOverlay.resetCooldown();
        BSoDOverlay.show(5000);
        host.tick();
        assertInstanceOf(BSoDScreen.class, host.minecraft.f_91080_);
    }

    @Test
    void gravityFailureLiftsThenSlowsFallTwoSecondsLater() throws InterruptedException {
        WatcherPhysicsModule.executeGravityFailure(player);
        assertTrue(player.m_21023_(MobEffects.f_19620_) && actionBarHas("GRAVITY_SYSTEM_FAILURE"));
        // Polls in 50 ms steps for up to 80 rounds, about four seconds, because the second stage
        // follows wall-clock time.
        for (int i = 0; i < 80 && !actionBarHas("Земля тебя не удержит"); i++) {
            Thread.sleep(50);
            host.tick();
        }
        assertTrue(player.m_21023_(MobEffects.f_19591_) && !player.m_21023_(MobEffects.f_19620_));
    }
}
