/*
 * Places a block of Blocks.f_49990_ high above the ground ahead of the player and records each
 * placed position in a static list that acts as a FIFO. The list is shared across every call and
 * every level. Each call may clear the oldest recorded position, so only a few placed blocks stay
 * at once.
 */
package net.mcreator.watcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;

public class SkyWaterEvent {
    private static final Random random = new Random();
    private static final List<BlockPos> activeSources = new ArrayList<>();

    public static void spawnSkyWater(ServerLevel world, ServerPlayer player) {
        double angle = Math.toRadians(player.m_146908_());
        // Distance 10–24 blocks; the −sin/+cos pair uses signs opposite to those in
        // SignSpawningEvent.
        int distance = 10 + random.nextInt(15);

        int x = (int)(player.m_20185_() - Math.sin(angle) * distance);
        int z = (int)(player.m_20189_() + Math.cos(angle) * distance);
        // Спавним высоко (от +15 до +29 блоков над игроком)
        int y = player.m_20183_().m_123342_() + 15 + random.nextInt(15);

        BlockPos pos = new BlockPos(x, y, z);

        // The block is placed and recorded only if m_46859_ holds there and y is below
        // m_151558_(); otherwise the call only reaches the removal check.
        if (world.m_46859_(pos) && y < world.m_151558_()) {
            world.m_7731_(pos, Blocks.f_49990_.m_49966_(), 3);
            activeSources.add(pos);
            System.out.println("[т0]: Water anomaly triggered at " + y);
        }

        // At most one removal happens per call. Once a sixth position is added, the oldest is
        // dropped, which brings the list back to 5. The 20% roll can also clear a source when
        // nothing new was placed.
        if (activeSources.size() > 5 || random.nextFloat() < 0.2) {
            removeOldestSource(world);
        }
    }

    private static void removeOldestSource(ServerLevel world) {
        if (activeSources.isEmpty()) return;
        BlockPos pos = activeSources.remove(0);
        // The position is always dropped from the list, but the block is replaced with f_50016_
        // only if f_49990_ is still there.
        if (world.m_8055_(pos).m_60734_() == Blocks.f_49990_) {
            world.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        }
    }
}
