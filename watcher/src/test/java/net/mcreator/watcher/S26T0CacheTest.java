/*
 * Waits for T0's cache announcement, reads its coordinates from chat, then checks the altar block,
 * the chest contents and the cooldown, the found line on arrival, and that no second announcement
 * comes within 2000 ticks.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;

class S26T0CacheTest extends WatcherTestBase {
    @Test
    void cacheAnnouncedBuiltFoundThenCooldownBlocks() {
        BlockPos home = player.m_20183_();
        tickUntil(() -> chatHas("Координаты"), 8000, "cache announced");
        // Parses the first chat line that holds Координаты; the signed groups let X, Y and Z be
        // negative.
        Matcher m = Pattern.compile("X:(-?\\d+) Y:(-?\\d+) Z:(-?\\d+)").matcher(player.chatLines.stream().filter(l -> l.contains("Координаты")).findFirst().get());
        assertTrue(m.find());
        BlockPos pos = new BlockPos(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
        // The square root of m_123331_ between pos and home must lie between 148 and 352.
        double dist = Math.sqrt(pos.m_123331_(home));
        assertTrue(dist > 148 && dist < 352, "distance " + dist);
        BlockPos altar = pos;
        // Climbs at most 3 blocks above the given position to find the Blocks.f_50080_ block,
        // since the coordinates can point below it.
        while (!level.m_8055_(altar).m_60713_(Blocks.f_50080_) && altar.m_123342_() < pos.m_123342_() + 3)
            altar = altar.m_7494_();
        assertTrue(level.m_8055_(altar).m_60713_(Blocks.f_50080_), "obsidian altar");
        // The chest sits directly above the altar block.
        ChestBlockEntity chest = (ChestBlockEntity) level.m_7702_(altar.m_7494_());
        assertTrue(chest.m_8020_(0).m_150930_(Items.f_42615_));
        // Slot 1 carries a LodestonePos tag whose X is the player's starting x.
        assertEquals(home.m_123341_(), chest.m_8020_(1).m_41783_().m_128469_("LodestonePos").m_128451_("X"));
        int cooldown = data().m_128451_("t0_cache_cooldown");
        // Right after the announcement the cooldown must be above 47000.
        assertTrue(cooldown > 47000);

        // Teleporting to the cached position should bring the found line on the next tick.
        player.m_6021_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        host.tick();
        assertTrue(chatHas("Ты нашёл мой подарок"));
        host.ticks(2000);
        assertEquals(1, player.chatLines.stream().filter(l -> l.contains("Координаты")).count());
        // Over 2000 ticks the cooldown falls by more than 2000, and the single Координаты line
        // shows that it blocked a second cache.
        assertTrue(data().m_128451_("t0_cache_cooldown") < cooldown - 2000);
    }
}
