/*
 * Places a chest at (2, 64, 0) and a second block beside it, seeds the invasion's static random
 * and wakes the player through the host. It then expects two effects, an action-bar line, exactly
 * one stack of the note item among the chest's 27 slots, and the block at the second position
 * removed.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Random;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;

class S45InventoryInvasionTest extends WatcherTestBase {
    @Test
    void wakingUpLeavesNoteInNearbyChestAndPutsOutTorch() {
        BlockPos chest = new BlockPos(2, 64, 0), torch = new BlockPos(3, 64, 0);
        level.m_46597_(chest, Blocks.f_50087_.m_49966_());
        level.m_46597_(torch, Blocks.f_50081_.m_49966_());
        ((Random) getStatic(WatcherInventoryInvasion.class, "RANDOM")).setSeed(4116); // 30% roll, chest picked, a note, torch out
        host.wakeUp();
        assertTrue(player.m_21023_(MobEffects.f_19612_) && player.m_21023_(MobEffects.f_216964_));
        assertTrue(player.actionBarLines.contains("§8§oКто-то стоял у изголовья..."));
        ChestBlockEntity be = (ChestBlockEntity) level.m_7702_(chest);
        // Counting across all 27 slots allows the note to land in any slot, while still requiring
        // exactly one copy.
        assertEquals(1, IntStream.range(0, 27).filter(i -> be.m_8020_(i).m_150930_(Items.f_42516_)).count());
        assertTrue(level.m_8055_(torch).m_60795_());
    }
}
