/*
 * Raises text_glitch_pity to 99 and waits for it to reset to 0, then inspects the packets sent to
 * the player. The last title timing packet must carry fade in 5, stay 30 and fade out 10 ticks.
 * The packet right after it must carry a title text from the event's PHRASES.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;

class S11CenterTextGlitchTest extends WatcherTestBase {
    @Test
    void fullPitySendsTimedTitleWithPhrase() {
        data().m_128405_("text_glitch_pity", 99);
        tickUntil(() -> data().m_128451_("text_glitch_pity") == 0, 101, "title glitch");
        List<Packet<?>> sent = player.f_8906_.sent;
        int i = -1;
        // The last timing packet is taken, so earlier titles do not matter; if none was sent, i
        // stays -1 and the lookup throws.
        for (int k = 0; k < sent.size(); k++)
            if (sent.get(k) instanceof ClientboundSetTitlesAnimationPacket)
                i = k;
        ClientboundSetTitlesAnimationPacket times = (ClientboundSetTitlesAnimationPacket) sent.get(i);
        assertArrayEquals(new int[] {5, 30, 10}, new int[] {times.getFadeIn(), times.getStay(), times.getFadeOut()});
        // The title text is expected in the packet directly after the timing packet.
        String title = ((ClientboundSetTitleTextPacket) sent.get(i + 1)).getText().getString();
        assertTrue(Arrays.asList((String[]) getStatic(CenterTextGlitch.class, "PHRASES")).contains(title), title);
    }
}
