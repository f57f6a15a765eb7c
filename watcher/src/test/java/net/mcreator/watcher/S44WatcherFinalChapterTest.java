/*
 * Puts a stack named 000 into the player's slot at the inventory's stored index and checks how the
 * final chapter treats it. With IS_ACTIVE on, the stack is emptied within one tick, the player is
 * put in the mode labelled creative with a chat line, and a later stage erases ground and
 * disconnects the player. With it off, nothing is taken and no trigger is queued.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

class S44WatcherFinalChapterTest extends WatcherTestBase {
    /**
     * Returns the very stack object that was put in the slot, so callers can watch it being
     * emptied in place.
     */
    static ItemStack hold000() {
        ItemStack stack = new ItemStack(Items.f_42000_).m_41714_(Component.m_237113_("000"));
        player.m_150109_().m_6836_(player.m_150109_().f_35977_, stack);
        return stack;
    }

    @Test
    void item000StartsTheFinalChapterWhichErasesBlocksAndKicks() {
        WatcherGlobalConfig.IS_ACTIVE = true;
        ItemStack stack = hold000();
        host.tick();
        assertTrue(stack.m_41619_());
        tickUntil(() -> player.m_7500_(), 40, "creative");
        assertTrue(player.m_150110_().f_35935_ && chatHas("Режим 'БОГ' активирован"));
        // Setting the final tick counter to 301 jumps straight to the disposal stage instead of
        // ticking all the way through to it.
        data().m_128405_("tbs_final_tick", 301);
        host.tick();
        assertTrue(chatHas("Утилизация завершена"));
        tickUntil(() -> level.m_8055_(new BlockPos(0, 63, 0)).m_60795_(), 40, "ground erased");
        // Up to 300 ticks are allowed for the disconnect, and the reason text is checked next.
        tickUntil(() -> player.f_8906_.disconnectReason != null, 300, "kick");
        assertTrue(player.f_8906_.disconnectReason.contains("ОБЪЕКТ УТИЛИЗИРОВАН"));
        assertFalse(data().m_128471_("tbs_final_active")); // a rejoin is not kicked again
    }

    @Test
    void switchedOffWatcherLeavesItem000Alone() {
        WatcherGlobalConfig.IS_ACTIVE = false;
        // Clearing the finished flag leaves IS_ACTIVE as the only thing that can hold the trigger
        // back.
        data().m_128379_("tbs_already_finished", false);
        ItemStack stack = hold000();
        host.ticks(2);
        assertFalse(stack.m_41619_());
        assertEquals(0, data().m_128451_("tbs_trigger_pending"));
        // Empties the slot again once the checks have passed.
        player.m_150109_().m_6836_(player.m_150109_().f_35977_, ItemStack.f_41583_);
    }
}
