/*
 * Decides on the server whether to refuse a sleep attempt. The chance is 50% if any Monster lies
 * in the box made by m_82400_(32.0) around the player's bounds, and 10% otherwise. A refusal sets
 * OTHER_PROBLEM, applies effects, sends particles, a message and a sound, and schedules a second
 * message two seconds later. On a 1 in 10 roll it also replaces the block at the event position.
 * Otherwise the player only gets a message and the result is left as it was.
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
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class WatcherSleepPunishment {
    private static final Random RANDOM = new Random();
    /**
     * A daemon thread used only for the delay. The delayed work itself goes back to the server.
     */
    private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor(r -> { Thread t = new Thread(r); t.setDaemon(true); return t; });

    @SubscribeEvent
    public static void onPlayerSleep(PlayerSleepInBedEvent event) {
        Player player = event.getEntity();
        Level world = player.m_9236_();

        if (world.m_5776_()) return;

        AABB searchBox = player.m_20191_().m_82400_(32.0);
        // Any Monster subclass counts here, not only this mod's entity.
        boolean isWatcherNearby = !world.m_45976_(Monster.class, searchBox).isEmpty();

        // Compared against a roll of 0 to 99. With a monster nearby, a roll of 49 refuses and 50
        // does not.
        int triggerChance = isWatcherNearby ? 50 : 10;

        if (RANDOM.nextInt(100) < triggerChance) {
            // The refusal is only recorded as the event's result.
            event.setResult(Player.BedSleepingProblem.OTHER_PROBLEM);

            // Amplifier 10 for 100 ticks, then a second effect for 120 ticks.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 10, false, false));
            player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 120, 0, false, false));

            if (world instanceof ServerLevel serverLevel) {
                spawnShadowParticles(serverLevel, player);
            }

            player.m_5661_(Component.m_237113_("§4ТЫ УВЕРЕН, ЧТО В КОМНАТЕ НИКОГО НЕТ?"), true);
            world.m_5594_(null, player.m_20183_(), SoundEvents.f_215762_, SoundSource.AMBIENT, 1.5F, 0.5F);

            // The delayed message is scheduled only for a ServerPlayer whose m_20194_ is non-null.
            if (player instanceof ServerPlayer serverPlayer && serverPlayer.m_20194_() != null) {
                SCHEDULER.schedule(() -> {
                    serverPlayer.m_20194_().execute(() -> {
                        // Checked again when the task runs, two seconds after scheduling.
                        if (serverPlayer.m_9236_() != null) {
                            serverPlayer.m_9236_().m_5594_(null, serverPlayer.m_20183_(), SoundEvents.f_11850_, SoundSource.HOSTILE, 0.7F, 0.2F);
                            serverPlayer.m_5661_(Component.m_237113_("§8§oОно стоит прямо за тобой..."), false);
                        }
                    });
                }, 2, TimeUnit.SECONDS);
            }

            // One in ten refusals, so 5% of attempts overall with a monster nearby and 1% without.
            if (RANDOM.nextInt(10) == 0) {
                BlockPos bedPos = event.getPos();
                world.m_7731_(bedPos, Blocks.f_50033_.m_49966_(), 3);
                world.m_5594_(null, bedPos, SoundEvents.f_11922_, SoundSource.BLOCKS, 0.5F, 0.5F);
            }

        } else {
            player.m_5661_(Component.m_237113_("§7Тебе удалось уснуть... пока что."), true);
        }
    }

    private static void spawnShadowParticles(ServerLevel world, Player player) {
        BlockPos pPos = player.m_20183_();
        // Takes two steps from the player's block in the direction m_122424_ gives for m_6350_,
        // then one block up.
        BlockPos shadowPos = pPos.m_5484_(player.m_6350_().m_122424_(), 2).m_7494_();

        // Twenty particles in a column 0.05 apart, rising from the base block's y to 0.95 above
        // it.
        for (int j = 0; j < 20; j++) {
            world.m_8767_(ParticleTypes.f_123765_,
                    shadowPos.m_123341_() + 0.5, shadowPos.m_123342_() + (j * 0.05), shadowPos.m_123343_() + 0.5,
                    1, 0.1, 0.1, 0.1, 0.02);
        }
    }
}
