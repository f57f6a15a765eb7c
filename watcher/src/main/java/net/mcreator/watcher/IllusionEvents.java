/*
 * Runs two random scares per player from the server-side end phase of each player tick. Each scare
 * has its own tick counter, stored per UUID in a static map. Once a counter passes its threshold,
 * each tick rolls a chance that grows with that counter; a hit fires the scare and resets only
 * that counter. One scare spawns a short-lived armor stand wearing the player's armor, which
 * WatcherMod.queueServerWork removes 15 ticks later. The other plays particles and a sound, sends
 * a chat line and applies two brief effects. While TheFinalRitual.isFinalSceneActive is true
 * nothing runs, so both counters stay frozen.
 */
package net.mcreator.watcher;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class IllusionEvents {
    /**
     * Ticks since the last mirror image, per player UUID. This class only ever puts entries and
     * never removes them, so a count survives a logout while the class stays loaded.
     */
    private static final Map<UUID, Integer> mirrorTicks = new HashMap<>();
    private static final Map<UUID, Integer> healTicks = new HashMap<>();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END && event.player.m_9236_() instanceof ServerLevel world) {
            // Returning before the increments also stops both counters from advancing during the
            // final scene.
            if (TheFinalRitual.isFinalSceneActive) return;

            Player player = event.player;
            UUID uuid = player.m_20148_();
            int mTick = mirrorTicks.getOrDefault(uuid, 0) + 1;
            int hTick = healTicks.getOrDefault(uuid, 0) + 1;

            // Both counts are stored before the rolls, so a failed roll keeps the growth for the
            // next tick.
            mirrorTicks.put(uuid, mTick);
            healTicks.put(uuid, hTick);

            // The roll bound rises by one every 1200 ticks. At mTick 2401 it is 1 + 2 = 3, so the
            // chance is 3 in 15000 per tick; at 6000 it is 6 in 15000.
            if (mTick > 2400 && world.f_46441_.m_188503_(15000) < 1 + mTick / 1200) {
                spawnMirrorImage(world, player);
                mirrorTicks.put(uuid, 0);
            }
            // At hTick 4801 the bound is 1 + 3 = 4, a chance of 4 in 20000 per tick. The bound
            // grows by one every 1500 ticks after that.
            if (hTick > 4800 && world.f_46441_.m_188503_(20000) < 1 + hTick / 1500) {
                triggerFakeHeal(world, player);
                healTicks.put(uuid, 0);
            }
        }
    }

    private static void spawnMirrorImage(ServerLevel world, Player player) {
        Vec3 lookVec = player.m_20154_();

        // Спавним в 5 метрах позади + небольшой случайный разброс по X/Z
        Vec3 spawnPos = player.m_20182_().m_82549_(lookVec.m_82490_(-5.0))
                .m_82520_(world.f_46441_.m_188503_(14) - 7, 0, world.f_46441_.m_188503_(14) - 7);

        // Each random term is 0..13 minus 7, so the stand is shifted a whole number from -7 to 6
        // on X and Z independently. It can therefore land well beside the point behind the player.
        ArmorStand stand = new ArmorStand(world, spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);

        // Only the four armor slots are copied, so held items never appear on the stand.
        stand.m_8061_(EquipmentSlot.HEAD, player.m_6844_(EquipmentSlot.HEAD));
        stand.m_8061_(EquipmentSlot.CHEST, player.m_6844_(EquipmentSlot.CHEST));
        stand.m_8061_(EquipmentSlot.LEGS, player.m_6844_(EquipmentSlot.LEGS));
        stand.m_8061_(EquipmentSlot.FEET, player.m_6844_(EquipmentSlot.FEET));

        stand.m_6842_(false);
        stand.m_20331_(true);
        stand.m_20242_(true);

        // Мираж развёрнут в сторону, противоположную взгляду игрока
        stand.m_146922_(player.m_146908_() + 180.0F);
        stand.m_5616_(player.m_146908_() + 180.0F);

        world.m_7967_(stand);

        // Исчезает через 0.75 секунды (15 тиков)
        WatcherMod.queueServerWork(15, () -> {
            // If the stand is already gone within the 15 ticks, the particles and sound are
            // skipped.
            if (stand.m_6084_()) {
                world.m_8767_(ParticleTypes.f_123765_, stand.m_20185_(), stand.m_20186_() + 1, stand.m_20189_(), 10, 0.2, 0.5, 0.2, 0.05);
                stand.m_146870_();
                // The sound uses the stand's last coordinates, which can still be read after it
                // has been removed.
                world.m_6263_(null, stand.m_20185_(), stand.m_20186_(), stand.m_20189_(), SoundEvents.f_215762_, SoundSource.PLAYERS, 0.8f, 1.5f);
            }
        });
    }

    private static void triggerFakeHeal(ServerLevel world, Player player) {
        world.m_8767_(ParticleTypes.f_123750_, player.m_20185_(), player.m_20186_() + 1.5, player.m_20189_(), 5, 0.3, 0.3, 0.3, 0.1);
        world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11871_, SoundSource.PLAYERS, 0.5f, 0.5f);

        player.m_5661_(Component.m_237113_("§2[SYSTEM]: §fКритическая ошибка буфера регенерации."), false);

        // Durations are in ticks: 120 is 6 seconds at 20 ticks per second, and the second effect
        // lasts 1 second.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 120, 0));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 20, 0));
    }
}
