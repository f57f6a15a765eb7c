/*
 * Runs the reload manager for the host player and checks three things: the fake death screen opens
 * on the next tick, two chat lines arrive near ticks 80 and 210, and the screen is closed
 * afterwards. A run for a second player must not open that screen on the host's client.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import org.junit.jupiter.api.Test;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.level.ServerPlayer;

class U8T0ReloadManagerTest extends WatcherTestBase {
    @Test
    void opensFakeDeathScreenThenTimedLinesAndCloses() {
        T0ReloadManager.execute(player);
        host.tick();
        assertInstanceOf(FakeDeathScreen.class, host.minecraft.f_91080_);
        // After 76 ticks the line must still be missing, and it must then appear within 10 more
        // ticks.
        host.ticks(75);
        assertFalse(chatHas("memory leak detected in soul.obj"));
        tickUntil(() -> chatHas("memory leak detected in soul.obj"), 10, "line at 80");
        tickUntil(() -> chatHas("t0-reload complete. i am synchronized with §fDev"), 135, "line at 210");
        host.tick();
        assertFalse(host.minecraft.f_91080_ instanceof FakeDeathScreen);
        // The second player joins the same level, so the only thing that differs is the target
        // player.
        ServerPlayer other = new ServerPlayer(host.server, level, new GameProfile(UUID.randomUUID(), "Other"));
        host.server.m_6846_().add(other);
        T0ReloadManager.execute(other);
        host.tick();
        assertFalse(host.minecraft.f_91080_ instanceof FakeDeathScreen); // not on the host's screen
    }
}
