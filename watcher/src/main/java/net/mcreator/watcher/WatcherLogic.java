/*
 * On each level tick, reads the time of day, and once it reaches 13000 tries to spawn the
 * watcher_entity type near the first player listed in that level, announcing it with a message and
 * a sound. nightSpawnDone stops further attempts after a success until some tick sees the time
 * back below 13000.
 */
package net.mcreator.watcher;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "watcher")
public class WatcherLogic {
    /**
     * A single static flag shared by every level this handler receives; it is not kept per level.
     */
    private static boolean nightSpawnDone = false;

    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.level.m_5776_()) return;

        ServerLevel world = (ServerLevel) event.level;
        long time = world.m_46468_() % 24000;

        // 1. Ивент Ночи (с 13000)
        if (time < 13000) nightSpawnDone = false;
        
        if (time >= 13000 && !nightSpawnDone) {
            List<ServerPlayer> players = world.m_6907_();
            if (!players.isEmpty()) {
                // Жертва — первый игрок в мире
                ServerPlayer target = players.get(0);
                if (spawnTheWatcher(world, target)) {
                    // The flag is set only on success, so a failed spawn is retried on every
                    // following tick until one works or the time drops back below 13000.
                    nightSpawnDone = true;
                }
            }
        }
    }

    private static boolean spawnTheWatcher(ServerLevel world, ServerPlayer player) {
        // Точка в 8 блоках по направлению взгляда игрока
        float yaw = player.m_146908_();
        // The offset is 8 blocks, derived from the yaw: yaw 0 gives (0, +8) on x and z, and yaw 90
        // gives (-8, 0).
        double x = player.m_20185_() - Math.sin(Math.toRadians(yaw)) * 8.0;
        double z = player.m_20189_() + Math.cos(Math.toRadians(yaw)) * 8.0;
        double y = player.m_20186_();

        return EntityType.m_20632_("watcher:watcher_entity").map(type -> {
            Entity watcher = type.m_262496_(world, BlockPos.m_274561_(x, y, z), MobSpawnType.EVENT);
            // A null result from m_262496_ counts as failure, and the orElse(false) below also
            // covers an id that m_20632_ cannot resolve.
            if (watcher != null) {
                player.m_213846_(Component.m_237113_("§4§lТы слышишь шаги сзади..."));
                world.m_5594_(null, player.m_20183_(), SoundEvents.f_11852_, SoundSource.HOSTILE, 1.0f, 0.5f);
                return true;
            }
            return false;
        }).orElse(false);
    }
}
