/*
 * Runs a per-player encounter on the server. Idle players count down a cooldown and roll a chance
 * that rises over time. During an encounter, a particle figure is drawn at a distance from the
 * player that shrinks by 0.02 blocks per tick. The encounter ends when its 200-tick timer runs
 * out, when the camera turns more than 60 degrees in one tick, or when the distance reaches 1.2,
 * which adds effects and a louder sound. All state lives in static in-memory maps keyed by player
 * UUID, and an entry in ACTIVE_TIMERS picks which branch a tick takes.
 */
package net.mcreator.threshold.events;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.mcreator.watcher.TheFinalRitual;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "watcher")
public class ThresholdSilhouetteEvent {

    /**
     * Shared by the start roll, the cooldown length and the particle jitter.
     */
    private static final Random RNG = new Random();
    private static final Map<UUID, Float> CURRENT_DIST = new HashMap<>();
    private static final Map<UUID, Integer> ACTIVE_TIMERS = new HashMap<>();
    private static final Map<UUID, Integer> COOLDOWNS = new HashMap<>();
    private static final Map<UUID, Integer> PITY_COUNTER = new HashMap<>();
    /**
     * Seeded when an encounter starts and refreshed on each active tick, so the first turn is
     * measured from the yaw at the start.
     */
    private static final Map<UUID, Float> LAST_YAW = new HashMap<>(); // Отслеживание поворота камеры

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer player)) return;
        if (!(player.m_9236_() instanceof ServerLevel level)) return;
        // While the flag is set the whole handler is skipped, so timers, cooldowns and pity all
        // stay frozen.
        if (TheFinalRitual.isFinalSceneActive) return;

        UUID uuid = player.m_20148_();

        if (ACTIVE_TIMERS.containsKey(uuid)) {
            int timer = ACTIVE_TIMERS.get(uuid);
            // The 7.0 fallback is only read if a timer exists without a distance, because the
            // start branch always stores 8.0.
            float dist = CURRENT_DIST.getOrDefault(uuid, 7.0f);


            float currentYaw = player.m_146908_();
            float lastYaw = LAST_YAW.getOrDefault(uuid, currentYaw);
            // Wraps the difference into the range -180..180 before taking abs, so crossing the
            // 0/360 seam counts the short way. For last 350 and current 10: -340 % 360 = -340,
            // plus 540 gives 200, 200 % 360 = 200, minus 180 gives 20 degrees.
            float deltaYaw = Math.abs(((currentYaw - lastYaw) % 360 + 540) % 360 - 180);
            LAST_YAW.put(uuid, currentYaw);

            // Если игрок резко повернул башку (более чем на 60 градусов за тик)
            if (deltaYaw > 60.0f) {
                // Ends the encounter without effects. The cooldown set when it started still
                // applies, so it cannot restart at once.
                triggerDisappear(player, level, uuid, false);
                return;
            }

            if (timer > 0) {
                // Приближение
                dist -= 0.02f;
                CURRENT_DIST.put(uuid, dist);

                // The figure is drawn at the new distance before the timer is decremented.
                spawnSilhouette(player, level, dist);
                ACTIVE_TIMERS.put(uuid, timer - 1);

                // Сигнал тревоги на близкой дистанции
                if (dist <= 1.2f) {
                    // triggerDisappear clears the timer and distance, and the return skips the
                    // ambient-sound check.
                    triggerDisappear(player, level, uuid, true);
                    return;
                }

                // Жутковатый эмбиент если близко подошла
                if (timer % 30 == 0 && dist < 4.0f) {
                    level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12404_, SoundSource.PLAYERS, 0.3f, 0.1f);
                }
            } else {
                // Время вышло — ушел сам
                ACTIVE_TIMERS.remove(uuid);
                CURRENT_DIST.remove(uuid);
            }
            return;
        }

        // --- ЛОГИКА СПАВНА (Очень редко) ---
        int cd = COOLDOWNS.getOrDefault(uuid, 0);
        // While the cooldown is positive, it drops by one per tick and no roll happens, so pity
        // does not grow either.
        if (cd > 0) { COOLDOWNS.put(uuid, cd - 1); return; }

        int pity = PITY_COUNTER.getOrDefault(uuid, 0) + 1;
        PITY_COUNTER.put(uuid, pity);

        // Шанс примерно 1 раз в 10 минут
        if (RNG.nextInt(12000) < (1 + (pity / 300))) {
            ACTIVE_TIMERS.put(uuid, 200);
            CURRENT_DIST.put(uuid, 8.0f);
            // The cooldown is 2400 to 5999 ticks. It only counts down after the encounter ends,
            // because the active branch returns first.
            COOLDOWNS.put(uuid, 2400 + RNG.nextInt(3600));
            PITY_COUNTER.put(uuid, 0);
            LAST_YAW.put(uuid, player.m_146908_());
        }
    }

    /**
     * Removes the encounter state. attacked=true applies a 30-tick and a 100-tick effect and a
     * louder sound, while false plays a quieter, higher-pitched sound. Both cases burst 30
     * particles around the player's body height.
     */
    private static void triggerDisappear(ServerPlayer player, ServerLevel level, UUID uuid, boolean attacked) {
        ACTIVE_TIMERS.remove(uuid);
        CURRENT_DIST.remove(uuid);

        if (attacked) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 30, 0));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 100, 0));
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12616_, SoundSource.PLAYERS, 1.0f, 0.5f);
        } else {
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11937_, SoundSource.PLAYERS, 0.5f, 1.5f);
        }

        level.m_8767_(ParticleTypes.f_123765_, player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(), 30, 0.3, 0.8, 0.3, 0.1);
    }

    private static void spawnSilhouette(ServerPlayer player, ServerLevel level, float dist) {
        // The 180-degree turn puts the point on the side opposite the one the same -sin/+cos
        // offset gives for the raw yaw, at dist blocks horizontally.
        float yawRad = (float) Math.toRadians(player.m_146908_() + 180);
        double sx = player.m_20185_() - Math.sin(yawRad) * dist;
        double sz = player.m_20189_() + Math.cos(yawRad) * dist;
        double sy = player.m_20186_();

        // The head uses 5 particles centred 1.7 up. The body uses 12, centred 0.9 up and spread
        // over 0.8 in height, so it covers roughly 0.5 to 1.3.
        renderBodyPart(level, sx, sy + 1.7, sz, 0.3, 0.3, 5); // Голова
        renderBodyPart(level, sx, sy + 0.9, sz, 0.4, 0.8, 12); // Тело
    }

    /**
     * Each particle is sent singly with zero spread, and its position is jittered uniformly within
     * half the width and half the height of the centre.
     */
    private static void renderBodyPart(ServerLevel level, double x, double y, double z, double width, double height, int count) {
        for (int i = 0; i < count; i++) {
            level.m_8767_(ParticleTypes.f_123765_,
                    x + (RNG.nextDouble() - 0.5) * width,
                    y + (RNG.nextDouble() - 0.5) * height,
                    z + (RNG.nextDouble() - 0.5) * width,
                    1, 0, 0, 0, 0.01);
        }
    }
}
