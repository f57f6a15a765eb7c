/*
 * Fires a rare, staged lightning scare near one player on the server. All players share one static
 * cooldown. While the cooldown is positive, only the tick of the player at index 0 of
 * m_6846_().m_11314_() lowers it, so it falls by one per server tick no matter how many players
 * are online. At 0, every player's tick rolls 1 in 4000 when m_46470_() holds for their level and
 * 1 in 20000 otherwise. The first hit runs executeEpicScare and resets the cooldown, and the scare
 * carries on at 2 and 3.5 seconds.
 */
package net.mcreator.watcher;

import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class WatcherThunderEvent {

    private static final Random RANDOM = new Random();
    /**
     * One daemon thread times both delayed steps, so step 2 always runs before step 3, and the
     * thread doesn't hold the JVM open.
     */
    private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor(r -> { Thread t = new Thread(r); t.setDaemon(true); return t; });
    /**
     * Held in memory only, so it goes back to 48000 whenever the class is loaded again.
     */
    private static int globalCooldown = 48000;

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) return;
        ServerPlayer player = (ServerPlayer) event.player;

        if (globalCooldown > 0) {
            // A reference comparison. Every other player's tick returns without touching the
            // counter, which stops it from falling once per player.
            if (player == player.f_8924_.m_6846_().m_11314_().get(0)) globalCooldown--;
            return;
        }

        int chance = player.m_9236_().m_46470_() ? 4000 : 20000;

        if (RANDOM.nextInt(chance) == 0) {
            executeEpicScare(player);
            // Because the cooldown is shared, one player's hit blocks the event for everyone for
            // the next 48000 ticks.
            globalCooldown = 48000;
        }
    }

    public static void executeEpicScare(ServerPlayer player) {
        ServerLevel world = (ServerLevel) player.m_9236_();
        BlockPos playerPos = player.m_20183_();

        // ШАГ 1: МОЛНИЯ
        LightningBolt lightning = EntityType.f_20465_.m_20615_(world);
        // The null check lets the rest of the scare go ahead even when no bolt is created.
        if (lightning != null) {
            lightning.m_20219_(Vec3.m_82539_(playerPos.m_5484_(player.m_6350_(), 3)));
            lightning.m_20874_(true);
            world.m_7967_(lightning);
        }
        player.m_213846_(Component.m_237113_("§c[System.IO.Error]: §fFailed to write sector 0x882B"));
        player.m_213846_(Component.m_237113_("§4[CRITICAL]: §fENTITY_ID_OVERFLOW"));
        player.m_6330_(SoundEvents.f_12170_.get(), SoundSource.MASTER, 1.0F, 0.1F);

        // ШАГ 2: ЧЕРЕЗ 2 СЕКУНДЫ - РУИНЫ И СЛЕПОТА
        SCHEDULER.schedule(() -> {
            // playerPos was captured when the scare started, so the blocks and sound here use that
            // spot even if the player has moved in the 2 seconds since.
            player.f_8924_.execute(() -> {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 0, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 100, 0, false, false));

                // Each pass picks x and z offsets from -1, 0 and 1 one level below playerPos,
                // inside the 3x3 layer under the start spot. Picks can repeat, so fewer than four
                // distinct blocks may be hit.
                for (int i = 0; i < 4; i++) {
                    // Копаем под ногами
                    BlockPos breakPos = playerPos.m_7918_(RANDOM.nextInt(3) - 1, -1, RANDOM.nextInt(3) - 1);
                    // Positions whose block is Blocks.f_50752_ are left alone, and every other
                    // block picked is passed to m_46961_.
                    if (world.m_8055_(breakPos).m_60734_() != Blocks.f_50752_) {
                        world.m_46961_(breakPos, false);
                    }
                }
                world.m_5594_(null, playerPos, SoundEvents.f_12616_, SoundSource.HOSTILE, 1.5F, 0.1F);
                player.m_5661_(Component.m_237113_("§4§lСИСТЕМА НЕИСПРАВНА"), true);
            });
        }, 2, TimeUnit.SECONDS);

        // ШАГ 3: ЧЕРЕЗ 3.5 СЕКУНДЫ - ИСЧЕЗНОВЕНИЕ
        SCHEDULER.schedule(() -> {
            // The sound uses the captured playerPos, but the particles below read the player's
            // current coordinates, so the two can appear in different places.
            player.f_8924_.execute(() -> {
                // Накладываем короткие эффекты
                player.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 10, 20, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 100, 0, false, false));

                // Звук при исчезновении
                world.m_5594_(null, playerPos, SoundEvents.f_11850_, SoundSource.HOSTILE, 1.0F, 0.1F);

                // Спокойный финал
                world.m_8767_(ParticleTypes.f_123765_, player.m_20185_(), player.m_20186_() + 1, player.m_20189_(), 50, 0.5, 1.0, 0.5, 0.1);
                player.m_5661_(Component.m_237113_("§8§oОно ушло... пока что."), false);
            });
        }, 3500, TimeUnit.MILLISECONDS);
    }
}
