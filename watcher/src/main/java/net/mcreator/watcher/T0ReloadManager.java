/*
 * Runs a timed scripted sequence for one player that, on an owning client, also shows a fake
 * screen for its duration. execute plays a sound and may open the screen, then queues messages at
 * 80 and 210 ticks through WatcherMod.queueServerWork. The 210-tick task closes the screen and
 * clears the static flag that blocks overlapping runs across all players.
 */
package net.mcreator.watcher;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

public class T0ReloadManager {
    private static boolean isExecuting = false;

    public static void execute(ServerPlayer player) {
        // The static flag refuses every call, for any player, until the 210-tick task clears it.
        if (isExecuting || player == null) return;
        isExecuting = true;

        String name = player.m_7755_().getString();

        player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11913_, SoundSource.MASTER, 0.8F, 0.1F);

        // Вызываем открытие экрана на клиенте (только если это клиент самого игрока)
        boolean ownClient = player.f_8924_.m_7779_(player.m_36316_());
        // ownClient is true only when the player owns the running server. DistExecutor runs the
        // screen call only on the client distribution. Capturing ownClient lets the later close
        // match this open.
        if (ownClient) DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> WatcherModClientHelper.openFakeScreen(10000));

        WatcherMod.queueServerWork(80, () -> {
            if (player.f_8906_ == null) return;
            player.m_213846_(Component.m_237113_("§8[System]: §7memory leak detected in soul.obj"));
            player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_215762_, SoundSource.MASTER, 1.0F, 0.5F);
        });

        WatcherMod.queueServerWork(210, () -> {
            // The flag is cleared even on disconnect so later calls can start again.
            if (player.f_8906_ == null) { isExecuting = false; return; }
            player.m_213846_(Component.m_237113_("§2[System]: §areloading encounter_data... success."));

            // Закрываем экран на клиенте
            if (ownClient) DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> WatcherModClientHelper.closeScreens());

            player.m_213846_(Component.m_237113_("§8[т0]: §7t0-reload complete. i am synchronized with §f" + name));
            player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11851_, SoundSource.MASTER, 0.6F, 0.1F);

            isExecuting = false;
        });
    }
}
