/*
 * Seeds WatcherGuiCorruption's random and opens the pause screen. No button may still read "Back
 * to Game", and the first button's label must be one of the MESSAGES entries.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Random;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;

class C16WatcherGuiCorruptionTest extends WatcherTestBase {
    @Test
    void screenInitRenamesButtonsWithScaryWords() {
        Minecraft mc = Minecraft.m_91087_();
        ((Random) getStatic(WatcherGuiCorruption.class, "RANDOM")).setSeed(4097); // 15% hit, first button renamed
        mc.pauseGame(false);
        List<String> names = mc.f_91080_.children().stream().map(c -> ((Button) c).m_6035_().getString()).toList();
        assertFalse(names.contains("Back to Game"));
        assertTrue(List.of((String[]) getStatic(WatcherGuiCorruption.class, "MESSAGES")).contains(names.get(0)));
    }
}
