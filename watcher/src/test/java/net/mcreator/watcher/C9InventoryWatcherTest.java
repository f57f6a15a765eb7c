/*
 * Exercises the inventory watcher's countdown, kept in its static nextEventTimer. When it runs out
 * with no screen open, the held stack is dropped into the level, an action bar line is shown, the
 * view angle changes and the timer is rearmed. While a screen is open, the countdown does not
 * move.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

class C9InventoryWatcherTest extends WatcherTestBase {
    @Test
    void timerDropsTheHeldStackWithLineAndJerk() {
        // Clears any open screen first, since the second test shows that an open screen freezes
        // the timer.
        host.minecraft.m_91152_(null);
        player.m_150109_().m_6836_(player.m_150109_().f_35977_, new ItemStack(Items.f_42000_));
        float pitch = player.m_146909_(), yaw = player.m_146908_();
        setStatic(InventoryWatcher.class, "nextEventTimer", 0);
        host.ticks(2);
        assertTrue(player.m_21205_().m_41619_());
        assertTrue(level.entityList().stream().anyMatch(e -> e instanceof ItemEntity i && i.m_32055_().m_150930_(Items.f_42000_)));
        assertTrue(player.actionBarLines.stream().anyMatch(l -> l.contains("Что-то коснулось вашей руки")));
        assertTrue(pitch != player.m_146909_() || yaw != player.m_146908_());
        // At least 11999 after two ticks leaves room for one decrement after the rearm, so the new
        // delay started at 12000 or more.
        assertTrue((int) getStatic(InventoryWatcher.class, "nextEventTimer") >= 11999);
    }

    @Test
    void openScreenHoldsTheTimer() {
        setStatic(InventoryWatcher.class, "nextEventTimer", 5);
        host.minecraft.m_91152_(new FakeCrashEvent.FakeCrashScreen());
        host.tick();
        assertEquals(5, getStatic(InventoryWatcher.class, "nextEventTimer"));
        host.minecraft.m_91152_(null);
        host.tick();
        // With the screen closed, the next tick counts down from 5 to 4.
        assertEquals(4, getStatic(InventoryWatcher.class, "nextEventTimer"));
    }
}
