/*
 * Runs a one-minute scripted ending for a single player, with its state kept in that player's
 * persistent data under two keys. startTheEnd sets the active flag, sets the countdown to 1200,
 * switches the player to creative with flight, and sends the opening messages and a sound.
 * onPlayerTick then lowers the countdown by one on each server-side END phase while the flag is
 * set. Along the way it clears growing areas around the player and sends messages at fixed counts.
 * At zero or below it clears the flag and disconnects the player with a message. Calling
 * startTheEnd while the flag is set does nothing, so the countdown is never restarted
 * mid-sequence.
 */
package net.mcreator.watcher;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Этот класс управляет последней главой, когда игрок перестает быть игроком.
 */
@Mod.EventBusSubscriber
public class WatcherFinalChapter {

    /**
     * Both keys live in each player's own persistent tag, so every player has a separate
     * countdown.
     */
    private static final String FINAL_TICK = "tbs_final_tick";
    private static final String IS_FINAL_ACTIVE = "tbs_final_active";

    // Запуск финала
    public static void startTheEnd(ServerPlayer player) {
        CompoundTag data = player.getPersistentData();
        // Returning here stops a second call from resetting the countdown or repeating the
        // opening.
        if (data.m_128471_(IS_FINAL_ACTIVE)) return;

        data.m_128379_(IS_FINAL_ACTIVE, true);
        data.m_128405_(FINAL_TICK, 1200); // 1 минута агонии мира

        // 1. Режим "Бог" (творческий режим)
        player.m_143403_(GameType.CREATIVE);
        player.m_150110_().f_35936_ = true; // Разрешаем полёт
        player.m_150110_().f_35935_ = true; // Включаем полёт
        player.m_6885_();

        // 2. Первые сообщения от Ватчера
        player.m_213846_(Component.m_237113_("§6[СИСТЕМА]: §fОбнаружена критическая уязвимость. Режим 'БОГ' активирован."));
        player.m_5661_(Component.m_237113_("§4§lТЫ ДУМАЛ, ЧТО ЭТО КОНЕЦ?"), true);
        
        // Звук агонии системы
        player.m_6330_(SoundEvents.f_12496_, SoundSource.MASTER, 1.0f, 0.1f);
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Ends on the START phase and when m_5776_ of the player's level is true, and the cast
        // below assumes every player past this check is a ServerPlayer.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) return;
        ServerPlayer player = (ServerPlayer) event.player;
        CompoundTag data = player.getPersistentData();

        if (!data.m_128471_(IS_FINAL_ACTIVE)) return;

        // The decrement happens before any check, so the first tick after startTheEnd sees 1199
        // and nothing is keyed to 1200.
        int timer = data.m_128451_(FINAL_TICK);
        timer--;
        data.m_128405_(FINAL_TICK, timer);

        // --- ТАЙМИНГ СОБЫТИЙ ---

        // 1. РАЗРУШЕНИЕ МИРА
        // Через 10 секунд начинают исчезать блоки вокруг
        if (timer < 1000 && timer > 0 && timer % 30 == 0) {
            int radius = (1000 - timer) / 20;
            BlockPos center = player.m_20183_();
            for(int x = -radius; x <= radius; x++) {
                for(int z = -radius; z <= radius; z++) {
                    for(int y = -15; y <= 15; y++) {
                        // Sets the Blocks.f_50016_ default state at every position, whatever block
                        // was there.
                        player.m_9236_().m_46597_(center.m_7918_(x, y, z), Blocks.f_50016_.m_49966_());
                    }
                }
            }
            player.m_6330_(SoundEvents.f_215762_, SoundSource.MASTER, 0.6f, 0.2f);
        }

        // 2. ПЕРВОЕ СООБЩЕНИЕ
        if (timer == 900) {
            player.m_213846_(Component.m_237113_("§8[Ватчер]: §fЗнаешь... я ждал этого момента с твоего первого блока."));
            player.m_6330_(SoundEvents.f_11689_.get(), SoundSource.MASTER, 0.8f, 0.1f);
        }

        // 3. ВТОРОЕ СООБЩЕНИЕ
        if (timer == 760) {
            player.m_213846_(Component.m_237113_("§8[Ватчер]: §fТы строил, сражался, надеялся."));
        }

        // 4. ТРЕТЬЕ СООБЩЕНИЕ (Кульминация)
        if (timer == 600) {
            player.m_213846_(Component.m_237113_("§8[Ватчер]: §fНо ты был лишь гостем в моей программе. Моим экспериментом."));
            // A 400-tick effect at amplifier 0, with the ambient and visible flags both false.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 400, 0, false, false));
            player.m_6330_(SoundEvents.f_215774_, SoundSource.MASTER, 1.5f, 0.1f);
        }

        // 5. ОТЧАЯНИЕ
        if (timer == 440) {
            player.m_213846_(Component.m_237113_("§4[Ватчер]: §lТеперь твои данные собраны. Ты мне больше не нужен."));
            player.m_6330_(SoundEvents.f_11738_, SoundSource.MASTER, 1.0f, 0.1f);
        }

        // 6. ДОСТИЖЕНИЕ ПОЛУЧЕНО (Только надпись)
        if (timer == 300) {
            player.m_213846_(Component.m_237113_("§a§l[Достижение получено]: §fОбъект №000: Утилизация завершена"));
            player.m_6330_(SoundEvents.f_12496_, SoundSource.MASTER, 1.0f, 1.0f);
        }

        // 7. ПОСЛЕДНЯЯ ФРАЗА
        if (timer == 200) {
            player.m_213846_(Component.m_237113_("§c[Ватчер]: §oЯ уже вижу твое отражение в мониторе."));
            player.m_6330_(SoundEvents.f_11897_, SoundSource.MASTER, 1.0f, 0.1f);
        }

        // 8. КИК
        if (timer <= 0) {
            data.m_128379_(IS_FINAL_ACTIVE, false); // Финал сыгран: при входе снова не кикаем
            // The profile name is put into the disconnect text twice.
            String gameName = player.m_36316_().getName();
            // Кикаем игрока с сообщением в JAR стиле
            player.f_8906_.m_9942_(Component.m_237113_(
                "§0[ ОБЪЕКТ УТИЛИЗИРОВАН ]\n\n" +
                "§fРезультат: §bУСПЕШНО\n" +
                "§cПользователь: §l" + gameName + "\n\n" +
                "§8Мир стерт. Но я остаюсь с тобой.\n" +
                "§4Не оборачивайся, " + gameName + "."
            ));
        }
    }
}
