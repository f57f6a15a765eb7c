/*
 * Drives the lore book timer to its target and checks that exactly one book is handed out, with
 * its title, three pages, two effects and a chat line, and that pushing the timer past the target
 * gives no second book.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Items;

class S1LoreBookTest extends WatcherTestBase {
    /**
     * Counts the stacks of Items.f_42615_ in slots 0 to 35 of player's inventory.
     */
    private static long books() {
        return IntStream.range(0, 36).filter(i -> player.m_150109_().m_8020_(i).m_41720_() == Items.f_42615_).count();
    }

    @Test
    void bookIsGivenOnceWhenTheTimerReachesTheTarget() {
        data().m_128405_("watcher_target_time", 50);
        // With the target at 50 and the timer at 48, the first tick takes the timer to 49 with no
        // book, and the second takes it to 50 and gives the book.
        data().m_128405_("watcher_book_timer", 48);
        host.tick();
        assertEquals(0, books());
        host.tick();
        assertEquals(1, books());
        CompoundTag tag = IntStream.range(0, 36).mapToObj(i -> player.m_150109_().m_8020_(i))
                .filter(s -> s.m_41720_() == Items.f_42615_).findFirst().get().m_41783_();
        assertEquals("§4LOG_FILE_#00", tag.m_128461_("title"));
        // Tag type 8 selects the list of string entries.
        ListTag pages = tag.m_128437_("pages", 8);
        assertEquals(3, pages.size());
        assertTrue(pages.m_128778_(0).contains("Dev") && pages.m_128778_(1).contains("plains") && pages.m_128778_(2).contains("Dev"));
        assertTrue(player.m_21023_(MobEffects.f_19610_) && player.m_21023_(MobEffects.f_19597_));
        assertTrue(chatHas("посторонний объект"));

        // Moving the timer well past the target and ticking twice must not add a second book.
        data().m_128405_("watcher_book_timer", 100);
        host.ticks(2);
        assertEquals(1, books());
    }
}
