/*
 * With the random seeded and the delay zeroed, one tick must start an input-injection event. The
 * sequence is an action-bar notice, then a "> HELP M_" prompt drawn at x 5, 15 pixels above the
 * bottom, then "HELP ME" sent as chat, then a server reply naming its length of 7.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Random;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;

class C17WatcherInputInjectionTest extends WatcherTestBase {
    @Test
    void typesHelpMeLetterByLetterThenSendsItAsChat() {
        Minecraft mc = Minecraft.m_91087_();
        ((Random) getStatic(WatcherInputInjection.class, "RANDOM")).setSeed(4662); // nextInt(5000) == 0
        setStatic(WatcherInputInjection.class, "nextEventDelay", 0);
        host.tick();
        assertTrue(player.actionBarLines.contains("§8[InputService]: Remote terminal override..."));
        // The prompt's y must equal the height from the same call minus 15, so any change to the
        // overlay's margin breaks this match.
        int bottom = mc.m_91268_().m_85446_() - 15;
        tickUntil(() -> host.lastFrame.texts().stream().anyMatch(t -> t.text().equals("> HELP M_") && t.x() == 5 && t.y() == bottom), 200, "typed prompt");
        tickUntil(() -> mc.getConnection().sentChat.contains("HELP ME"), 50, "chat sent");
        tickUntil(() -> chatHas("... 7 ..."), 70, "server reply to the 7-letter chat");
    }
}
