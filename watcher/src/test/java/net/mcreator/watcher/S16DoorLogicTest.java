/*
 * Places two blocks while the player carries a STRANGETRANSCEIVER and checks that the lore sound
 * and the radio chat line each come out only once.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.mcreator.watcher.init.WatcherModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

class S16DoorLogicTest extends WatcherTestBase {
    @Test
    void doorPlacedWithTransceiverSpeaksOnce() {
        player.m_150109_().m_36054_(new ItemStack(WatcherModItems.STRANGETRANSCEIVER.get()));
        // Two placements, at x = 2 and x = 3, give the handler a second chance to fire, so a count
        // of 1 shows the one-time guard holds.
        for (int x = 2; x <= 3; x++)
            host.placeBlock(new BlockPos(x, 64, 0), Blocks.f_50154_.m_49966_());
        assertEquals(1, level.sounds.stream().filter(s -> s.id().equals("watcher:door_place_lore")).count());
        assertEquals(1, player.chatLines.stream().filter(l -> l.contains("[РАЦИЯ]")).count());
    }
}
