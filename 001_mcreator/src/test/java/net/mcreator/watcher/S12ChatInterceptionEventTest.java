package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.world.effect.MobEffects;

class S12ChatInterceptionEventTest extends WatcherTestBase {
    @Test
    void whereAreYouIsSwallowedAndAnsweredInTimedSteps() {
        assertFalse(host.chat("Где ты?"));
        assertFalse(chatHas("<Dev>"));
        host.tick();
        assertTrue(chatHas("Я прямо за тобой."));
        assertTrue(level.sounds.stream().anyMatch(s -> s.id().equals("minecraft:entity.lightning_bolt.thunder")));
        host.ticks(38);
        assertFalse(chatHas("Не оборачивайся."));
        host.ticks(2);
        assertTrue(chatHas("Не оборачивайся."));
    }

    @Test
    void otherLineIsEchoedWithItsLength() {
        host.chat("abcdefg");
        host.tick();
        assertTrue(chatHas("... 7 ..."));
    }

    @Test
    void swearingIsPunishedAndBlacksTheHud() {
        host.chat("shit");
        host.tick();
        assertTrue(player.m_21023_(MobEffects.f_19610_) && player.m_21023_(MobEffects.f_19604_));
        assertTrue((int) getStatic(BlackHUDEvent.class, "activeTicks") > 0);
        assertTrue(chatHas("ТЫ ОШИБСЯ ВЫБОРОМ СЛОВ."));
    }
}
