/*
 * Plays a timed three-stage sequence of sounds and chat messages for one player. startProtocol
 * sends the first stage at once and queues the others at 50 and 120 ticks through
 * WatcherMod.queueServerWork. A static flag blocks any new start, for every player, until the
 * final stage clears it.
 */
package net.mcreator.watcher;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;

public class T0ReloadInitializer {
    private static boolean isReloading = false;

    public static void startProtocol(ServerPlayer player) {
        // The flag is static, so a run for one player also refuses calls for all other players
        // until it ends.
        if (isReloading || player == null) return;
        isReloading = true;

        // The name is read once here and captured by the 50-tick message.
        String playerName = player.m_7755_().getString();

        // Начало процесса
        player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11738_, SoundSource.MASTER, 1.0F, 0.1F);

        player.m_213846_(Component.m_237113_("[System] Critical error at 0x00000000. Memory dump required.")
                .m_130944_(new ChatFormatting[]{ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC}));

        WatcherMod.queueServerWork(50, () -> {
            // Only the 120-tick task resets the flag, so this early return can leave it set
            // without harm.
            if (player.f_8906_ == null) return;
            player.m_213846_(Component.m_237113_("§7reloading... i found a hole in your world, §f" + playerName + "§7."));
            player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_215762_, SoundSource.MASTER, 1.0F, 0.5F);
        });

        // Этап 2: Итог (через 6 секунд после начала)
        WatcherMod.queueServerWork(120, () -> {
            // Resetting the flag on disconnect keeps the protocol startable again after the player
            // leaves mid-sequence.
            if (player.f_8906_ == null) { isReloading = false; return; }

            player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11860_, SoundSource.MASTER, 0.4F, 0.5F);
            player.m_213846_(Component.m_237113_("§2[System] §aReload sequence 0x0 complete. Observation mode: §nENABLED."));
            player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11851_, SoundSource.MASTER, 0.5F, 0.1F);

            isReloading = false;
        });
    }
}
