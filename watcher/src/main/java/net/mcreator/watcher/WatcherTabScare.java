/*
 * Drives a per-player ghost presence on the server with three persistent NBT keys: "cooldown",
 * "isGhostPresent" and "activeTicks". A player's first tick seeds the cooldown with 36000, and it
 * then counts down once per tick. When it reaches 0, each tick without a ghost rolls 1 in 30000 to
 * call triggerGhostEvent. While the ghost is present, activeTicks falls from 1200 with periodic
 * effects, and at zero removeGhost clears the flag and sets a 48000 cooldown, which restarts the
 * cycle.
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
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class WatcherTabScare {

    private static final Random RANDOM = new Random();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) return;
        ServerPlayer player = (ServerPlayer) event.player;
        Level world = player.m_9236_();
        CompoundTag data = player.getPersistentData(); // У каждого игрока свой призрак и свой кулдаун
        // The 36000 seed is written only when m_128441_ reports false for "cooldown", so a stored
        // 0 is kept and not re-seeded.
        if (!data.m_128441_("cooldown")) data.m_128405_("cooldown", 36000);
        int cooldown = data.m_128451_("cooldown");

        // Counting down and rolling are exclusive, so a ghost can begin only on a tick that starts
        // with cooldown 0 and no ghost present.
        if (cooldown > 0) {
            data.m_128405_("cooldown", cooldown - 1);
        } else if (!data.m_128471_("isGhostPresent")) {
            if (RANDOM.nextInt(30000) == 0) {
                triggerGhostEvent(player, world);
            }
        }

        // This also runs on the tick triggerGhostEvent fires, so the stored 1200 becomes 1199
        // right away.
        if (data.m_128471_("isGhostPresent")) {
            // Decremented before the checks, so the values seen run from 1199 down to 0. The
            // twelve multiples of 100 from 1100 down to 0 get the presence effect, and 300 gets
            // the message once.
            int activeTicks = data.m_128451_("activeTicks") - 1;
            data.m_128405_("activeTicks", activeTicks);

            // ЭФФЕКТ ПРИСУТСТВИЯ
            if (activeTicks % 100 == 0) {
                // Эффект на 4 сек
                player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 80, 0, false, false));
                // Звуковой тик (шанс 50%)
                if (RANDOM.nextBoolean()) {
                    // nextBoolean gives this sound about half of the twelve presence pulses.
                    player.m_6330_(SoundEvents.f_11851_, SoundSource.AMBIENT, 0.2F, 0.1F);
                }
            }

            // Сообщение в чат посреди глюка
            if (activeTicks == 300) {
                player.m_213846_(Component.m_237113_("§8[Watcher] §7I AM WATCHING YOU."));
            }

            // At 0, the last pulse and the removal happen on the same tick.
            if (activeTicks <= 0) removeGhost(player);
        }
    }

    private static void triggerGhostEvent(ServerPlayer player, Level world) {
        player.getPersistentData().m_128379_("isGhostPresent", true);
        // 1200 is the number of presence ticks. Because of the same-tick decrement, the ghost
        // leaves 1200 ticks after this call.
        player.getPersistentData().m_128405_("activeTicks", 1200); // 1 минута постоянного ломания

        // Сообщение с названием мода
        player.m_213846_(Component.m_237113_("§eWatcher joined the game"));

        world.m_5594_(null, player.m_20183_(), SoundEvents.f_11852_, SoundSource.PLAYERS, 0.8F, 0.1F);
        player.m_5661_(Component.m_237113_("§4§lВНИМАНИЕ: §fОбнаружен скрытый процесс в сессии."), true);
    }

    private static void removeGhost(ServerPlayer player) {
        player.getPersistentData().m_128379_("isGhostPresent", false);
        // The cooldown after a visit is 48000, longer than the first seed of 36000, and any roll
        // must still wait for it to reach 0.
        player.getPersistentData().m_128405_("cooldown", 48000);

        // Сообщение о выходе
        player.m_213846_(Component.m_237113_("§eWatcher left the game"));

        player.m_213846_(Component.m_237113_("§8[System] §7Сессия очищена."));
        player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12560_, SoundSource.PLAYERS, 1.0F, 0.1F);
    }
}
