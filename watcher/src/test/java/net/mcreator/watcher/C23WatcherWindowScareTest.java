package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import net.minecraft.client.Minecraft;

/**
 * Seeds WatcherWindowScare's random and zeroes its delay, so one tick retitles the window "W A T C
 * H E R . e x e". Over the next 58 ticks the window must move to more than five distinct
 * positions, with the title still changed, and the 60th tick must restore the usual title. After
 * 40 more ticks, reseeding must let the scare fire again.
 */
class C23WatcherWindowScareTest extends WatcherTestBase {
    @Test
    void titleChangedWindowShakenFor60TicksThenTitleRestored() {
        long window = Minecraft.m_91087_().m_91268_().m_85439_();
        ((Random) getStatic(WatcherWindowScare.class, "RANDOM")).setSeed(4662); // nextInt(5000) == 0
        setStatic(WatcherWindowScare.class, "nextEventDelay", 0);
        host.tick();
        assertEquals("W A T C H E R . e x e", C21WatcherSystemTest.windowTitle());
        Set<String> positions = new HashSet<>();
        // The one-element arrays receive the position from glfwGetWindowPos; each position is
        // stored as "x,y" so the set counts distinct spots.
        int[] x = new int[1], y = new int[1];
        for (int i = 0; i < 58; i++) {
            host.tick();
            GLFW.glfwGetWindowPos(window, x, y);
            positions.add(x[0] + "," + y[0]);
        }
        assertTrue(positions.size() > 5, positions.toString());
        assertNotEquals("Minecraft 1.20.1", C21WatcherSystemTest.windowTitle());
        host.tick();
        assertEquals("Minecraft 1.20.1", C21WatcherSystemTest.windowTitle());
        host.ticks(40); // 100 ticks after the first, the scare can come again
        ((Random) getStatic(WatcherWindowScare.class, "RANDOM")).setSeed(4662);
        host.tick();
        assertEquals("W A T C H E R . e x e", C21WatcherSystemTest.windowTitle());
    }
}
