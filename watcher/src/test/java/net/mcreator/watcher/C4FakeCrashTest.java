/*
 * With globalCooldown at 0, trigger must open FakeCrashScreen with its error text, and closing it
 * through m_7379_ must bring 0xFFFF0000 fills that are gone 40 ticks later. With the cooldown at
 * 1, trigger must do nothing until one tick has passed; it must then open the screen and set the
 * cooldown to 24000.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class C4FakeCrashTest extends WatcherTestBase {
    static long redBlocks() {
        return host.lastFrame.fills().stream().filter(f -> f.color() == 0xFFFF0000).count();
    }

    @Test
    void crashScreenThenGlitchBlocksFor40Ticks() {
        setStatic(FakeCrashEvent.class, "globalCooldown", 0);
        FakeCrashEvent.trigger();
        assertInstanceOf(FakeCrashEvent.FakeCrashScreen.class, host.minecraft.f_91080_);
        host.tick();
        assertTrue(host.lastFrame.texts().stream().anyMatch(t -> t.text().contains("CRITICAL_GRAPHICS_FAILURE")));
        host.minecraft.f_91080_.m_7379_();
        host.tick();
        assertTrue(redBlocks() > 0);
        host.ticks(40);
        assertEquals(0, redBlocks());
    }

    @Test
    void cooldownBlocksTheNextCrash() {
        setStatic(FakeCrashEvent.class, "globalCooldown", 1);
        FakeCrashEvent.trigger();
        assertFalse(host.minecraft.f_91080_ instanceof FakeCrashEvent.FakeCrashScreen);
        host.tick();
        FakeCrashEvent.trigger();
        assertInstanceOf(FakeCrashEvent.FakeCrashScreen.class, host.minecraft.f_91080_);
        assertEquals(24000, getStatic(FakeCrashEvent.class, "globalCooldown"));
        // Clears the screen so the crash screen does not carry into later tests.
        host.minecraft.m_91152_(null);
    }
}
