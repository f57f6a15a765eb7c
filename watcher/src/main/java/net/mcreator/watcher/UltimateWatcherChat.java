/*
 * Makes the client react to its own outgoing chat and to the passage of time with delayed, styled
 * messages, sounds and effects. For chat, the lowercased text is handed to a background thread
 * that waits, then checks four keyword groups in a fixed order and answers only the first that
 * matches. The client tick handler counts down the shared randomChatTimer and whispers a random
 * line each time it runs out. Every visible result is queued through execute onto the client
 * thread, where the player is re-read and null-checked, so the background thread never touches the
 * player directly.
 */
package net.mcreator.watcher;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientChatEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class UltimateWatcherChat {
    private static final Random RANDOM = new Random();
    /**
     * Starts in the range 12000 to 23999 ticks, which is about 10 to 20 minutes at 20 ticks per
     * second.
     */
    private static int randomChatTimer = 12000 + RANDOM.nextInt(12000);

    @SubscribeEvent
    public static void onPlayerChat(ClientChatEvent event) {
        // Lowercased once so every keyword check below is case-insensitive; the event itself is
        // left untouched, so the message is still sent.
        String msg = event.getMessage().toLowerCase();
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;

        // The waiting happens on a new thread so the sleeps never stall the client thread.
        new Thread(() -> {
            try {
                // Delay is 1200 to 2699 ms.
                Thread.sleep(1200 + RANDOM.nextInt(1500));

                // matches must cover the whole string, hence the leading and trailing .*; because
                // this branch comes first, a message holding both an insult and a greeting only
                // gets the insult response.
                if (msg.matches(".*(лох|чмо|сука|бля|хуй|пидор|гандон|урод|дебил|даун|еблан|тварь|мразь|пизд).*")) {
                    sendWatcherMessage("Оскорбления не сотрут 000.jar из твоей системы.");
                    // Gives the queued warning time to appear before the punishment is queued.
                    Thread.sleep(800);
                    // The player is read again because it may have become null during the sleeps.
                    LocalPlayer current = mc.f_91074_;
                    if (current == null) return;
                    String playerName = current.m_36316_().getName().toUpperCase();
                    punishPlayer(mc, "§4СЛЕДИ ЗА ЯЗЫКОМ, " + playerName);
                } 
                else if (msg.contains("дарова") || msg.contains("привет") || msg.contains("хай") || msg.matches("(?U).*\\bку\\b.*")) {
                    sendWatcherWhisper("Твоё 'привет' ничего не изменит. Я уже здесь.");
                } 
                else if (msg.contains("ии") || msg.contains("бот") || msg.contains("скрипт")) {
                    sendWatcherMessage("Я не программа. Я — последствие твоего любопытства.");
                }
                else if (msg.contains("удали") || msg.contains("выключи") || msg.contains("как убрать")) {
                    sendWatcherMessage("Файл заблокирован процессом 'WATCHER.EXE'. Доступ запрещен.");
                }
            } catch (Exception ignored) {}
        }).start();
    }

    @SubscribeEvent
    public static void onTick(TickEvent.ClientTickEvent event) {
        // Filtering to END makes the countdown advance once per tick, not twice.
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;

        // The countdown stops while there is no player, because of the early return above. A timer
        // of 12000 reaches 0 after 12000 ticks and fires on the next tick.
        if (randomChatTimer > 0) {
            randomChatTimer--;
        } else {
            sendRandomCreepyMessage(mc);
            // Re-rolled after every message, so the gaps vary.
            randomChatTimer = 12000 + RANDOM.nextInt(12000);
        }
    }

    private static void sendRandomCreepyMessage(Minecraft mc) {
        String[] lines = {
                "Ты думаешь, стены в твоем доме надежные?",
                "Я слышу, как щелкает твое реле в системнике. Ему больно.",
                "000.jar — это не мод. Это окно. И я в него смотрю.",
                "Почему ты не закрыл вкладку в браузере?",
                "Твой ник скоро сменится на мой.",
                "В твоем мире стало на одну сущность больше."
        };
        // Picks one of the six lines with equal chance.
        sendWatcherWhisper(lines[RANDOM.nextInt(lines.length)]);
    }

    private static void punishPlayer(Minecraft mc, String alert) {
        // Runs on the client thread. The effects last 100, 160 and 100 ticks at amplifiers 1, 1
        // and 4, and the alert is passed to m_5661_ with the flag true.
        mc.execute(() -> {
            LocalPlayer player = mc.f_91074_;
            if (player == null) return;
            // Локальный звук в позиции игрока
            player.m_9236_().m_7785_(player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12090_, SoundSource.AMBIENT, 1.5F, 0.5F, false);
            player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100, 1));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 160, 1));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 4));
            player.m_5661_(Component.m_237113_(alert), true);
        });
    }

    /**
     * Differs from sendWatcherWhisper only in the grey [?] prefix, passing false to m_5661_, and a
     * sound pitch of 0.1 instead of 0.5.
     */
    private static void sendWatcherMessage(String text) {
        Minecraft.m_91087_().execute(() -> {
            LocalPlayer player = Minecraft.m_91087_().f_91074_;
            if (player != null) {
                player.m_5661_(Component.m_237113_("§8[?] §4" + text), false);
                playScarySound(player, 0.1F);
            }
        });
    }

    private static void sendWatcherWhisper(String text) {
        Minecraft.m_91087_().execute(() -> {
            LocalPlayer player = Minecraft.m_91087_().f_91074_;
            if (player != null) {
                player.m_5661_(Component.m_237113_("§8§o" + text), true);
                playScarySound(player, 0.5F);
            }
        });
    }

    /**
     * Plays at the player's own coordinates at volume 0.4, so only the pitch changes between
     * callers.
     */
    private static void playScarySound(Player player, float pitch) {
        player.m_9236_().m_7785_(player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11850_, SoundSource.AMBIENT, 0.4F, pitch, false);
    }
}
