/*
 * Checks that the transceiver intro and the stone-break lore each happen only once, and that a
 * held radio eventually plays a stalk sound.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

import net.mcreator.watcher.init.WatcherModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

class S30ThresholdLogicTest extends WatcherTestBase {
    /**
     * Counts the player's chat lines that contain part.
     */
    static long lines(String part) {
        return player.chatLines.stream().filter(l -> l.contains(part)).count();
    }

    @Test
    void introAndStoneLoreHappenOnce() {
        // Before any tick, the transceiver is already in the main hand, with one intro line and
        // the start sound.
        assertTrue(player.m_21205_().m_150930_(WatcherModItems.STRANGETRANSCEIVER.get()));
        assertEquals(1, lines("[СВЯЗЬ]"));
        assertTrue(level.sounds.stream().anyMatch(s -> s.id().equals("watcher:radio_start")));
        // A second login event must neither add a transceiver in slots 0 to 35 nor repeat the
        // intro line.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        assertEquals(1, IntStream.range(0, 36).filter(i -> player.m_150109_().m_8020_(i).m_150930_(WatcherModItems.STRANGETRANSCEIVER.get())).count());
        assertEquals(1, lines("[СВЯЗЬ]"));

        // The first break at y = 62 gives both effects; the second break, at x = 1, must not add a
        // second radio line.
        host.breakBlock(new BlockPos(0, 62, 0));
        assertTrue(player.m_21023_(MobEffects.f_19610_) && player.m_21023_(MobEffects.f_216964_));
        host.breakBlock(new BlockPos(1, 62, 0));
        assertEquals(1, lines("[РАЦИЯ]"));
    }

    @Test
    void heldRadioStalks() {
        // Waits up to 40000 ticks for any sound whose id starts with watcher:radio_stalk_.
        tickUntil(() -> level.sounds.stream().anyMatch(s -> s.id().startsWith("watcher:radio_stalk_")), 40000, "radio stalk sound");
    }
}
