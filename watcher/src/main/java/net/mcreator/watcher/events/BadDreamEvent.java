/*
 * Runs a scripted nightmare for server players, with state kept in each player's persistent data
 * under insomnia_level, bad_dream_active and bad_dream_timer. onPlayerSleep rolls the chance. A
 * success arms the dream and resets insomnia, while a failure raises insomnia so the next roll is
 * likelier. While the dream is armed, onPlayerTick counts ticks. It plays sounds at 40 and 80,
 * applies the wake-up, effects and chat warning at 110, and clears everything with a closing
 * message at 200.
 */
package net.mcreator.watcher.events;

import java.util.Random;

import net.mcreator.watcher.TheFinalRitual;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "watcher")
public class BadDreamEvent {

    private static final Random RANDOM = new Random();

    @SubscribeEvent
    public static void onPlayerSleep(PlayerSleepInBedEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            if (TheFinalRitual.isFinalSceneActive) return; // Нельзя спать если мир умирает

            CompoundTag data = player.getPersistentData();
            int insomnia = data.m_128451_("insomnia_level");

            // The chance is 5 percent plus 10 per failed night: insomnia 0 gives 5, 3 gives 35 and
            // 9 gives 95. From 10 onward the threshold of 105 exceeds every value nextInt(100) can
            // return, so the dream always starts.
            if (RANDOM.nextInt(100) < (5 + insomnia * 10)) {
                data.m_128379_("bad_dream_active", true);
                data.m_128405_("insomnia_level", 0);
                
                // Звук начала кошмара
                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), 
                    net.minecraft.sounds.SoundEvents.f_215764_, net.minecraft.sounds.SoundSource.PLAYERS, 0.5f, 0.1f);
            } else {
                data.m_128405_("insomnia_level", insomnia + 1);
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END && event.player instanceof ServerPlayer player) {
            CompoundTag data = player.getPersistentData();
            if (data.m_128471_("bad_dream_active")) {
                // Stages compare the value read before the increment, so each one fires on exactly
                // one tick.
                int timer = data.m_128451_("bad_dream_timer");
                data.m_128405_("bad_dream_timer", timer + 1);

                // 1. Звук через 2 секунды
                if (timer == 40) {
                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), 
                        net.minecraft.sounds.SoundEvents.f_12638_, net.minecraft.sounds.SoundSource.PLAYERS, 0.8f, 0.5f);
                }

                // 2. Звук через 4 секунды
                if (timer == 80) {
                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), 
                        net.minecraft.sounds.SoundEvents.f_12601_, net.minecraft.sounds.SoundSource.PLAYERS, 1.0f, 0.1f);
                }

                // 3. СОБЫТИЕ НА 5.5-Й СЕКУНДЕ
                if (timer == 110) {
                    // Проснуться
                    player.m_5796_(); 
                    
                    // Слепота, тошнота и замедление
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100, 0, false, false));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 160, 0, false, false));
                    // Durations are in ticks, so 100 is 5 seconds and 160 is 8. Amplifier 3 is the
                    // fourth level of the effect.
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 3, false, false));

                    // Тихий звук
                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), 
                        net.minecraft.sounds.SoundEvents.f_11850_, net.minecraft.sounds.SoundSource.PLAYERS, 0.4f, 0.1f);

                    // Сообщение в чат
                    player.m_213846_(Component.m_237113_("§c§l[!] §fПРОБУЖДЕНИЕ ПРЕРВАНО: ОБЪЕКТ ОБНАРУЖЕН РЯДОМ С ВАМИ."));
                }

                // The timer is reset to 0 with the flag, so the next armed dream starts counting
                // from zero. With the flag false, this handler stops counting.
                if (timer >= 200) {
                    data.m_128379_("bad_dream_active", false);
                    data.m_128405_("bad_dream_timer", 0);
                    // Сообщение спустя 10 секунд
                    player.m_213846_(Component.m_237113_("§8[SYSTEM]: §7Сенсоры стабильны. В комнате никого нет. §kНаверное."));
                }
            }
        }
    }
}
