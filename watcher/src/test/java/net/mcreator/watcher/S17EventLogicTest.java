/*
 * Calls EventLogic.onPlayerTick directly instead of going through the host tick loop, so a rare
 * per-tick roll can be reached within a fixed number of calls.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.mcreator.watcher.init.WatcherModItems;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;

class S17EventLogicTest extends WatcherTestBase {
    @Test
    void transceiverCarrierGetsGlitchOrBreathing() {
        player.m_150109_().m_36054_(new ItemStack(WatcherModItems.STRANGETRANSCEIVER.get()));
        player.actionBarLines.clear();
        // The loop stops at the first action bar line; 300000 calls bound the search, so a roll
        // that never fires fails at get(0) instead of looping forever.
        for (int i = 0; i < 300_000 && player.actionBarLines.isEmpty(); i++)
            EventLogic.onPlayerTick(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        String line = player.actionBarLines.get(0);
        // Either outcome is accepted, but each must come with its own pair of effects or its
        // single effect.
        if (line.contains("Потеря пакетов реальности"))
            assertTrue(player.m_21023_(MobEffects.f_19604_) && player.m_21023_(MobEffects.f_19610_));
        else
            assertTrue(line.contains("Оно подошло слишком близко") && player.m_21023_(MobEffects.f_19597_), line);
        player.actionBarLines.clear();
        // The same ticks, posted for host.minecraft.f_91074_ instead of player, must leave
        // player's action bar empty across 100000 calls.
        for (int i = 0; i < 100_000; i++)
            EventLogic.onPlayerTick(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, host.minecraft.f_91074_));
        assertTrue(player.actionBarLines.isEmpty());
    }
}
