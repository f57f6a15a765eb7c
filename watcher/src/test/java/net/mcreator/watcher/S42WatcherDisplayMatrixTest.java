/*
 * Seeds the matrix's static random so that the first tick takes the rare branch, then expects an
 * action-bar line containing [Matrix] and both effects active on the player.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Random;

import org.junit.jupiter.api.Test;

import net.minecraft.world.effect.MobEffects;

class S42WatcherDisplayMatrixTest extends WatcherTestBase {
    @Test
    void rareRollShowsMatrixLineWithNauseaAndBlindness() {
        ((Random) getStatic(WatcherDisplayMatrix.class, "RANDOM")).setSeed(5781); // nextInt(10000) == 0
        host.tick();
        assertTrue(player.actionBarLines.stream().anyMatch(l -> l.contains("[Matrix]")));
        assertTrue(player.m_21023_(MobEffects.f_19604_) && player.m_21023_(MobEffects.f_19610_));
    }
}
