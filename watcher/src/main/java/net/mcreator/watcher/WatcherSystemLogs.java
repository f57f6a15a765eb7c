/*
 * Rolls a rare per-player event on the server that sends a staged run of messages over about 25
 * seconds. onPlayerTick keeps a per-player "logCooldown" in persistent NBT. While it is positive,
 * the tick only decrements it. Otherwise the tick rolls 1 in 18000, and on a hit it calls
 * executeConsoleHijack and sets the cooldown to 21000. The first line is sent at once, and three
 * later steps are queued on one daemon scheduler thread. Each step passes its work to
 * player.f_8924_.execute, so the messaging leaves the scheduler thread.
 */
package net.mcreator.watcher;

import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class WatcherSystemLogs {

    private static final Random RANDOM = new Random();
    /**
     * One thread runs every delayed step in time order. Marking it daemon keeps it from holding
     * the JVM open at shutdown.
     */
    private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor(r -> { Thread t = new Thread(r); t.setDaemon(true); return t; });

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) return;
        ServerPlayer player = (ServerPlayer) event.player;
        CompoundTag data = player.getPersistentData();

        // A cooldown tick returns right away, so no roll can happen until the counter reaches 0.
        if (data.m_128451_("logCooldown") > 0) {
            data.m_128405_("logCooldown", data.m_128451_("logCooldown") - 1);
            return;
        }

        // Шанс 1 на 18.000 тиков (примерно раз в 15 минут)
        if (RANDOM.nextInt(18000) == 0) {
            executeConsoleHijack(player);
            // The cooldown is counted in ticks, while the three follow-ups are timed in wall-clock
            // seconds. The two are independent, so a slowed server still delivers the messages 7,
            // 15 and 25 seconds after the first one.
            data.m_128405_("logCooldown", 21000);
        }
    }

    public static void executeConsoleHijack(ServerPlayer player) {
        player.m_213846_(Component.m_237113_("§7[STDOUT]: java.lang.NullPointerException at watcher.core.Kernel.main(SourceFile:666)"));
        player.m_6330_(SoundEvents.f_12490_.get(), SoundSource.MASTER, 0.3F, 0.5F);

        // ЧЕРЕЗ 7 СЕКУНД: Внешнее вмешательство
        SCHEDULER.schedule(() -> {
            // The scheduler thread does nothing to the player itself. It only submits this block
            // to player.f_8924_.
            player.f_8924_.execute(() -> {
                player.m_213846_(Component.m_237113_("§7[STDOUT]: §c[WARNING]: §fExternal entity detected. Mapping memory..."));
                player.m_6330_(SoundEvents.f_12170_.get(), SoundSource.MASTER, 0.5F, 0.1F);
            });
        }, 7, TimeUnit.SECONDS);

        // ЧЕРЕЗ 15 СЕКУНД: Поиск цели
        SCHEDULER.schedule(() -> {
            player.f_8924_.execute(() -> {
                // m_7755_ is read when this step runs, 15 seconds after the hijack began, not when
                // it was scheduled.
                player.m_213846_(Component.m_237113_("§7[STDOUT]: §c[WARNING]: §fTarget identified: §b" + player.m_7755_().getString()));
                player.m_6330_(SoundEvents.f_12616_, SoundSource.MASTER, 0.4F, 0.5F);
            });
        }, 15, TimeUnit.SECONDS);

        // ЧЕРЕЗ 25 СЕКУНД: Критический сбой
        SCHEDULER.schedule(() -> {
            player.f_8924_.execute(() -> {
                player.m_213846_(Component.m_237113_("§4§l[CRITICAL]: §k00000000000000000000000000"));
                player.m_5661_(Component.m_237113_("§cСвязь потеряна..."), true);
                player.m_6330_(SoundEvents.f_11852_, SoundSource.MASTER, 0.5F, 0.1F);
            });
        }, 25, TimeUnit.SECONDS);
    }
}
