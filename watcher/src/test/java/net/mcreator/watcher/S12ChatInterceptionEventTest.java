/*
 * Sends chat through the host and checks the interceptor's answers. The question "Где ты?" is
 * swallowed and answered one tick later with a line and a thunder sound. A second line follows on
 * tick 40 or 41, counted from the chat. Any other line is echoed with its length. A swear word
 * punishes only its sender: another player's leaves the HUD counter at 0, while the host's brings
 * effects and starts the counter.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import org.junit.jupiter.api.Test;

import com.mojang.authlib.GameProfile;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ServerChatEvent;

class S12ChatInterceptionEventTest extends WatcherTestBase {
    @Test
    void whereAreYouIsSwallowedAndAnsweredInTimedSteps() {
        // A false return means the message was swallowed, and the next check shows it never
        // reached chat as the sender's line.
        assertFalse(host.chat("Где ты?"));
        assertFalse(chatHas("<Dev>"));
        host.tick();
        assertTrue(chatHas("Я прямо за тобой."));
        assertTrue(level.sounds.stream().anyMatch(s -> s.id().equals("minecraft:entity.lightning_bolt.thunder")));
        // Together with the first tick that makes 39 ticks without the second line; two more ticks
        // make 41.
        host.ticks(38);
        assertFalse(chatHas("Не оборачивайся."));
        host.ticks(2);
        assertTrue(chatHas("Не оборачивайся."));
    }

    @Test
    void otherLineIsEchoedWithItsLength() {
        host.chat("abcdefg");
        host.tick();
        // abcdefg has 7 characters, so the echo reads ... 7 ....
        assertTrue(chatHas("... 7 ..."));
    }

    @Test
    void swearingIsPunishedAndBlacksTheHud() {
        ServerPlayer other = new ServerPlayer(host.server, level, new GameProfile(UUID.randomUUID(), "Other"));
        host.server.m_6846_().add(other);
        // Posts the chat event directly for a second player so only that player's swear word is
        // seen on this tick.
        MinecraftForge.EVENT_BUS.post(new ServerChatEvent(other, "shit", Component.m_237113_("<Other> shit")));
        host.tick();
        assertEquals(0, getStatic(BlackHUDEvent.class, "activeTicks")); // the host's HUD stays
        host.chat("shit");
        host.tick();
        assertTrue(player.m_21023_(MobEffects.f_19610_) && player.m_21023_(MobEffects.f_19604_));
        assertTrue((int) getStatic(BlackHUDEvent.class, "activeTicks") > 0);
        assertTrue(chatHas("ТЫ ОШИБСЯ ВЫБОРОМ СЛОВ."));
    }
}
