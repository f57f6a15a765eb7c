/*
 * show(100) must open BSoDScreen with its stop code drawn. After a 150 ms sleep, longer than the
 * 100 passed in, a frame render must close it. A second show must then be ignored until
 * resetCooldown clears the cooldown.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;

class C24BSoDOverlayTest extends WatcherTestBase {
    @Test
    void blueScreenClosesItselfAndCooldownBlocksTheNext() throws Exception {
        Minecraft mc = Minecraft.m_91087_();
        BSoDOverlay.resetCooldown();
        BSoDOverlay.show(100);
        assertInstanceOf(BSoDScreen.class, mc.f_91080_);
        host.renderFrame();
        assertTrue(host.lastFrame.texts().stream().anyMatch(t -> t.text().contains("T0_CRITICAL_PROCESS_DIED")));
        Thread.sleep(150);
        host.renderFrame();
        assertNull(mc.f_91080_);
        BSoDOverlay.show(100);
        assertNull(mc.f_91080_);
        BSoDOverlay.resetCooldown();
        BSoDOverlay.show(100);
        assertInstanceOf(BSoDScreen.class, mc.f_91080_);
    }
}
