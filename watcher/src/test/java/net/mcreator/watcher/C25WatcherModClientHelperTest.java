/*
 * openFakeScreen and openBSoD, each given 60000, must open FakeDeathScreen and BSoDScreen, and the
 * death screen must draw its message when rendered. closeScreens must clear either screen at once,
 * long before that time would run out.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;

class C25WatcherModClientHelperTest extends WatcherTestBase {
    @Test
    void opensFakeDeathAndBlueScreensAndClosesThem() {
        Minecraft mc = Minecraft.m_91087_();
        WatcherModClientHelper.openFakeScreen(60000);
        assertInstanceOf(FakeDeathScreen.class, mc.f_91080_);
        host.renderFrame();
        assertTrue(host.lastFrame.texts().stream().anyMatch(t -> t.text().equals("ВЫ ПОКИНУЛИ БЕЗОПАСНУЮ ЗОНУ")));
        WatcherModClientHelper.closeScreens();
        assertNull(mc.f_91080_);
        WatcherModClientHelper.openBSoD(60000);
        assertInstanceOf(BSoDScreen.class, mc.f_91080_);
        WatcherModClientHelper.closeScreens();
        assertNull(mc.f_91080_);
    }
}
