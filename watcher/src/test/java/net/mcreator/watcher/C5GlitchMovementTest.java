/*
 * Triggers one glitch movement and steps the host to check what it leaves behind. The player's
 * motion becomes nonzero and its yaw changes, and a black fill reaching the bottom edge of the
 * screen is drawn. A "т0" text shows up within 30 ticks and is gone ten ticks later.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.phys.Vec3;

class C5GlitchMovementTest extends WatcherTestBase {
    static boolean drawn(String s) {
        return host.lastFrame.texts().stream().anyMatch(t -> t.text().contains(s));
    }

    @Test
    void pushJerkCurtainThenT0() {
        LocalPlayer p = host.minecraft.f_91074_;
        // Zeroing the motion first means any nonzero length read after the tick comes from the
        // event.
        p.m_20256_(Vec3.f_82478_);
        float yaw = p.m_146908_();
        GlitchMovementEvent.trigger();
        host.tick();
        assertTrue(p.m_20184_().m_82556_() > 0);
        int h = host.minecraft.m_91268_().m_85446_();
        assertTrue(host.lastFrame.fills().stream().anyMatch(f -> f.x1() == 0 && f.y2() == h && f.y1() >= h - 49 && f.color() == 0xFF000000));
        tickUntil(() -> drawn("т0"), 30, "т0 at the end");
        assertNotEquals(yaw, p.m_146908_());
        host.ticks(10);
        assertFalse(drawn("т0"));
    }
}
