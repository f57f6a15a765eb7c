/*
 * Returns at once for a null player. Otherwise it sends two chat lines that name the player and
 * plays a sound at the player's position with volume 1.0 and pitch 0.1. It then writes
 * FINAL_NOTICE.txt through FileSystemSimulator with the name and the current local time, and
 * finally calls BSoDOverlay.show(7000). Each of these steps runs in that fixed order.
 */
package net.mcreator.watcher;

import java.time.LocalDateTime;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;

public class RealityBreaker {

    public static void executeFinalWarning(ServerPlayer player) {
        if (player == null) return;
        String playerName = player.m_7755_().getString();

        player.m_213846_(Component.m_237113_("§4[КРИТИЧЕСКАЯ ОШИБКА]: Структура мира повреждена.").m_130940_(ChatFormatting.BOLD));
        player.m_213846_(Component.m_237113_("§8[т0]: §7Ты зашел слишком далеко, " + playerName + ".").m_130940_(ChatFormatting.ITALIC));

        player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11851_, SoundSource.MASTER, 1.0F, 0.1F);

        FileSystemSimulator.createFile("FINAL_NOTICE.txt",
                "ОБЪЕКТ: " + playerName + "\n" +
                        "СТАТУС: ИЗВЛЕЧЕН\n" +
                        "ВРЕМЯ: " + LocalDateTime.now() + "\n" +
                        "СООБЩЕНИЕ: Мир закрывается. Увидимся за пределами кода.");

        BSoDOverlay.show(7000);
    }
}
