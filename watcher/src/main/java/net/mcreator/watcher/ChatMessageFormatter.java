/*
 * Three static helpers send one line of text to a player via m_213846_. They differ only in the
 * fixed § formatting prefix put before the caller's string. Each does nothing when the player is
 * null.
 */
package net.mcreator.watcher;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class ChatMessageFormatter {

    /**
     * Стиль 1: Искажение текста
     * Сначала выводит короткую случайную строку, затем основное сообщение
     */
    public static void sendNullPointerMessage(ServerPlayer player, String message) {
        if (player != null) {
            String glitchedPrefix = "§8§k00§r §0[т0] §r§8";
            player.m_213846_(Component.m_237113_(glitchedPrefix + message));
        }
    }

    /**
     * Стиль 2: "Системное" сообщение
     */
    public static void sendSystemMessage(ServerPlayer player, String message) {
        if (player != null) {
            player.m_213846_(Component.m_237113_("§4[SYSTEM] §f" + message));
        }
    }

    /**
     * Стиль 3: Критическая ошибка (красный шрифт)
     */
    public static void sendCriticalError(ServerPlayer player, String errorCode) {
        if (player != null) {
            // Besides the inline § codes, this style also passes ChatFormatting.RED to m_130940_
            // on the built component.
            player.m_213846_(Component.m_237113_("§c§lFATAL ERROR: §r§7" + errorCode)
                    .m_130940_(ChatFormatting.RED));
        }
    }
}
