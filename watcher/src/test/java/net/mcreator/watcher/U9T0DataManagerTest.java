/*
 * Picks up an item named as a diary and checks that the data manager counts one diary and holds
 * one cache entry, and that logging out empties the cache.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

class U9T0DataManagerTest extends WatcherTestBase {
    @Test
    void readsDiaryCountAndIsInvalidatedOnLogout() {
        ItemStack diary = new ItemStack(Items.f_42615_);
        diary.m_41714_(Component.m_237113_("Дневник"));
        host.pickUp(diary);
        assertEquals(1, T0DataManager.getData(player).diariesFound);
        assertEquals(1, T0DataManager.getCacheSize());
        host.logout();
        assertEquals(0, T0DataManager.getCacheSize());
    }
}
