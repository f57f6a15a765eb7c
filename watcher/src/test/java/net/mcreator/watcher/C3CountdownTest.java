/*
 * Deletes FINAL_NOTICE.txt, resets the blue-screen cooldown and starts CountdownEvent; one tick
 * must draw exactly one full-screen dark red fill. Within 400 ticks the final warning, one of five
 * other words, an explosion sound and the recreated file must all appear, and timeSinceLastEvent
 * must be back at 0.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.Test;

class C3CountdownTest extends WatcherTestBase {
    @Test
    void redCountdownEndsInFinalWarning() {
        new File("FINAL_NOTICE.txt").delete();
        BSoDOverlay.resetCooldown();
        CountdownEvent.startEvent();
        host.tick();
        int w = host.minecraft.m_91268_().m_85445_(), h = host.minecraft.m_91268_().m_85446_();
        // Masks off the alpha byte, so the fill matches 0x770000 whatever its transparency.
        assertEquals(1, host.lastFrame.fills().stream().filter(f -> f.x2() == w && f.y2() == h && (f.color() & 0xFFFFFF) == 0x770000).count());
        tickUntil(() -> chatHas("Ты зашел слишком далеко, Dev"), 400, "final warning");
        assertTrue(chatHas("УХОДИ") || chatHas("ЗАХОДИ") || chatHas("МИР") || chatHas("ЗДЕСЬ") || chatHas("ВИДИМ"));
        assertTrue(host.minecraft.f_91073_.sounds.stream().anyMatch(s -> s.id().equals("minecraft:entity.generic.explode")));
        assertTrue(new File("FINAL_NOTICE.txt").exists());
        assertEquals(0, getStatic(CountdownEvent.class, "timeSinceLastEvent"));
    }
}
