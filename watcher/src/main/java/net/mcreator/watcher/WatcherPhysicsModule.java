/*
 * Occasionally gives one server player a short burst of effects, sounds and a message, then
 * follows up two seconds later. All players share one cooldown. When it is zero, each player tick
 * rolls 1 in 18000, and a hit sets 21000 ticks of cooldown. The follow-up is timed on a daemon
 * scheduler thread but runs on the server through execute.
 */
package net.mcreator.watcher;

import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class WatcherPhysicsModule {
    private static final Random RANDOM = new Random();
    /**
     * A daemon thread, so a pending follow-up does not keep the JVM running at shutdown.
     */
    private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor(r -> { Thread t = new Thread(r); t.setDaemon(true); return t; });
    private static int globalCooldown = 0;

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) return;

        ServerPlayer player = (ServerPlayer) event.player;

        if (globalCooldown > 0) {
            // The cooldown drops only on the first player-list entry's tick, once per tick however
            // many players are online. The return means no roll happens while it is above zero.
            if (player == player.f_8924_.m_6846_().m_11314_().get(0)) globalCooldown--;
            return;
        }

        // The roll runs once per player per tick, so with N players the expected wait is 18000/N
        // ticks. For example, with 2 players that is 9000 ticks, about 7.5 minutes.
        if (RANDOM.nextInt(18000) == 0) {
            executeGravityFailure(player);
            globalCooldown = 21000;
        }
    }

    public static void executeGravityFailure(ServerPlayer player) {
        // This 40-tick effect with amplifier 2 is removed explicitly by the follow-up two seconds
        // later, which is also 40 ticks.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 40, 2, false, false));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 40, 0, false, false));
        player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 60, 0, false, false));
        player.m_6330_(SoundEvents.f_11738_, SoundSource.AMBIENT, 1.2f, 0.5f);
        player.m_6330_(SoundEvents.f_12600_, SoundSource.MASTER, 0.5f, 0.1f);
        player.m_5661_(Component.m_237113_("§4§l[!] §8GRAVITY_SYSTEM_FAILURE"), true);

        SCHEDULER.schedule(() -> {
            // The scheduler only times the delay. The player changes run on the server's executor
            // instead of the scheduler thread.
            player.f_8924_.execute(() -> {
                player.m_21195_(MobEffects.f_19620_);
                player.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 60, 0, false, false));
                player.m_5661_(Component.m_237113_("§8§oЗемля тебя не удержит..."), true);
                player.m_6330_(SoundEvents.f_11851_, SoundSource.PLAYERS, 0.6f, 0.1f);
            });
        }, 2, TimeUnit.SECONDS);
    }
}
