/*
 * Plays time-based ambient events for the players in each server level, keyed to that level's
 * total time. On the END phase of a server level tick it advances a shared counter, but only for
 * the level equal to Level.f_46428_. When the counter is a multiple of 200, every player in the
 * ticking level goes through handleEvolutionForPlayer. That method compares the time against three
 * thresholds to choose quiet sounds, animals turning toward the player, or a rare message with an
 * effect. accelerateEvolution moves the counter, which changes which ticks pass the 200 check but
 * never the thresholds.
 */
package net.mcreator.watcher;

import java.util.List;
import java.util.Random;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class WatcherEvolutionSystem {
    private static final Random RANDOM = new Random();
    /**
     * Shared by all levels, and changed only by the one counted level and by accelerateEvolution.
     */
    private static int evolutionTickCounter = 0;

    // Настройки времени (в тиках: 1200 тиков = 1 минута)
    private static final int STAGE_1_THRESHOLD = 12000;  // 10 минут
    private static final int STAGE_2_THRESHOLD = 48000;  // 40 минут
    private static final int STAGE_3_THRESHOLD = 120000; // 100 минут

    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END || !(event.level instanceof ServerLevel world)) return;
        
        // The modulo test below runs for every level, so while the counter rests on a multiple of
        // 200, including 0 at the start, levels other than the counted one pass it on each of
        // their ticks.
        if (world.m_46472_() == net.minecraft.world.level.Level.f_46428_) evolutionTickCounter++;
        if (evolutionTickCounter % 200 != 0) return; // Раз в 10 секунд

        // The thresholds are compared against this level time, not against the counter.
        long totalWorldTime = world.m_46467_();

        for (ServerPlayer player : world.m_6907_()) {
            handleEvolutionForPlayer(player, world, totalWorldTime);
        }
    }

    private static void handleEvolutionForPlayer(ServerPlayer player, ServerLevel world, long time) {
        // --- СТАДИЯ 1: ЗВУКОВЫЕ ШОРОХИ (10 - 40 МИНУТ) ---
        if (time > STAGE_1_THRESHOLD && time < STAGE_2_THRESHOLD) {
            // One chance in 50 on each qualifying call.
            if (RANDOM.nextInt(50) == 0) {
                // nextInt(10) - 5 gives offsets from -5 to 4 on each horizontal axis, so the
                // spread leans to the negative side.
                world.m_6263_(null, player.m_20185_() + (RANDOM.nextInt(10) - 5), player.m_20186_(), player.m_20189_() + (RANDOM.nextInt(10) - 5),
                        SoundEvents.f_11899_, SoundSource.AMBIENT, 0.2f, 0.1f);
            }
        }

        // --- СТАДИЯ 2: ЖИВОТНЫЕ СМОТРЯТ НА ИГРОКА (40+ МИНУТ) ---
        if (time > STAGE_2_THRESHOLD) {
            List<Animal> animals = world.m_45976_(Animal.class, new AABB(player.m_20183_()).m_82400_(20.0));
            for (Animal animal : animals) {
                // Each animal has 1 in 100 to turn toward the player, and a selected one a further
                // 1 in 10 to make the sound, which comes to about 1 in 1000 per animal per call.
                if (RANDOM.nextInt(100) == 0) {
                    animal.m_21563_().m_24960_(player, 30.0f, 30.0f);
                    if (RANDOM.nextInt(10) == 0) world.m_5594_(null, animal.m_20183_(), SoundEvents.f_12616_, SoundSource.NEUTRAL, 0.5f, 0.1f);
                }
            }
        }

        // --- СТАДИЯ 3: АТАКИ НА ИНТЕРФЕЙС (100+ МИНУТ) ---
        if (time > STAGE_3_THRESHOLD && RANDOM.nextInt(500) == 0) {
            player.m_5661_(Component.m_237113_("§4[Watcher]: Система нестабильна. Файл 000 поврежден."), true);
            player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100, 0));
            world.m_5594_(null, player.m_20183_(), SoundEvents.f_12563_, SoundSource.HOSTILE, 0.3f, 0.1f);
        }
    }

    // Прямое ускорение эволюции
    public static void accelerateEvolution(int bonusTicks) {
        // The bonus also shifts where the multiples of 200 fall: adding 50 at 400 gives 450, so
        // the next passing value is 600, 150 counted ticks later.
        evolutionTickCounter += bonusTicks;
    }
}
