/*
 * Covers two glitches: a container whose slots are first sent as a single item and restored later,
 * and a rare mirage that swaps one block under the player and leaves particles and an action bar
 * line.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundContainerSetContentPacket;
import net.minecraft.network.protocol.game.ClientboundContainerSetSlotPacket;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.TickEvent;

class S20GlitchMechanicsTest extends WatcherTestBase {
    @Test
    void openedContainerShowsBedrockThenIsRestoredAfter35Ticks() {
        // Opening is repeated, up to 200 times, until any set-slot packet goes out, because the
        // glitch fires only on some openings.
        for (int i = 0; i < 200 && !player.f_8906_.sent.stream().anyMatch(p -> p instanceof ClientboundContainerSetSlotPacket); i++)
            host.openContainer();
        // Every set-slot packet sent so far must hold Items.f_41829_; packets of other types pass
        // the pattern test unchecked.
        assertTrue(player.f_8906_.sent.stream().allMatch(p -> !(p instanceof ClientboundContainerSetSlotPacket s) || s.getItem().m_150930_(Items.f_41829_)));
        // No full content packet may go out during the next 35 ticks; it must appear on the 36th,
        // which restores the real contents.
        host.ticks(35);
        assertFalse(player.f_8906_.sent.stream().anyMatch(p -> p instanceof ClientboundContainerSetContentPacket));
        host.tick();
        assertTrue(player.f_8906_.sent.stream().anyMatch(p -> p instanceof ClientboundContainerSetContentPacket));
    }

    @Test
    void rareTntMirageTurnsGrassUnderPlayerToGravel() {
        // Posts GlitchMechanics ticks directly, up to 400000 times, until the TNT_DATA chat line
        // shows the rare roll fired.
        for (int i = 0; i < 400_000 && !chatHas("TNT_DATA"); i++)
            GlitchMechanics.onPlayerTick(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        int gravel = 0;
        // Scans a 4 by 4 patch at y = 63, with x and z from -2 to 1, and expects exactly one
        // Blocks.f_49994_ block in it.
        for (int x = -2; x <= 1; x++)
            for (int z = -2; z <= 1; z++)
                if (level.m_8055_(new BlockPos(x, 63, z)).m_60713_(Blocks.f_49994_))
                    gravel++;
        assertEquals(1, gravel);
        assertFalse(level.particles.isEmpty());
        assertTrue(player.actionBarLines.stream().anyMatch(l -> l.contains("[CLEANUP]")));
    }
}
