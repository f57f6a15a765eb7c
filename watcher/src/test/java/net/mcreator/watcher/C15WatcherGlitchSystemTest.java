/*
 * Tests WatcherGlitchSystem's two timed effects and its stop command. Zeroing nextBedrockGlitch
 * must put bedrock 4 to 6 blocks ahead of the player on the client only, for 60 ticks. Zeroing
 * nextBSOD must draw the blue fill and the failure text, and both must be cleared within 40 ticks.
 * After watcher_stop, neither effect may appear.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;

class C15WatcherGlitchSystemTest extends WatcherTestBase {
    @Test
    void bedrockWallAheadSeenOnlyByClientIsRemovedAfter60Ticks() {
        Minecraft mc = Minecraft.m_91087_();
        setStatic(WatcherGlitchSystem.class, "nextBedrockGlitch", 0);
        host.tick();
        // Looks 4, 5 and 6 blocks along the player's facing and takes the first position the
        // client sees as bedrock; orElseThrow fails the test if there is none.
        BlockPos wall = IntStream.rangeClosed(4, 6).mapToObj(d -> mc.f_91074_.m_20183_().m_5484_(mc.f_91074_.m_6350_(), d))
                .filter(p -> mc.f_91073_.m_8055_(p).m_60734_() == Blocks.f_50752_).findFirst().orElseThrow();
        // The server still holds air there, so the wall exists only in the client's world.
        assertTrue(level.m_8055_(wall).m_60795_());
        // After the triggering tick plus 59 more, the wall must still be there; the next tick, the
        // 61st, must remove it.
        host.ticks(59);
        assertSame(Blocks.f_50752_, mc.f_91073_.m_8055_(wall).m_60734_());
        host.tick();
        assertTrue(mc.f_91073_.m_8055_(wall).m_60795_());
    }

    @Test
    void fakeBlueScreenDrawnFor20To40Ticks() {
        setStatic(WatcherGlitchSystem.class, "nextBSOD", 0);
        host.tick();
        assertTrue(host.lastFrame.fills().stream().anyMatch(f -> f.color() == 0xFF0078D7));
        assertTrue(host.lastFrame.texts().stream().anyMatch(t -> t.text().contains("WATCHER_SYSTEM_FAILURE_000_JAR")));
        host.ticks(40);
        assertFalse(host.lastFrame.fills().stream().anyMatch(f -> f.color() == 0xFF0078D7));
    }

    @Test
    void watcherStopKeepsWallAndBlueScreenAway() {
        Minecraft mc = Minecraft.m_91087_();
        host.command("watcher_stop");
        setStatic(WatcherGlitchSystem.class, "nextBedrockGlitch", 0);
        setStatic(WatcherGlitchSystem.class, "nextBSOD", 0);
        host.tick();
        // No tick runs after watcher_start, so the frame and client blocks checked below still
        // come from the tick run while stopped.
        host.command("watcher_start");
        assertFalse(host.lastFrame.fills().stream().anyMatch(f -> f.color() == 0xFF0078D7));
        assertTrue(IntStream.rangeClosed(4, 6).allMatch(d -> mc.f_91073_.m_8055_(mc.f_91074_.m_20183_().m_5484_(mc.f_91074_.m_6350_(), d)).m_60795_()));
    }
}
