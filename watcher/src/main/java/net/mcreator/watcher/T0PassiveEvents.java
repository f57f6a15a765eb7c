/*
 * Fires a random eerie effect on a server-side player, no more often than a cooldown allows. At
 * the end of each server tick, onPlayerTick reads a per-player cooldown from the player's
 * persistent data and compares it with the world's game time. On game ticks divisible by 100 it
 * rolls a 5% chance. On success, triggerRandomT0Event picks one of six effect methods with equal
 * odds, and the cooldown is set 2400 ticks ahead. Each effect sends a chat line and may add
 * sounds, particles, potion effects or a small teleport. Only systemFakeDeath defers work, through
 * WatcherMod.queueServerWork.
 */
package net.mcreator.watcher;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "watcher")
public class T0PassiveEvents {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // The END phase plus the client-side check make this run once per tick and only on the
        // server; the pattern match both filters and binds the ServerPlayer.
        if (event.phase == TickEvent.Phase.END && !event.player.m_9236_().m_5776_() && event.player instanceof ServerPlayer player) {
            ServerLevel world = (ServerLevel) player.m_9236_();
            CompoundTag data = player.getPersistentData();
            // A player without the "t0_passive_cd" tag reads 0 for it, so new players are never
            // blocked by the cooldown check.
            long gameTime = world.m_46467_();

            // Кулдаун пассивных событий
            if (gameTime < data.m_128454_("t0_passive_cd")) return;

            // Шанс 5% раз в 100 тиков
            if (gameTime % 100 == 0 && world.f_46441_.m_188501_() < 0.05f) {
                // The cooldown is written only after the effect has run. With one roll per 100
                // ticks at 5%, a trigger takes about 2000 eligible ticks on average, plus the
                // 2400-tick lockout after each hit.
                triggerRandomT0Event(player, world);
                data.m_128356_("t0_passive_cd", gameTime + 2400); // Кулдаун 2 минуты
            }
        }
    }

    private static void triggerRandomT0Event(ServerPlayer player, ServerLevel world) {
        // The bound 6 yields 0 to 5, one per case, so every roll has a branch; adding an effect
        // needs both the bound and a new case.
        int eventId = world.f_46441_.m_188503_(6);

        switch (eventId) {
            case 0 -> glitchMovement(player);
            case 1 -> systemFakeDeath(player, world);
            case 2 -> inventoryCorruption(player, world);
            case 3 -> dataLeakParticles(player, world);
            case 4 -> audioGlitch(player, world);
            case 5 -> promptT0(player);
        }
    }

    /**
     * Moves the player half a block against the horizontal parts of the look vector and keeps Y;
     * for example, looking straight along +X from x=10 ends at x=9.5. It then applies 100 ticks of
     * nausea at amplifier 0 with the ambient and particle flags off.
     */
    private static void glitchMovement(ServerPlayer player) {
        player.m_213846_(Component.m_237113_("§8[т0]: §7Ошибка синхронизации позиции."));
        // Смещение назад относительно направления взгляда и тошнота
        player.m_6021_(player.m_20185_() - player.m_20154_().f_82479_ * 0.5, player.m_20186_(), player.m_20189_() - player.m_20154_().f_82481_ * 0.5);
        player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 100, 0, false, false));
    }

    private static void systemFakeDeath(ServerPlayer player, ServerLevel world) {
        player.m_213846_(Component.m_237113_("§c§lFATAL ERROR: §r§7process_player.exe has stopped working."));
        // Blindness and amplifier-10 slowness both last 80 ticks, while the recovery message is
        // queued for 60 ticks, so it arrives while both effects are still active.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 80, 0, false, false)); // Слепота
        player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80, 10, false, false)); // Замедление

        // Через 3 секунды сообщение о восстановлении
        WatcherMod.queueServerWork(60, () -> {
            // The lambda keeps the player object, so this connection check skips the message if
            // the player logged out during the 60-tick wait.
            if (player.f_8906_ != null) {
                player.m_213846_(Component.m_237113_("§8[т0]: §7Целостность объекта восстановлена. Продолжайте."));
            }
        });
    }

    private static void inventoryCorruption(ServerPlayer player, ServerLevel world) {
        // Сообщение о «повреждённом» слоте хотбара, частицы и звук
        int slot = world.f_46441_.m_188503_(9);
        ItemStack stack = player.m_150109_().m_8020_(slot);
        if (stack.m_41619_()) {
            // Если в слоте пусто, ищем любой непустой слот
            for(int i=0; i<9; i++) {
                if(!player.m_150109_().m_8020_(i).m_41619_()) { slot = i; break; }
            }
        }
        player.m_213846_(Component.m_237113_("§8[т0]: §7Сектор инвентаря " + slot + " поврежден."));
        // Fifteen particles spread 0.3, 0.5 and 0.3 blocks around a point one block above the
        // feet. The sound passes a null player, so the acting player hears it as well as those
        // nearby.
        world.m_8767_(ParticleTypes.f_123785_, player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(), 15, 0.3, 0.5, 0.3, 0.05);
        world.m_5594_(null, player.m_20183_(), SoundEvents.f_12616_, SoundSource.PLAYERS, 0.5f, 2.0f);
    }

    private static void dataLeakParticles(ServerPlayer player, ServerLevel world) {
        // Twenty single particles, each placed at a random offset within 1.5 blocks horizontally
        // and 0 to 2 blocks up from the feet.
        for (int i = 0; i < 20; i++) {
            world.m_8767_(ParticleTypes.f_123809_,
                    player.m_20185_() + (world.f_46441_.m_188500_() - 0.5) * 3,
                    player.m_20186_() + world.f_46441_.m_188500_() * 2,
                    player.m_20189_() + (world.f_46441_.m_188500_() - 0.5) * 3,
                    1, 0, 0, 0, 0.1);
        }
        player.m_213846_(Component.m_237113_("§8[т0]: §7Обнаружена утечка метаданных."));
    }

    private static void audioGlitch(ServerPlayer player, ServerLevel world) {
        // A pitch of 0.1 plays the sound much lower and slower than normal.
        world.m_5594_(null, player.m_20183_(), SoundEvents.f_11851_, SoundSource.AMBIENT, 0.6f, 0.1f);
        player.m_213846_(Component.m_237113_("§8[т0]: §7Обнаружены помехи в аудио-канале."));
    }

    private static void promptT0(ServerPlayer player) {
        String[] phrases = {
                "§8[т0]: §7Объект проявляет избыточную активность.",
                "§8[т0]: §7Внимание: Ваше присутствие не предусмотрено кодом.",
                "§8[т0]: §7Сканирование памяти... Найдено: СТРАХ.",
                "§8[т0]: §7Мир — это лишь массив данных. Ты — ошибка в нем."
        };
        // The index comes from nextInt(phrases.length), so it stays in range if phrases are added
        // or removed.
        player.m_213846_(Component.m_237113_(phrases[player.m_9236_().f_46441_.m_188503_(phrases.length)]));
    }
}
