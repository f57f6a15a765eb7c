/*
 * Every 2400 counted ticks, it picks one of five anomaly handlers at random for each player in the
 * level whose tick reaches the threshold.
 */
package net.mcreator.watcher;

import java.util.Random;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class AnomalyController {
    private static final Random random = new Random();
    /**
     * Static and shared by every level. It only advances on ticks of the level equal to
     * Level.f_46428_, but the threshold check below runs for any level that passes the first
     * check. The first such level to tick after 2400 resets the counter and its players get the
     * anomalies.
     */
    private static int globalTimer = 0;
    private static final int COOLDOWN = 2400; // 2 минуты

    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        // Levels where m_5776_ is true are skipped entirely, before the counter and the cast.
        if (event.phase != TickEvent.Phase.END || event.level.m_5776_()) return;

        if (event.level.m_46472_() == net.minecraft.world.level.Level.f_46428_) globalTimer++;
        if (globalTimer >= COOLDOWN) {
            globalTimer = 0;
            ServerLevel world = (ServerLevel) event.level;

            for (ServerPlayer player : world.m_6907_()) {
                triggerRandomAnomaly(world, player);
            }
        }
    }

    private static void triggerRandomAnomaly(ServerLevel world, ServerPlayer player) {
        // The roll of 0 to 4 maps one-to-one onto the five cases, so no default branch is needed.
        int roll = random.nextInt(5); // 5 СОБЫТИЙ

        switch (roll) {
            case 0 -> SkyWaterEvent.spawnSkyWater(world, player);
            case 1 -> FloatingSignEvent.spawnFloatingSign(world, player);
            case 2 -> FloatingTorchEvent.spawnFloatingTorch(world, player);
            case 3 -> NetherGlitchedBlockEvent.spawnGlitchedBlock(world, player);
            case 4 -> FakeErrorGlitch.startGlitch(player);
        }
    }
}
