/*
 * Stages one fake player join, two chat lines and a leave, broadcast to everyone on the server.
 * The whole scene is tied to a single player. State lives in static fields, so the scene can start
 * at most once while the class is loaded, whichever player triggers it. Its steps advance on
 * internalTimer, which counts only that player's ticks.
 */
package net.mcreator.watcher;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class NanoJoinEvent {

    /**
     * Set on trigger and never cleared, so later ticks can never start the scene again.
     */
    private static boolean hasHappened = false;
    private static int eventStep = -1; // -1: ожидание, 0: вошел, 1: реплика, 2: ушел
    private static int internalTimer = 0;
    /**
     * Only this UUID's ticks advance the scene. If that player stops ticking, the scene holds at
     * its current step.
     */
    private static UUID scenePlayer;

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) return;

        ServerPlayer player = (ServerPlayer) event.player;

        // 1. Суперредкий запуск (вероятность ~0.05% за тик после 2 минут в мире)
        if (!hasHappened && player.f_19797_ > 2400) {
            // At 0.0005 per tick, the expected wait is about 2000 ticks, roughly 100 seconds at 20
            // ticks per second.
            if (Math.random() < 0.0005) {
                hasHappened = true;
                eventStep = 0;
                internalTimer = 0;
                scenePlayer = player.m_20148_();
            }
        }

        if (eventStep == -1 || !player.m_20148_().equals(scenePlayer)) return;

        // On the trigger tick this already makes the timer 1, so the join line goes out on that
        // same tick.
        internalTimer++;

        // СЦЕНАРИЙ
        if (eventStep == 0 && internalTimer == 1) {
            broadcast(player, "§eNano joined the game");
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11871_, SoundSource.MASTER, 0.5f, 1.0f);
        } else if (eventStep == 0 && internalTimer >= 60) {
            broadcast(player, "<Nano> ебать");
            eventStep = 1;
            internalTimer = 0;
        } else if (eventStep == 1 && internalTimer >= 60) {
            broadcast(player, "<Nano> Не та дверь");
            eventStep = 2;
            internalTimer = 0;
        } else if (eventStep == 2 && internalTimer >= 40) {
            broadcast(player, "§eNano left the game");
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_12626_, SoundSource.MASTER, 0.8f, 0.8f);
            // Returning to -1 stops the scene; hasHappened stays true.
            eventStep = -1; // Завершаем
        }
    }

    private static void broadcast(ServerPlayer player, String text) {
        // Without a server, the message is silently dropped.
        if (player.m_20194_() != null) {
            player.m_20194_().m_6846_().m_240416_(Component.m_237113_(text), false);
        }
    }
}
