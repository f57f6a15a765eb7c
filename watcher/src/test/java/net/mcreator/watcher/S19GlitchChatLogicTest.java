/*
 * Posts GlitchChatLogic ticks directly for a transceiver carrier until one fake chat line appears,
 * then checks that line against the known set and that a sound went with it.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.mcreator.watcher.init.WatcherModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;

class S19GlitchChatLogicTest extends WatcherTestBase {
    @Test
    void transceiverCarrierGetsFakeSystemLine() {
        player.m_150109_().m_36054_(new ItemStack(WatcherModItems.STRANGETRANSCEIVER.get()));
        // The chat size before the loop marks where the new line will sit, so lines added during
        // setup are skipped.
        int before = player.chatLines.size();
        for (int i = 0; i < 200_000 && player.chatLines.size() == before; i++)
            GlitchChatLogic.onPlayerTick(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        String line = player.chatLines.get(before);
        // Any one alternative is enough; the line is passed as the failure message so a mismatch
        // shows the text that arrived.
        assertTrue(line.matches(".*(CRITICAL_ERROR|\\[SYSTEM]|Dev §7joined the game|ВНИМАНИЕ|\\[DEBUG]|Твой код переписывается).*"), line);
        assertTrue(level.sounds.stream().anyMatch(s -> s.id().equals("minecraft:entity.zombie_villager.converted")));
    }
}
