/*
 * Drives SystemDeception through its three phases by zeroing phaseTimer before each tick and
 * checking that the expected chat line appears. After the first phase the next delay must be in
 * 3600 to 5999 ticks. After the third, the player must have two effects and phaseTimer must be
 * parked at 999999.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.world.effect.MobEffects;

class C11SystemDeceptionTest extends WatcherTestBase {
    static void phase(String line) {
        setStatic(SystemDeception.class, "phaseTimer", 0);
        host.tick();
        assertTrue(chatHas(line), line);
    }

    @Test
    void threePhasesOnceEachThenTimedLines() throws Exception {
        phase("'000.jar' is not responding");
        int next = (int) getStatic(SystemDeception.class, "phaseTimer");
        assertTrue(next >= 3600 && next < 6000);
        phase("Unknown bytecode detected");
        phase("Trojan.Watcher.Bytecode has bypassed");
        assertTrue(player.m_21023_(MobEffects.f_19610_) && player.m_21023_(MobEffects.f_19604_));
        assertEquals(999999, getStatic(SystemDeception.class, "phaseTimer"));
        host.tick();
        assertFalse(chatHas("Injecting bytecode"));
        // Loops on real time rather than a tick count, sleeping 50 ms between ticks, and stops
        // early once the disk line shows. It gives up after 6000 ms and leaves the assert to
        // report the failure.
        for (long end = System.currentTimeMillis() + 6000; !chatHas("ACCESS TO LOCAL DISK") && System.currentTimeMillis() < end; Thread.sleep(50))
            host.tick();
        assertTrue(chatHas("Injecting bytecode") && chatHas("ACCESS TO LOCAL DISK (C:) GRANTED"));
    }
}
