/*
 * Client-side three-step sequence driven by one static countdown. Each time phaseTimer reaches
 * zero while a player and level exist, executeNextPhase advances currentPhase and runs that step.
 * Steps one and two post fake system chat lines with a sound and set a new delay. Step three runs
 * triggerSystemPanic, which queues work with mc.execute and then starts a background thread that
 * sleeps and hands each later message back through mc.execute. The state is static and so persists
 * across worlds in one session.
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
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class SystemDeception {
    private static final Random RANDOM = new Random();
    /**
     * The first phase fires after 9600 to 14399 ticks.
     */
    private static int phaseTimer = 9600 + RANDOM.nextInt(4800); // 8-12 минут до первой атаки на рассудок
    private static int currentPhase = 0;

    @SubscribeEvent
    public static void onTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        if (phaseTimer > 0) {
            phaseTimer--;
        } else {
            // Each case sets a new positive timer, so the phase advances once per expiry.
            executeNextPhase(mc);
        }
    }

    private static void executeNextPhase(Minecraft mc) {
        currentPhase++;

        // After phase 3 the timer is 999999 ticks, about 13.9 hours at 20 ticks per second; should
        // it expire, currentPhase becomes 4 and no case matches.
        switch (currentPhase) {
            case 1:
                // Фальшивое сообщение о зависшем процессе
                mc.f_91073_.m_7785_(mc.f_91074_.m_20185_(), mc.f_91074_.m_20186_(), mc.f_91074_.m_20189_(), SoundEvents.f_12170_.get(), SoundSource.MASTER, 1.0f, 0.5f, false);
                mc.f_91074_.m_5661_(Component.m_237113_("§7[System] §fBackground process '000.jar' is not responding."), false);
                // 3600 to 5999 ticks.
                phaseTimer = 3600 + RANDOM.nextInt(2400); // Следующая фаза через 3-5 мин
                break;

            case 2:
                // Фальшивое предупреждение о чужом байткоде
                mc.f_91074_.m_5661_(Component.m_237113_("§c[Warning] §fUnknown bytecode detected in Java Virtual Machine."), false);
                mc.f_91073_.m_7785_(mc.f_91074_.m_20185_(), mc.f_91074_.m_20186_(), mc.f_91074_.m_20189_(), SoundEvents.f_11668_, SoundSource.MASTER, 0.5f, 0.1f, false);
                // 4800 to 7199 ticks.
                phaseTimer = 4800 + RANDOM.nextInt(2400); // Готовимся к финалу
                break;

            case 3:
                // Финальный взлом доступа к диску
                triggerSystemPanic(mc);
                phaseTimer = 999999; // Событие больше не повторяется
                break;
        }
    }

    private static void triggerSystemPanic(Minecraft mc) {
        // Schedules the body on the client's main thread through mc.execute instead of running it
        // inline.
        mc.execute(() -> {
            LocalPlayer player = mc.f_91074_;
            // 1. Сразу пугаем звуком
            player.m_9236_().m_7785_(player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_12616_, SoundSource.MASTER, 1.0f, 0.1f, false);

            // 2. Первое сообщение
            player.m_5661_(Component.m_237113_("§4[CRITICAL]: Trojan.Watcher.Bytecode has bypassed the firewall."), false);

            // 3. Мандраж - эффекты
            player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 1));
            // Both effects use amplifier 1, lasting 60 and 100 ticks.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 100, 1));

            // 4. Эмуляция вмешательства (через небольшие паузы)
            new Thread(() -> {
                try {
                    Thread.sleep(2000);
                    mc.execute(() -> {
                        player.m_5661_(Component.m_237113_("§c[SYSTEM]: Injecting bytecode into C:/Windows/System32..."), false);
                        player.m_9236_().m_7785_(player.m_20185_(), player.m_20186_(), player.m_20189_(),
                                SoundEvents.f_12012_, SoundSource.MASTER, 0.5f, 0.1f, false);
                    });

                    Thread.sleep(1500);
                    mc.execute(() -> {
                        player.m_5661_(Component.m_237113_("§0§k||||||||||||||||||||||||||||||||||||||||||||"), false);
                        player.m_5661_(Component.m_237113_("§4[SYSTEM]: ACCESS TO LOCAL DISK (C:) GRANTED."), false);
                        player.m_5661_(Component.m_237113_("§0§k||||||||||||||||||||||||||||||||||||||||||||"), false);
                        player.m_9236_().m_7785_(player.m_20185_(), player.m_20186_(), player.m_20189_(),
                                SoundEvents.f_11894_, SoundSource.MASTER, 0.7f, 0.1f, false);
                    });
                } catch (Exception ignored) {}
            }).start();
        });
    }
}
