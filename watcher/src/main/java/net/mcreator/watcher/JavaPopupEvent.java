/*
 * Runs on the client only. Two counters advance each tick while a local player exists: ticks spent
 * nearly still, and ticks since the last popup. Every 300 ticks a chance that grows with both is
 * rolled. On a hit, showPopup opens a Swing warning dialog with a random line from MESSAGES on a
 * new thread, and the popup counter resets. The counters are static and carry over between worlds
 * in the same client session.
 */
package net.mcreator.watcher;

import java.awt.Window;
import java.util.Random;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT)
public class JavaPopupEvent {
    /**
     * Shared by the tick handler and every popup thread.
     */
    private static final Random random = new Random();
    /**
     * Reset only when a popup fires. It is also the value the 300-tick check is taken against.
     */
    private static int timeSinceLastPopup = 0;
    private static int afkTicks = 0;

    private static final String[] MESSAGES = {
            "Я здесь.",
            "Ты не один.",
            "Смотри в окно.",
            "ОБЕРНИСЬ",
            "Система повреждена.",
            "T0_CONNECTED",
            "Твой компьютер под моим контролем.",
            "ОТКРОЙ ДВЕРЬ"
    };

    public static void showPopup() {
        // A separate thread is used because showMessageDialog blocks until dismissed, which would
        // otherwise stall the client tick.
        new Thread(() -> {
            try {
                // Получаем случайное сообщение
                String message = MESSAGES[random.nextInt(MESSAGES.length)];

                // Устанавливаем системный стиль для окна
                UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

                // The hidden owner frame is marked always-on-top so the dialog shows above other
                // windows. It is disposed once the dialog closes.
                JFrame frame = new JFrame();
                frame.setAlwaysOnTop(true); // Окно ПОВЕРХ ВСЕГО
                frame.setUndecorated(false); // Рамка окна остаётся
                frame.setType(Window.Type.UTILITY);

                JOptionPane.showMessageDialog(
                        frame,
                        message,
                        "fatal_error.sys",
                        JOptionPane.WARNING_MESSAGE
                );
                frame.dispose();

            } catch (Exception e) {
                // A failure only prints a trace and ends that popup thread; the tick loop is not
                // affected.
                e.printStackTrace();
            }
        }).start();
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            Minecraft minecraft = Minecraft.m_91087_();
            // Without a local player, for example in menus, neither counter advances.
            if(minecraft.f_91074_ == null) return;

            // Считаем АФК (если скорость минимальная)
            if (minecraft.f_91074_.m_20184_().m_165925_() < 0.001) {
                afkTicks++;
            } else {
                // Any movement above the threshold resets the stillness count completely.
                afkTicks = 0;
            }
            timeSinceLastPopup++;

            // Проверяем каждые 15 секунд (300 тиков)
            if(timeSinceLastPopup % 300 == 0) {
                // Бонус за АФК: максимум +20% шанса после 2 минут стояния
                float afkBonus = Math.min(0.20f, (float)afkTicks / 12000f);

                // Шанс растёт с временем, прошедшим с последнего окна
                float currentChance = 0.01f + afkBonus + (timeSinceLastPopup / 24000f);

                // With no stillness at the first check (300 ticks), the chance is 0.01 + 0 +
                // 0.0125 = 2.25%. After 2400 still ticks and 1200 ticks since the last popup, it
                // is 0.01 + 0.20 + 0.05 = 26%.
                if(random.nextFloat() < currentChance) {
                    showPopup();
                    timeSinceLastPopup = 0; // Сбрасываем таймер
                }
            }
        }
    }
}
