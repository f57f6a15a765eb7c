/*
 * Adds a second player to the server list, clears the cooldown and seeds the static random, then
 * checks a timed sequence. A join line appears on the first tick and an effect by tick 100. The
 * spoken line appears exactly on tick 900, a leave line by tick 1200, and the cooldown is then set
 * to 48000.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Random;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;

class S55TabScareTest extends WatcherTestBase {
    @Test
    void ghostJoinsPulsesDarknessSpeaksAndLeaves() {
        host.server.m_6846_().add(new ServerPlayer(host.server, level, new GameProfile(UUID.randomUUID(), "Other"))); // a second player online
        data().m_128405_("cooldown", 0);
        ((Random) getStatic(WatcherTabScare.class, "RANDOM")).setSeed(5781); // nextInt(30000) == 0
        host.tick();
        assertTrue(chatHas("§eWatcher joined the game"));
        host.ticks(99);
        assertTrue(player.m_21023_(MobEffects.f_216964_));
        host.ticks(799);
        assertFalse(chatHas("I AM WATCHING YOU."));
        host.tick();
        assertTrue(chatHas("I AM WATCHING YOU."));
        host.ticks(300);
        assertTrue(chatHas("§eWatcher left the game"));
        assertEquals(48000, data().m_128451_("cooldown"));
    }
}
