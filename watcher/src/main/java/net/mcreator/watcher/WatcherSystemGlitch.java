/*
 * Runs a per-player glitch sequence on the server side, and only while
 * WatcherGlobalConfig.IS_ACTIVE is set. The countdown lives in the player's persistent NBT under
 * GLITCH_TIMER, so each player has an independent sequence that survives as long as that data
 * does. While the value is not positive, each tick rolls 1 in 25000 to store 120. After that,
 * runGlitchSequence takes one step per tick and fires cues at fixed values.
 */
package net.mcreator.watcher;

import java.util.Random;

import net.minecraft.nbt.CompoundTag;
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
public class WatcherSystemGlitch {

    private static final Random RANDOM = new Random();
    private static final String GLITCH_TIMER = "tbs_glitch_timer";



    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // ПРОВЕРКА ФЛАГА (Включен ли Вотчер?)
        if (!WatcherGlobalConfig.IS_ACTIVE) return;
        // The START phase is skipped, and so is any level for which m_5776_ returns true. The
        // ServerPlayer cast below relies on this guard.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) return;
        ServerPlayer player = (ServerPlayer) event.player;
        CompoundTag data = player.getPersistentData();

        int timer = data.m_128451_(GLITCH_TIMER);
        if (timer <= 0) {
            // РЕДКИЙ ШАНС: 1 на 25.000 тиков
            if (RANDOM.nextInt(25000) == 0) {
                // Storing 120 starts nothing on this tick. The next tick reads 120, and
                // runGlitchSequence lowers it to 119, which fires the first cue.
                data.m_128405_(GLITCH_TIMER, 120);
            }
        } else {
            runGlitchSequence(player, data, timer);
        }
    }

    /**
     * Decrements and writes back before any comparison, so each cue fires exactly once per run.
     * The last call writes 0, which hands the player back to the chance roll in onPlayerTick.
     */
    private static void runGlitchSequence(ServerPlayer player, CompoundTag data, int timer) {
        timer--;
        data.m_128405_(GLITCH_TIMER, timer);

        // ИНИЦИАЛИЗАЦИЯ
        if (timer == 119) {
            player.m_6330_(SoundEvents.f_12214_.get(), SoundSource.MASTER, 1.0F, 2.0F);
            player.m_5661_(Component.m_237113_("§4[FATAL ERROR]: Memory corruption at 0x000F61"), false);
        }

        // ЧАСТЬ 1: ЗАГРУЗКА
        if (timer == 110) {
            player.m_5661_(Component.m_237113_("§4[SYSTEM]: Failed to read watcher.jar resources"), false);
            player.m_6330_(SoundEvents.f_12011_, SoundSource.MASTER, 0.5F, 0.1F);
        }

        // ЧАСТЬ 3: СИГНАЛ ТРЕВОГИ
        if (timer == 90) {
            player.m_6330_(SoundEvents.f_11913_, SoundSource.MASTER, 0.4F, 0.1F);
        }

        // ЧАСТЬ 4: ПРОГРЕСС БАР ЗАГРУЗКИ
        if (timer <= 80 && timer > 20 && timer % 20 == 0) {
            // The window plus the modulo admit only 80, 60 and 40, because 20 fails timer > 20.
            // The line shows 0%, 40% and 80%, in that order.
            int progress = (80 - timer) * 2; // Результат 0-80%
            player.m_5661_(Component.m_237113_("§0§lЗАГРУЗКА ДАННЫХ... " + progress + "%"), true);
            player.m_6330_(SoundEvents.f_12490_.get(), SoundSource.MASTER, 0.2F, 1.5F);
        }

        // ФИНАЛ
        if (timer == 10) {
            player.m_5661_(Component.m_237113_("§4[Watcher]: §fЯ нашел уязвимость."), false);
            player.m_6330_(SoundEvents.f_11852_, SoundSource.MASTER, 1.0F, 0.1F);
            // The effect lasts 40 ticks, which outlasts the remaining 10 steps of the countdown.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 40, 0, false, false));
        }
    }
}
