/*
 * Counts ticks per player in persistent data and, every 200 ticks, rolls a chance that grows with
 * the count. On success, and only where m_45527_ holds at the player's block, it builds a bedrock
 * cross 20 to 34 blocks out along the player's yaw and 25 to 39 blocks up, then resets the count.
 * generateCross is public and can be called directly.
 */
package net.mcreator.watcher;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class BedrockCrossEvent {
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) return;
        // Both casts rely on the m_5776_ check above having returned for the other side.
        ServerPlayer player = (ServerPlayer) event.player;
        ServerLevel world = (ServerLevel) player.m_9236_();

        // A missing key reads as 0.
        int ticksSinceLastCross = player.getPersistentData().m_128451_("ticksSinceLastCross") + 1;
        player.getPersistentData().m_128405_("ticksSinceLastCross", ticksSinceLastCross);

        if (ticksSinceLastCross % 200 == 0) {
            // Чем дольше не было креста, тем чаще шанс
            float chance = 0.01f + (ticksSinceLastCross / 6000f) * 0.05f; // начиная с 1%

            // The counter is reset only on success, so failed or blocked rolls keep raising the
            // chance.
            if (world.m_45527_(player.m_20183_()) && world.f_46441_.m_188501_() < chance) {
                generateCross(world, player);
                player.getPersistentData().m_128405_("ticksSinceLastCross", 0);
            }
        }
    }

    public static void generateCross(ServerLevel world, ServerPlayer player) {
        double angle = Math.toRadians(player.m_146908_());
        int lookDist = 20 + world.f_46441_.m_188503_(15);
        int x = (int) (player.m_20185_() - Math.sin(angle) * lookDist);
        int z = (int) (player.m_20189_() + Math.cos(angle) * lookDist);

        // От +25 до +39 блоков над игроком
        int y = player.m_20183_().m_123342_() + 25 + world.f_46441_.m_188503_(15);

        BlockPos center = new BlockPos(x, y, z);
        // Gives up when the centre is within 10 of m_151558_(), which keeps the top of the
        // vertical bar, 3 blocks above the centre, under that value.
        if (center.m_123342_() > world.m_151558_() - 10) return;

        // Вертикальная часть
        for (int i = -3; i <= 3; i++) {
            placeBedrock(world, center.m_7918_(0, i, 0));
        }
        // Горизонтальная часть
        for (int i = -2; i <= 2; i++) {
            placeBedrock(world, center.m_7918_(i, 1, 0));
        }

        // The log line and file entry are written even when some cells were skipped because they
        // were not air.
        System.out.println("[т0]: Bedrock anomaly placed at " + center.m_123341_() + " " + center.m_123342_());
        FileSystemSimulator.createFile("anomaly.log", "STRUCTURE_PLACED: BEDROCK_CROSS at Y=" + y);
    }

    private static void placeBedrock(ServerLevel world, BlockPos pos) {
        // Only cells where m_46859_ holds are replaced, so the cross never overwrites existing
        // blocks.
        if (world.m_46859_(pos)) {
            world.m_7731_(pos, Blocks.f_50752_.m_49966_(), 3);
        }
    }
}
