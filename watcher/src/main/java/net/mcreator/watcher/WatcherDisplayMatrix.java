/*
 * Occasionally disrupts a player, running on every player tick without a Dist restriction. The
 * handler returns at the start phase and when the level's m_5776_() is true. Otherwise, a 1 in
 * 10000 roll for a ServerPlayer queues a status message and two short effects on that player's
 * m_20194_() executor.
 */
package net.mcreator.watcher;

import java.util.Random;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class WatcherDisplayMatrix {
    private static final Random RANDOM = new Random();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) return;

        Player player = event.player;
        
        // Редкий таймер ошибки (раз в несколько минут)
        if (RANDOM.nextInt(10000) == 0 && player instanceof ServerPlayer serverPlayer) {
            if (serverPlayer.m_20194_() != null) {
                serverPlayer.m_20194_().execute(() -> {
                    serverPlayer.m_5661_(Component.m_237113_("§2[Matrix]: Recalibrating reality stream..."), true);
                    // Эффекты на короткое время
                    serverPlayer.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 60, 0, false, false));
                    serverPlayer.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 20, 0, false, false));
                });
            }
        }
    }
}
