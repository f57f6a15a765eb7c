/*
 * Runs a client-side cycle once per client tick that switches the Watcher between an absent phase
 * and a present phase, using static counters shared by the whole client session. While absent,
 * nextAppearanceTimer counts down. At zero the present phase starts with a random length in
 * watcherStayTimer, and when that runs out a longer countdown begins. Separately, idleTimer
 * measures how long the local player's velocity has stayed near zero, and it gates the idle
 * effects. The title change, the push and the whisper run only in the present phase.
 */
package net.mcreator.watcher;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class WatcherSystem {
    private static final Random RANDOM = new Random();
    /**
     * Only ever incremented and read modulo 800, so title changes land on multiples of 800 ticks
     * of client time, not 800 ticks after the present phase begins.
     */
    private static int globalTimer = 0;
    private static int idleTimer = 0;
    public static boolean isWatcherInTab = false;
    private static int watcherStayTimer = 0;
    /**
     * Drawn once when the class loads and not reset anywhere in this class, so the countdown
     * carries on across worlds in one client session, from 24000 up to 47999 ticks.
     */
    private static int nextAppearanceTimer = 24000 + RANDOM.nextInt(24000); // Появление через 20-40 минут после входа

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Handling only the END phase makes each client tick advance every counter once rather
        // than twice.
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        // Returning here freezes every counter, globalTimer included, while no player or level
        // exists, such as on the title screen.
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        globalTimer++;

        // --- ЛОГИКА ПОЯВЛЕНИЯ В ИГРЕ (TAB) ---
        if (!isWatcherInTab) {
            if (nextAppearanceTimer > 0) {
                nextAppearanceTimer--;
            } else {
                // The else branch runs on the tick after the countdown reached 0, and the block
                // below decrements watcherStayTimer on this same tick. A draw of 1200 therefore
                // keeps the phase for 1200 ticks, counting this one.
                isWatcherInTab = true;
                watcherStayTimer = 1200 + RANDOM.nextInt(1200); // Висит в табе 1-2 минуты

                // Имитируем вход чужого в чат
                mc.f_91074_.m_5661_(Component.m_237113_("§eWatcher joined the game"), false);
                mc.f_91073_.m_7785_(mc.f_91074_.m_20185_(), mc.f_91074_.m_20186_(), mc.f_91074_.m_20189_(),
                        SoundEvents.f_12208_.get(), SoundSource.AMBIENT, 1.0F, 0.5F, false);
                mc.f_91073_.m_7785_(mc.f_91074_.m_20185_(), mc.f_91074_.m_20186_(), mc.f_91074_.m_20189_(),
                        SoundEvents.f_11899_, SoundSource.AMBIENT, 0.5F, 0.1F, false);
            }
        }

        if (isWatcherInTab) {
            watcherStayTimer--;
            if (watcherStayTimer <= 0) {
                isWatcherInTab = false;
                // The gap before the next visit ranges from 36000 to 59999 ticks, so every return
                // is longer than the first possible appearance.
                nextAppearanceTimer = 36000 + RANDOM.nextInt(24000); // Следующий приход через 30-50 мин
                mc.f_91074_.m_5661_(Component.m_237113_("§eWatcher left the game"), false);
                // The title is set back to this fixed string only on leaving, which undoes the
                // random titles set while present.
                GLFW.glfwSetWindowTitle(mc.m_91268_().m_85439_(), "Minecraft 1.20.1");
                // Звук ухода
                mc.f_91073_.m_7785_(mc.f_91074_.m_20185_(), mc.f_91074_.m_20186_(), mc.f_91074_.m_20189_(),
                        SoundEvents.f_12011_, SoundSource.AMBIENT, 0.6F, 0.2F, false);
            }
        }

        // --- 1. ОЖИДАНИЕ (30 СЕКУНД = 600 ТИКОВ) ---
        if (mc.f_91074_.m_20184_().m_82556_() < 0.0001) idleTimer++;
        else idleTimer = 0;

        // Both rolls run on every tick past the threshold. A 1-in-400 roll averages one sound per
        // 400 idle ticks. The turn also needs idleTimer above 2400, so it can't happen before 2400
        // still ticks.
        if (idleTimer > 600) {
            // Редкие звуки: шанс 1 на 400
            if (RANDOM.nextInt(400) == 0) {
                mc.f_91073_.m_7785_(mc.f_91074_.m_20185_(), mc.f_91074_.m_20186_(), mc.f_91074_.m_20189_(),
                        SoundEvents.f_12450_, SoundSource.AMBIENT, 0.6F, 0.4F, false);
            }
            // Мгновенный поворот: шанс 1 на 2000
            if (idleTimer > 2400 && RANDOM.nextInt(2000) == 0) {
                // Adds 180 to the value read by m_146908_ and writes it back with m_146922_,
                // without wrapping the result into any range.
                mc.f_91074_.m_146922_(mc.f_91074_.m_146908_() + 180);
                mc.f_91074_.m_5661_(Component.m_237113_("§4ПОСМОТРИ НА МЕНЯ"), true);
                mc.f_91073_.m_7785_(mc.f_91074_.m_20185_(), mc.f_91074_.m_20186_(), mc.f_91074_.m_20189_(),
                        SoundEvents.f_11851_, SoundSource.HOSTILE, 1.0F, 0.1F, false);
            }
        }

        // --- 2. ПЕРИОДИЧЕСКОЕ ВМЕШАТЕЛЬСТВО ---
        if (!isWatcherInTab) return;

        // Смена заголовка окна (каждые 800 тиков)
        if (globalTimer % 800 == 0) {
            // Only reached while isWatcherInTab is true, because of the early return above, so the
            // random titles appear only during a visit.
            long window = mc.m_91268_().m_85439_();
            String[] titles = {"WATCHER_LOG: 000.jar", "WATCHER_STARE", "I_SEE_YOU", "SYSTEM_CORRUPTED"};
            GLFW.glfwSetWindowTitle(window, titles[RANDOM.nextInt(titles.length)]);
        }

        // ЕДВА ЗАМЕТНЫЙ СДВИГ
        if (RANDOM.nextInt(8000) == 0 && mc.f_91080_ == null) {
            // The yaw is converted to radians for sin and cos. The added vector is (sin(yaw)*0.3,
            // 0, -cos(yaw)*0.3), so a yaw of 0 adds (0, 0, -0.3) and a yaw of 90 adds (0.3, 0, 0).
            double yaw = Math.toRadians(mc.f_91074_.m_146908_());
            // Легкий импульс назад
            mc.f_91074_.m_20256_(mc.f_91074_.m_20184_().m_82520_(Math.sin(yaw) * 0.3, 0, -Math.cos(yaw) * 0.3));
        }

        // ШЕПОТ
        if (RANDOM.nextInt(10000) == 0) {
            // At 1 in 10000 per tick, a whisper is expected far less often than once per visit,
            // since visits last 1200 to 2399 ticks.
            mc.f_91074_.m_5661_(Component.m_237113_("§8§o...behind you..."), false);
            mc.f_91073_.m_7785_(mc.f_91074_.m_20185_(), mc.f_91074_.m_20186_(), mc.f_91074_.m_20189_(),
                    SoundEvents.f_11850_, SoundSource.AMBIENT, 0.2F, 0.1F, false);
        }
    }
}
