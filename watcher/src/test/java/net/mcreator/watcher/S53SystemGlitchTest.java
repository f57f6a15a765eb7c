/*
 * Seeds the glitch's static random so that the first tick sets tbs_glitch_timer to 120. The next
 * tick shows the first error line, and after 109 more ticks come the closing lines, an effect, and
 * exactly three loading lines at 0, 40 and 80 percent, in that order.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Random;

import org.junit.jupiter.api.Test;

import net.minecraft.world.effect.MobEffects;

class S53SystemGlitchTest extends WatcherTestBase {
    @Test
    void rareRollRunsErrorLinesAndLoadingBarSteps() {
        ((Random) getStatic(WatcherSystemGlitch.class, "RANDOM")).setSeed(49501); // nextInt(25000) == 0
        host.tick();
        assertEquals(120, data().m_128451_("tbs_glitch_timer"));
        host.tick();
        assertTrue(chatHas("[FATAL ERROR]: Memory corruption"));
        host.ticks(109);
        assertTrue(chatHas("Failed to read watcher.jar resources"));
        assertTrue(chatHas("Я нашел уязвимость.") && player.m_21023_(MobEffects.f_19604_));
        assertEquals(List.of("§0§lЗАГРУЗКА ДАННЫХ... 0%", "§0§lЗАГРУЗКА ДАННЫХ... 40%", "§0§lЗАГРУЗКА ДАННЫХ... 80%"),
                player.actionBarLines.stream().filter(l -> l.contains("ЗАГРУЗКА")).toList());
    }
}
