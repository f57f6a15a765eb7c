/*
 * Runs a per-player scare. On a rare roll it stores a random dotted address and a 200-tick
 * countdown in the player's Forge persistent data. On later ticks it counts down and sends three
 * timed chat lines with sounds, the middle one showing the stored address. Because the state lives
 * in each player's data rather than in static fields, every player gets an independent sequence.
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
public class WatcherIpScare {
    private static final Random RANDOM = new Random();
    private static final String SCARE_TIMER = "watcher_ip_timer";
    private static final String SCARE_IP = "watcher_fake_ip";

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (!WatcherGlobalConfig.IS_ACTIVE) return;
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) return;

        ServerPlayer player = (ServerPlayer) event.player;
        CompoundTag data = player.getPersistentData();
        // A timer of 0 or less means idle, so a player with no stored timer falls into the
        // random-start branch.
        int timer = data.m_128451_(SCARE_TIMER);

        if (timer <= 0) {
            // Шанс 1 к 72000 за тик
            if (RANDOM.nextInt(72000) == 0) {
                startIpScare(player, data);
            }
        } else {
            runScareSequence(player, data, timer);
        }
    }

    private static void startIpScare(ServerPlayer player, CompoundTag data) {
        // Генерируем фейковый IP
        String fakeIp = (RANDOM.nextInt(255)) + "." + (RANDOM.nextInt(255)) + "." + (RANDOM.nextInt(255)) + "." + (RANDOM.nextInt(255));
        data.m_128359_(SCARE_IP, fakeIp);
        data.m_128405_(SCARE_TIMER, 200); // 10 секунд

        player.m_6330_(SoundEvents.f_12170_.get(), SoundSource.MASTER, 1.0f, 0.1f);
        player.m_5661_(Component.m_237113_("§4[System]: §k000000000000"), true);
    }

    private static void runScareSequence(ServerPlayer player, CompoundTag data, int timer) {
        // The first call after the start saves 199, so the lines at 140, 80 and 20 come 61, 121
        // and 181 ticks after the start. Once the timer reaches 0, the next tick returns to the
        // idle branch.
        timer--;
        data.m_128405_(SCARE_TIMER, timer);

        if (timer == 140) {
            player.m_5661_(Component.m_237113_("§4[Watcher]: §fЯ вижу твой узел связи..."), false);
            player.m_6330_(SoundEvents.f_11851_, SoundSource.MASTER, 0.5f, 0.1f);
        }

        if (timer == 80) {
            String ip = data.m_128461_(SCARE_IP);
            player.m_5661_(Component.m_237113_("§4[Watcher]: §c" + ip), false);
            player.m_6330_(SoundEvents.f_12563_, SoundSource.MASTER, 0.8f, 0.2f);
            player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 100, 0, false, false));
        }

        if (timer == 20) {
            player.m_5661_(Component.m_237113_("§8[File 000.jar]: connection_established.log"), false);
            player.m_6330_(SoundEvents.f_12011_, SoundSource.MASTER, 0.5f, 0.1f);
        }
    }
}
