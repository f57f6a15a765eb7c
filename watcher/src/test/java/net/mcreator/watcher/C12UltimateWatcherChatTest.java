/*
 * Checks UltimateWatcherChat's replies. A greeting and an insult typed in chat must each get an
 * action-bar answer that is absent after the first tick but arrives within four seconds, and the
 * insult must also bring a chat line and two effects. Zeroing randomChatTimer must add an
 * action-bar line and restart the timer at 11999 or more.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.world.effect.MobEffects;

class C12UltimateWatcherChatTest extends WatcherTestBase {
    static boolean barHas(String s) {
        // Holds the list's monitor while streaming it, so a writer that locks the same list cannot
        // change it during the read.
        synchronized (player.actionBarLines) {
            return player.actionBarLines.stream().anyMatch(l -> l.contains(s));
        }
    }

    static void waitFor(String bar) throws InterruptedException {
        host.tick();
        // The reply must be delayed: finding it after a single tick fails the test.
        assertFalse(barHas(bar), "answered at once");
        for (long end = System.currentTimeMillis() + 4000; !barHas(bar) && System.currentTimeMillis() < end; Thread.sleep(50))
            host.tick();
        assertTrue(barHas(bar), bar);
    }

    @Test
    void greetingIsAnsweredAfterADelay() throws Exception {
        host.chat("привет");
        waitFor("Твоё 'привет' ничего не изменит");
    }

    @Test
    void swearingIsPunished() throws Exception {
        host.chat("ты урод");
        waitFor("СЛЕДИ ЗА ЯЗЫКОМ, DEV");
        assertTrue(chatHas("Оскорбления не сотрут 000.jar"));
        assertTrue(player.m_21023_(MobEffects.f_19610_) && player.m_21023_(MobEffects.f_19597_));
    }

    @Test
    void timerWhispersAndRestarts() {
        int before = player.actionBarLines.size();
        setStatic(UltimateWatcherChat.class, "randomChatTimer", 0);
        host.tick();
        assertTrue(player.actionBarLines.size() > before);
        assertTrue((int) getStatic(UltimateWatcherChat.class, "randomChatTimer") >= 11999);
    }
}
