/*
 * Forces BadDreamEvent misses and hits through its static random and the insomnia level, then
 * follows a nightmare through the wake-up at tick 110 to the closing line.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Random;

import org.junit.jupiter.api.Test;

import net.mcreator.watcher.events.BadDreamEvent;
import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffects;

class S34BadDreamEventTest extends WatcherTestBase {
    @Test
    void insomniaGrowsOnAMissAndResetsWhenTheNightmareStarts() {
        ((Random) getStatic(BadDreamEvent.class, "RANDOM")).setSeed(0); // first roll 60: a miss at insomnia 0
        // At insomnia 0 the seeded roll misses, so the sleep only raises insomnia to 1.
        data().m_128405_("insomnia_level", 0);
        host.sleep(new BlockPos(2, 64, 0));
        assertEquals(1, data().m_128451_("insomnia_level"));
        assertFalse(data().m_128471_("bad_dream_active"));
        // Insomnia 10 counts as a sure start, and the start resets insomnia to 0.
        data().m_128405_("insomnia_level", 10);
        host.sleep(new BlockPos(2, 64, 0));
        assertEquals(0, data().m_128451_("insomnia_level"));
        assertTrue(data().m_128471_("bad_dream_active"));
    }

    @Test
    void nightmareWakesThePlayerAt110AndClosesAt200() {
        data().m_128405_("insomnia_level", 10);
        host.sleep(new BlockPos(2, 64, 0));
        // m_5802_ is called with the bed position after host.sleep and before the ticks begin.
        player.m_5802_(new BlockPos(2, 64, 0));
        // 110 ticks pass without the wake line; on tick 111 the line appears, m_5803_ turns false,
        // and both effects are present.
        host.ticks(110);
        assertFalse(chatHas("ПРОБУЖДЕНИЕ ПРЕРВАНО"));
        host.tick();
        assertTrue(chatHas("ПРОБУЖДЕНИЕ ПРЕРВАНО"));
        assertFalse(player.m_5803_());
        assertTrue(player.m_21023_(MobEffects.f_19610_) && player.m_21023_(MobEffects.f_19604_));
        // The closing line arrives within 100 more ticks and clears the active flag.
        tickUntil(() -> chatHas("Сенсоры стабильны"), 100, "closing line");
        assertFalse(data().m_128471_("bad_dream_active"));
    }
}
