/*
 * Seeds both randoms, marks the watcher as present in the tab list and opens the pause screen. The
 * disconnect button must then be disabled, with f_93623_ false and "Quit" removed from its label,
 * while the first button stays enabled.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Random;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.PauseScreen;

class C20WatcherNoEscapeTest extends WatcherTestBase {
    @Test
    void quitButtonDisabledAndRenamedWhileWatcherInTab() {
        Minecraft mc = Minecraft.m_91087_();
        ((Random) getStatic(WatcherGuiCorruption.class, "RANDOM")).setSeed(0); // no corruption renames
        ((Random) getStatic(WatcherNoEscape.class, "RANDOM")).setSeed(512); // under 70%
        WatcherSystem.isWatcherInTab = true;
        mc.pauseGame(false);
        PauseScreen pause = (PauseScreen) mc.f_91080_;
        Button quit = pause.disconnectButton();
        assertFalse(quit.f_93623_);
        assertFalse(quit.m_6035_().getString().contains("Quit"));
        assertTrue(((Button) pause.children().get(0)).f_93623_);
    }
}
