/*
 * Runs a per-player night event from the server level tick, with its state in persistent NBT under
 * event_active, event_timer and night_glitch_pity. At day time exactly 18000, each player without
 * an active event who passes world.m_45527_ at their position rolls a pity-weighted chance. Every
 * tick, active players then advance a timer through a script. At 1 comes a sound and at 60 two
 * 400-tick effects. At 120 an action-bar line appears. At 200 a T0EntityEntity spawns in front of
 * the player and a disc item is given. At 260 RealityBreaker.executeFinalWarning runs, the state
 * is reset and the player is disconnected.
 */
package net.mcreator.watcher;

import net.mcreator.watcher.entity.T0EntityEntity;
import net.mcreator.watcher.init.WatcherModEntities;
import net.mcreator.watcher.init.WatcherModItems;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.ItemHandlerHelper;

@Mod.EventBusSubscriber
public class NightEventGlitch {

    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.level.m_5776_()) return;

        ServerLevel world = (ServerLevel) event.level;
        // Day time is compared exactly, so the roll happens once per day cycle, and only if the
        // level ticks through 18000 itself.
        long time = world.m_46468_() % 24000;

        // --- ЛОГИКА ШАНСА (PITY SYSTEM) ---
        if (time == 18000) { // Ночь
            for (Player player : world.m_6907_()) {
                CompoundTag data = player.getPersistentData();
                // A player who fails the sky check keeps the pity unchanged rather than gaining a
                // point.
                int pity = data.m_128451_("night_glitch_pity");

                // Если ивент еще не активен и игрок видит небо
                if (!data.m_128471_("event_active") && world.m_45527_(player.m_20183_())) {

                    // Проверяем шанс (база 5%, каждая неудачная ночь +10%)
                    if (world.f_46441_.m_188501_() < (0.05f + (pity * 0.10f))) {
                        data.m_128379_("event_active", true);
                        data.m_128405_("event_timer", 0);
                        data.m_128405_("night_glitch_pity", 0); // Сброс при успехе
                    } else {
                        data.m_128405_("night_glitch_pity", pity + 1); // Увеличиваем шанс в следующую ночь
                    }
                }
            }
        }

        // --- ТАЙМЕРЫ АКТИВНОГО ИВЕНТА ---
        for (Player player : world.m_6907_()) {
            CompoundTag data = player.getPersistentData();
            if (!data.m_128471_("event_active")) continue;

            // The timer is read before it is incremented, so a "timer == N" step fires on the
            // (N+1)-th active tick.
            int timer = data.m_128451_("event_timer");
            data.m_128405_("event_timer", timer + 1);

            if (timer == 1) {
                world.m_5594_(null, player.m_20183_(), SoundEvents.f_11848_.get(), SoundSource.AMBIENT, 1.0f, 0.5f);
            }

            if (timer == 60) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 400, 0, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 400, 0, false, false));
            }

            if (timer == 120) {
                player.m_5661_(Component.m_237113_("§4[SYSTEM_FAILURE]: §7Несанкционированный доступ к ядру."), true);
            }

            if (timer == 200) {
                T0EntityEntity t0 = new T0EntityEntity(WatcherModEntities.T_0_ENTITY.get(), world);
                // The spawn point is 3.5 times the look vector's X and Z away from the player, at
                // the player's height and with the player's rotation.
                double dx = player.m_20185_() + (player.m_20154_().f_82479_ * 3.5);
                double dz = player.m_20189_() + (player.m_20154_().f_82481_ * 3.5);
                t0.m_7678_(dx, player.m_20186_(), dz, player.m_146908_(), player.m_146909_());
                world.m_7967_(t0);
                // The Forge helper drops the stack at the player if it does not fit in the
                // inventory.
                ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(WatcherModItems.CURSEDDISC_4.get()));
                world.m_5594_(null, player.m_20183_(), SoundEvents.f_11851_, SoundSource.HOSTILE, 1.5f, 0.2f);
            }

            // The reset and disconnect happen only through this branch, which requires a
            // ServerPlayer.
            if (timer == 260 && player instanceof ServerPlayer serverPlayer) {
                world.m_5594_(null, player.m_20183_(), SoundEvents.f_11668_, SoundSource.PLAYERS, 1.0f, 0.1f);
                RealityBreaker.executeFinalWarning(serverPlayer);
                // State is cleared before the disconnect so the event does not resume; the pity
                // was already zeroed at activation.
                data.m_128379_("event_active", false);
                data.m_128405_("event_timer", 0);
                serverPlayer.f_8906_.m_9942_(Component.m_237113_("§0\n\n\nСИСТЕМА УДАЛЕНА.\n§7Процесс T0 завершен корректно.\n§4Проверь рабочий стол."));
            }
        }
    }
}
