/*
 * Walks the final ritual through its timer. Holding an item renamed T0 makes one tick move the
 * player to y 100 in the mirror void with a T0 entity present. That same tick uses up the item and
 * writes a start file. The test then sets scene_timer directly to reach scripted moments. A chat
 * line appears on the second tick after setting 39 but not the first. From 1150, one tick
 * disconnects the player with a reason text and leaves two more files.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import net.mcreator.watcher.block.MirrorVoidPortalBlock;
import net.mcreator.watcher.entity.T0EntityEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

class E7TheFinalRitualTest extends WatcherTestBase {
    @Test
    void itemNamedT0StartsRitualScriptedByTimerEndingInKickAndFiles() throws Exception {
        ItemStack named = new ItemStack(Items.f_42516_);
        // The display name T0 on the held stack is what starts the ritual.
        named.m_41714_(Component.m_237113_("T0"));
        player.m_8061_(EquipmentSlot.MAINHAND, named);
        host.server.m_129880_(MirrorVoidPortalBlock.MIRROR_VOID).m_46597_(new BlockPos(0, 101, 2), Blocks.f_50752_.m_49966_()); // hides T0 from the stalker check
        host.tick();
        assertEquals(MirrorVoidPortalBlock.MIRROR_VOID, player.m_9236_().m_46472_());
        assertEquals(100.0, player.m_20186_());
        assertTrue(player.m_9236_().entityList().stream().anyMatch(e -> e instanceof T0EntityEntity));
        assertTrue(named.m_41619_());
        // The path is relative to the working directory the tests run in.
        assertTrue(Files.readString(Path.of("config/watcher/ritual_started.txt")).contains("Target: Dev"));
        // Stepping one tick at a time from 39 pins the chat line to the second tick, so a timer
        // that is off by one fails here.
        data().m_128405_("scene_timer", 39);
        host.tick();
        assertFalse(chatHas("ты ведь ждал"));
        host.tick();
        assertTrue(chatHas("ты ведь ждал этой встречи"));
        // Jumps straight to the end of the script instead of ticking through the earlier scenes.
        data().m_128405_("scene_timer", 1150);
        host.tick();
        assertTrue(player.f_8906_.disconnectReason.contains("больше не существует"));
        assertTrue(Files.readString(Path.of("config/watcher/T0_TAKEOVER_COMPLETE.txt")).contains("Previous Entity: Dev"));
        assertTrue(Files.exists(Path.of("T0_HAS_YOU.txt")));
    }
}
