/*
 * Server chat handler that cancels every chat message and answers the sender with canned lines
 * chosen by keyword matches on the lower-cased text. Replies are queued as PendingMessage entries,
 * each with its own delay. onServerTick counts every entry down at the END phase of each server
 * tick. When an entry reaches zero or below, it sends the line to its player with a sound and
 * drops it. A profanity match also runs punishPlayerHard and a "where are you" match runs
 * triggerScareEffect; both hand their work to player.f_8924_.execute.
 */
package net.mcreator.watcher;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Random;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ChatInterceptionEvent {
    private static final Random random = new Random();
    /**
     * Shared FIFO of pending replies; entries from different players and chains sit side by side,
     * and each counts down on its own timer.
     */
    private static final Queue<PendingMessage> messageQueue = new LinkedList<>();

    @SubscribeEvent
    public static void onChat(ServerChatEvent event) {
        ServerPlayer player = event.getPlayer();
        String msg = event.getRawText().toLowerCase();

        // Cancelling comes before any branch, so no player's message goes through, whichever reply
        // follows.
        event.setCanceled(true);

        // String.matches must cover the whole text, so the leading and trailing .* let a listed
        // word appear anywhere. This test runs first and returns, so it wins over the keyword
        // branches below.
        if (msg.matches(".*(fuck|хуй|пидор|сука|блять|fucker|asshole|shit|гандон|уебок|заебал|мразь).*")) {
            queueChain(player, new String[] {
                    "§4[т0]: ТЫ ОШИБСЯ ВЫБОРОМ СЛОВ.",
                    "§4[т0]: ЭТО БЫЛА ТВОЯ ВИНА.",
                    "§4[т0]: СМОТРИ МНЕ В ГЛАЗА."
            }, 25);
            punishPlayerHard(player);
            return;
        }

        // The branches are tested in order, so a message holding several keywords gets only the
        // first matching reply.
        if (msg.contains("где ты") || msg.contains("ты где")) {
            queueChain(player, new String[] {
                    "§4[т0]: Я прямо за тобой.",
                    "§4[т0]: Не оборачивайся."
            }, 40);
            triggerScareEffect(player);
        } else if (msg.contains("видишь") || msg.contains("see me")) {
            queueChain(player, new String[] {
                    "§4[т0]: Я тебя вижу.",
                    "§4[т0]: Всегда видел, " + System.getProperty("user.name")
            }, 30);
        } else if (msg.contains("привет") || msg.contains("hello")) {
            queueChain(player, new String[] {
                    "§4[т0]: Привет из пустоты.",
                    "§4[т0]: 000"
            }, 45);
        } else {
            // The fallback reply embeds only the message length; for example, "ok" yields 2.
            queueChain(player, new String[] { "§4[т0]: §k00000§r... " + msg.length() + " ...§k00000" }, 60);
        }
    }

    private static void punishPlayerHard(ServerPlayer player) {
        player.f_8924_.execute(() -> {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 400, 0));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 400, 0));
            player.m_146917_(200);
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11850_, SoundSource.MASTER, 2.0F, 0.1F);
            // The BlackHUDEvent call runs only when m_7779_ is true for the player's m_36316_, and
            // DistExecutor skips it when the running distribution is not CLIENT.
            if (player.f_8924_.m_7779_(player.m_36316_())) // только на экране самого игрока (хоста)
                DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> BlackHUDEvent.trigger()); // --- ВЫЗОВ ЧЕРНОГО ХУДА ---
        });
    }

    private static void triggerScareEffect(ServerPlayer player) {
        player.f_8924_.execute(() -> {
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_12090_, SoundSource.MASTER, 1.0F, 0.2F);
        });
    }

    private static void queueChain(ServerPlayer player, String[] lines, int intervalTicks) {
        for (int i = 0; i < lines.length; i++) {
            // The delay is index × interval, so the first line has timer 0. Three lines at
            // interval 25 get 0, 25 and 50 and are sent on ticks 1, 25 and 50.
            messageQueue.add(new PendingMessage(player, lines[i], i * intervalTicks));
        }
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END)
            return;

        Iterator<PendingMessage> it = messageQueue.iterator();
        while (it.hasNext()) {
            PendingMessage pm = it.next();
            // Because the decrement comes before the test, a timer t fires on tick max(t, 1).
            pm.timer--;
            if (pm.timer <= 0) {
                pm.player.m_5661_(Component.m_237113_(pm.text), false);

                pm.player.m_9236_().m_6263_(null, pm.player.m_20185_(), pm.player.m_20186_(), pm.player.m_20189_(),
                        SoundEvents.f_12490_.get(), SoundSource.MASTER, 0.4F, 0.5F);

                // Removing through the iterator keeps the loop valid while the sent entry is
                // dropped.
                it.remove();
            }
        }
    }

    private static class PendingMessage {
        ServerPlayer player;
        String text;
        int timer;

        PendingMessage(ServerPlayer p, String t, int delay) {
            this.player = p;
            this.text = t;
            this.timer = delay;
        }
    }
}
