/*
 * Drives server ticks to check the first-join delivery: nothing arrives during the first 60 ticks,
 * and on tick 61 the player holds the item and a stack containing #00, and the chat line has been
 * sent.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

class S38FirstJoinEventTest extends WatcherTestBase {
    @Test
    void jukeboxAndDiscZeroArriveAfter60Ticks() {
        // Exactly 60 ticks pass without the item appearing, so the delivery must come strictly
        // after that count.
        host.ticks(60);
        assertFalse(player.m_150109_().m_36063_(new ItemStack(Items.f_41984_)));
        host.tick();
        assertTrue(player.m_150109_().m_36063_(new ItemStack(Items.f_41984_)));
        assertTrue(player.m_150109_().f_35974_.stream()
                .anyMatch(s -> s.m_41788_() && s.m_41786_().getString().contains("#00")));
        assertTrue(chatHas("Архивный пакет десериализован"));

        data().m_128379_("watcher_final_release_v1", false); // a full inventory: the disc is dropped, not lost
        // Every slot of that list is filled with stacks of 64, so the #00 stack has no free slot
        // to go to.
        player.m_150109_().f_35974_.replaceAll(s -> new ItemStack(Items.f_41984_, 64));
        host.tick();
        // Because the flag was set back to false, the next tick delivers again, and the #00 stack
        // is looked for among the level's item entities.
        assertTrue(level.entityList().stream().anyMatch(e -> e instanceof ItemEntity i
                && i.m_32055_().m_41786_().getString().contains("#00")));
    }
}
