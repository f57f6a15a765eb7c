/*
 * Runs a per-player sequence that starts on a 1 in 25000 tick roll and counts a persistent-data
 * value down from 600. It fires three staged events along the way: a warning message with a sound,
 * then a chat line with a mob effect plus a 5 by 5 block replacement under the player, then a chat
 * line naming the player from m_36316_. The counter lives in each player's persistent data, so
 * every player runs separately.
 */
package net.mcreator.watcher;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class WatcherKernel {
    private static final Random RANDOM = new Random();
    private static final String KERNEL_TICK = "tbs_kernel_tick";

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (!WatcherGlobalConfig.IS_ACTIVE) return;
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) return;

        ServerPlayer player = (ServerPlayer) event.player;
        CompoundTag data = player.getPersistentData();
        int tick = data.m_128451_(KERNEL_TICK);

        // The start branch only stores 600 and the first decrement happens on the next tick.
        // Stages 580, 400 and 200 therefore fall 21, 201 and 401 ticks after the roll, and the
        // remaining 200 ticks pass with no effect.
        if (tick > 0) {
            runKernelSequence(player, data, tick);
        } else if (RANDOM.nextInt(25000) == 0) {
            data.m_128405_(KERNEL_TICK, 600);
        }
    }

    private static void runKernelSequence(ServerPlayer player, CompoundTag data, int tick) {
        tick--;
        data.m_128405_(KERNEL_TICK, tick);

        Level world = player.m_9236_();

        // Стадия 1: Предупреждение (тик 580)
        if (tick == 580) {
            player.m_213846_(Component.m_237113_("§c[Warning]: §fExternal connection attempt..."));
            player.m_6330_(SoundEvents.f_12167_.get(), SoundSource.PLAYERS, 0.5f, 0.5f);
        }

        // Стадия 2: Ошибка логики (тик 400)
        if (tick == 400) {
            player.m_5661_(Component.m_237113_("§4[SYSTEM]: §k000000 §rOVERWRITING_WORLD..."), false);
            player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100, 0, false, false)); // Эффект паники
            
            // Заменяем пол под игроком другими блоками
            BlockPos center = player.m_20183_();
            // Covers offsets -2 to 2 on x and z, one block below the player's position, which is
            // 25 positions. Only positions where m_280296_ is true are set to the default state of
            // Blocks.f_50752_.
            for(int x = -2; x <= 2; x++) {
                for(int z = -2; z <= 2; z++) {
                    BlockPos targetPos = center.m_7918_(x, -1, z);
                    if (world.m_8055_(targetPos).m_280296_()) {
                        world.m_46597_(targetPos, Blocks.f_50752_.m_49966_());
                    }
                }
            }
            world.m_5594_(null, player.m_20183_(), SoundEvents.f_11668_, SoundSource.MASTER, 1.0f, 0.1f);
        }

        // Стадия 3: Приговор (тик 200)
        if (tick == 200) {
            String gameName = player.m_36316_().getName();
            player.m_5661_(Component.m_237113_("§8[Watcher.jar]: Accessing internal_memory_cache..."), false);
            player.m_5661_(Component.m_237113_("§4Я вижу тебя, " + gameName), false);
            player.m_6330_(SoundEvents.f_11851_, SoundSource.MASTER, 1.0f, 0.1f);
        }
    }
}
