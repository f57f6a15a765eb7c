package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.mcreator.watcher.init.WatcherModEntities;
import net.minecraft.client.player.LocalPlayer;

/**
 * Spawns a WatcherEntity1 three blocks from the player and expects two ticks to change the local
 * player's pitch or yaw and to leave WatcherDeepSystemInvasion.invasionTicks at 2, one per tick
 * near the watcher. Once the watcher is removed, a single tick must reset the counter to 0.
 */
class C13DeepSystemInvasionTest extends WatcherTestBase {
    @Test
    void nearWatcherShakesCameraUntilItLeaves() {
        WatcherEntity1 watcher = WatcherModEntities.WATCHER_ENTITY_1.get().m_20615_(level);
        watcher.m_6034_(player.m_20185_() + 3, player.m_20186_(), player.m_20189_());
        level.m_7967_(watcher);
        LocalPlayer p = host.minecraft.f_91074_;
        float pitch = p.m_146909_(), yaw = p.m_146908_();
        host.ticks(2);
        assertTrue(pitch != p.m_146909_() || yaw != p.m_146908_());
        assertEquals(2, getStatic(WatcherDeepSystemInvasion.class, "invasionTicks"));
        watcher.m_146870_();
        host.tick();
        assertEquals(0, getStatic(WatcherDeepSystemInvasion.class, "invasionTicks"));
    }
}
