/*
 * BlackHUDEvent.trigger must, within 10 ticks, draw "CORRUPTED" and "NULL" and an opaque black
 * fill from w/2-91 to w/2+91, a band 182 pixels wide centred on the screen. After 80 more ticks
 * the text must be gone.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class C1BlackHUDTest extends WatcherTestBase {
    static boolean drawn(String s) {
        return host.lastFrame.texts().stream().anyMatch(t -> t.text().contains(s));
    }

    @Test
    void triggerCoversHotbarWithCorruptedFor80Ticks() {
        BlackHUDEvent.trigger();
        host.tick();
        tickUntil(() -> drawn("CORRUPTED") && drawn("NULL"), 10, "CORRUPTED/NULL");
        int w = host.minecraft.m_91268_().m_85445_();
        assertTrue(host.lastFrame.fills().stream().anyMatch(f -> f.x1() == w / 2 - 91 && f.x2() == w / 2 + 91 && f.color() == 0xFF000000));
        host.ticks(80);
        assertFalse(drawn("CORRUPTED"));
    }
}
