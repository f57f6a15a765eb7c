package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.mcreator.watcher.init.WatcherModEntities;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Puts an item in the player's hand and spawns a WatcherEntity1 three blocks away. The test waits
 * up to 400 ticks for the held item's display name to change and up to 100 ticks for red or dark
 * overlay rectangles. Switching to a second slot must glitch that item too. After the watcher is
 * removed, one tick must restore the first name and leave m_41788_ false on both stacks.
 */
class C18WatcherInterfaceGlitchTest extends WatcherTestBase {
    @Test
    void heldItemNameGlitchesNearWatcherAndIsRestoredWhenItLeaves() {
        player.m_150109_().m_36054_(new ItemStack(Items.f_42000_));
        ItemStack held = player.m_21205_();
        String name = held.m_41786_().getString();
        WatcherEntity1 watcher = WatcherModEntities.WATCHER_ENTITY_1.get().m_20615_(level);
        watcher.m_6034_(3.5, 64, 0.5);
        level.m_7967_(watcher);
        tickUntil(() -> !held.m_41786_().getString().equals(name), 400, "glitched item name");
        tickUntil(() -> host.lastFrame.fills().stream().anyMatch(f -> f.color() == 0xAAFF0000 || f.color() == 0xDD000000), 100, "glitch rectangles");
        ItemStack other = new ItemStack(Items.f_42500_);
        player.m_150109_().m_6836_(1, other);
        player.m_150109_().f_35977_ = 1; // switch to another item while the Watcher is near
        // The second stack starts unglitched, so this waits for the effect to follow the newly
        // selected item.
        tickUntil(other::m_41788_, 400, "second item glitched");
        player.m_150109_().f_35977_ = 0;
        watcher.m_146870_();
        host.tick();
        assertEquals(name, held.m_41786_().getString());
        assertFalse(held.m_41788_() || other.m_41788_());
    }
}
