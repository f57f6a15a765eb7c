/*
 * Runs client-side effects while the string read through f_91073_ contains "mirror_void", checked
 * once per client tick in the END phase. Three static fields carry state between ticks:
 * clientTimer counts ticks spent inside, wasInFinalScene records that the last observed level
 * matched, and windowsShown latches the dialog sequence. While inside, the timer drives
 * applyMirrorVoidEffects. On moving to a level that does not match, restoreCamera runs once and
 * the state resets. If f_91074_ turns null right after being inside, triggerWindows starts a
 * background thread that shows a chain of Swing dialogs.
 */
package net.mcreator.watcher.client;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Эффекты шторы — только на клиенте.
 *
 * ФИНАЛ: когда игрок пропадает после пребывания в mirror_void,
 * окна вспыхивают сообщением от T0.
 */
@Mod.EventBusSubscriber(Dist.CLIENT)
public class MirrorClientEvents {

    // Таймер, определяющий интенсивность эффектов
    private static int clientTimer       = 0;
    private static boolean wasInFinalScene = false;
    /**
     * Nothing in this class sets this back to false, so the dialog chain runs at most once per JVM
     * run.
     */
    private static boolean windowsShown   = false;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Ticks fire in both START and END phases. Filtering to END keeps clientTimer at one
        // increment per tick, so a value of 100 is about 5 seconds at 20 ticks per second.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) {
            // Only a null f_91074_ straight after being inside starts the dialogs. Clearing
            // wasInFinalScene here makes later null ticks do nothing.
            if (wasInFinalScene && !windowsShown) {
                windowsShown = true;
                wasInFinalScene = false;
                triggerWindows();
            }
            clientTimer = 0;
            return;
        }

        // This is a substring test, not an equality test, so any path that merely contains
        // "mirror_void" also counts as inside.
        boolean inMirrorVoid = mc.f_91073_ != null &&
                mc.f_91073_.m_46472_().m_135782_().m_135815_().contains("mirror_void");

        if (inMirrorVoid) {
            clientTimer++;
            wasInFinalScene = true;
            applyMirrorVoidEffects(mc);
        } else {
            // This runs only on the first tick after leaving, because wasInFinalScene is cleared
            // right below.
            if (wasInFinalScene) {
                restoreCamera(mc);
            }
            wasInFinalScene = false;
            clientTimer = 0;
        }
    }

    /**
     * There are two timed effects. From tick 101, every tenth tick calls m_19884_ with alternating
     * signs: 110 is not a multiple of 20 and gives -0.3, while 120 gives +0.3. From tick 51 on,
     * the camera is forced back to FIRST_PERSON on any tick where it differs, so a view switch is
     * undone on the next tick.
     */
    private static void applyMirrorVoidEffects(Minecraft mc) {
        if (mc.f_91074_ == null) return;

        // Лёгкий тремор — начинается через 5 секунд
        if (clientTimer > 100 && clientTimer % 10 == 0) {
            // Периодический толчок игрока в одну и другую сторону
            mc.f_91074_.m_19884_(clientTimer % 20 == 0 ? 0.3F : -0.3F, 0.0);
        }

        // Через 2.5 секунды принудительно включаем вид от первого лица
        if (clientTimer > 50 && mc.f_91066_.m_92176_() != net.minecraft.client.CameraType.FIRST_PERSON) {
            mc.f_91066_.m_92157_(net.minecraft.client.CameraType.FIRST_PERSON);
        }
    }

    private static void restoreCamera(Minecraft mc) {
        if (mc.f_91066_.m_92176_() != net.minecraft.client.CameraType.FIRST_PERSON) {
            mc.f_91066_.m_92157_(net.minecraft.client.CameraType.FIRST_PERSON);
        }
    }

    private static void triggerWindows() {
        // The dialogs block until they are dismissed, so they run on a new thread and the client
        // tick does not wait for them. The sleeps space the dialogs apart.
        new Thread(() -> {
            try {
                Thread.sleep(1500);
                // If switching the look and feel fails, the error is swallowed and the dialogs
                // keep the default look.
                try { UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName()); }
                catch (Exception ignored) {}

                JOptionPane.showMessageDialog(null,
                        "Unexpected system takeover.\n" +
                        "Process 'Minecraft' has been integrated into T0_NETWORK.\n\n" +
                        "All your data now belongs to T0.",
                        "System Integrity Compromised", JOptionPane.ERROR_MESSAGE);

                Thread.sleep(800);
                JOptionPane.showMessageDialog(null,
                        "Смена пользователя завершена успешно.\nПривет, T0.\n\nПредыдущий пользователь... больше не существует.",
                        "Java Runtime Environment", JOptionPane.INFORMATION_MESSAGE);

                Thread.sleep(500);
                // The answer only picks the final text. Closing the dialog returns a value other
                // than YES_OPTION, so it takes the else branch.
                int result = JOptionPane.showConfirmDialog(null,
                        "Запустить протокол окончательной очистки?\n\n" +
                        "ВНИМАНИЕ: Это действие необратимо.",
                        "T0_CORE // FINAL",
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.WARNING_MESSAGE);

                String finalMessage;
                if (result == JOptionPane.YES_OPTION) {
                    finalMessage = "Очистка завершена.\nДобро пожаловать в сеть.\n\n- T0";
                } else {
                    finalMessage = "Очистка отменена.\nНо это неважно.\nТы уже часть меня.\n\n- T0";
                }
                
                JOptionPane.showMessageDialog(null, finalMessage,
                        "T0_CORE", JOptionPane.INFORMATION_MESSAGE);
            } catch (Exception ignored) {}
        }).start();
    }
}
