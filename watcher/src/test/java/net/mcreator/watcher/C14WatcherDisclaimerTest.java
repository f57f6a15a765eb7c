/*
 * Waits up to 100 ticks, 50 ms apart, for the disclaimer screen to open. It then checks that the
 * screen renders its heading, that its first child is a button with the expected label, and that
 * pressing the button closes the screen. A second login event followed by 70 more ticks must open
 * nothing, so the disclaimer appears only once.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Random;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.common.MinecraftForge;

class C14WatcherDisclaimerTest extends WatcherTestBase {
    @Test
    void disclaimerOpensOnceAfterLoginAndItsButtonClosesIt() throws Exception {
        Minecraft mc = Minecraft.m_91087_();
        ((Random) getStatic(WatcherGuiCorruption.class, "RANDOM")).setSeed(0); // no renamed buttons
        for (int i = 0; i < 100 && !(mc.f_91080_ instanceof WatcherDisclaimer.DisclaimerScreen); i++) {
            host.tick();
            Thread.sleep(50);
        }
        assertInstanceOf(WatcherDisclaimer.DisclaimerScreen.class, mc.f_91080_);
        host.tick();
        assertTrue(host.lastFrame.texts().stream().anyMatch(t -> t.text().contains("СИСТЕМНЫЙ РЕГЛАМЕНТ")));
        Button button = (Button) mc.f_91080_.children().get(0);
        assertEquals("ИСПОЛНИТЬ ПРОТОКОЛ", button.m_6035_().getString());
        button.onPress();
        assertNull(mc.f_91080_);

        // A fresh LoggingIn event after the first showing must not bring the disclaimer back.
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn(mc.f_91074_));
        for (int i = 0; i < 70; i++) {
            host.tick();
            Thread.sleep(50);
        }
        assertNull(mc.f_91080_);
    }
}
