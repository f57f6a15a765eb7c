/*
 * Runs a rare client-side scare on the game window: the window title changes, a sound plays, a
 * message is shown, and the window jitters for a while. One tick handler drives three static
 * counters in order: first a long start-up delay, then a cooldown that gates a 1-in-5000 chance
 * per tick, then a shake countdown. When the countdown runs out, the title is set back to a fixed
 * string.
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

@Mod.EventBusSubscriber(value = Dist.CLIENT)
public class WatcherWindowScare {
    private static final Random RANDOM = new Random();
    private static int eventTimer = 0;
    private static int shakeTicks = 0;
    /**
     * The start-up delay is 30000 to 47999 ticks, chosen once when the class loads.
     */
    private static int nextEventDelay = 30000 + RANDOM.nextInt(18000);

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        // Both the player and the window object must exist; while either is missing, even the
        // start-up delay does not count down.
        if (mc.f_91074_ == null || mc.m_91268_() == null) return;

        if (nextEventDelay > 0) {
            nextEventDelay--;
            return;
        }

        if (eventTimer > 0) eventTimer--;
        // Once the delay has passed, each tick with no cooldown left has a 1-in-5000 chance to
        // start a scare.
        if (eventTimer == 0 && RANDOM.nextInt(5000) == 0) {
            startWindowScare(mc);
        }

        // The shake block comes after the start check, so a scare started this tick already shakes
        // on the same tick.
        if (shakeTicks > 0) {
            handleWindowShake(mc);
            shakeTicks--;
            
            // The title is restored only on the tick the countdown reaches zero, which undoes any
            // title set by startWindowScare or handleWindowShake.
            if (shakeTicks == 0) {
                long window = mc.m_91268_().m_85439_();
                GLFW.glfwSetWindowTitle(window, "Minecraft 1.20.1");
            }
        }
    }

    private static void startWindowScare(Minecraft mc) {
        // The cooldown of 100 ticks is longer than the 60 ticks of shaking, so a new scare cannot
        // start while one is still shaking.
        eventTimer = 100;
        shakeTicks = 60;

        long window = mc.m_91268_().m_85439_();
        GLFW.glfwSetWindowTitle(window, "W A T C H E R . e x e");
        
        mc.f_91073_.m_7785_(mc.f_91074_.m_20185_(), mc.f_91074_.m_20186_(), mc.f_91074_.m_20189_(), 
            SoundEvents.f_12170_.get(), SoundSource.MASTER, 1.0f, 0.1f, false);
        
        mc.f_91074_.m_5661_(Component.m_237113_("§4[System]: §fCritical memory corruption at 0x00000666"), true);
    }

    private static void handleWindowShake(Minecraft mc) {
        long window = mc.m_91268_().m_85439_();
        // The GLFW position query writes its result into one-element arrays.
        int[] x = new int[1];
        int[] y = new int[1];
        
        GLFW.glfwGetWindowPos(window, x, y);

        // nextInt(5) - 2 gives an offset from -2 to 2 inclusive, so the window drifts by up to two
        // pixels per axis each tick.
        int offsetX = RANDOM.nextInt(5) - 2;
        int offsetY = RANDOM.nextInt(5) - 2;
        
        GLFW.glfwSetWindowPos(window, x[0] + offsetX, y[0] + offsetY);
        
        // On any shaking tick there is a one-in-ten chance that the title is replaced with a
        // random phrase.
        if (RANDOM.nextInt(10) == 0) {
            String[] glitches = {"I SEE YOU", "LOOK BEHIND", "STOP RUNNING", "ERROR"};
            GLFW.glfwSetWindowTitle(window, glitches[RANDOM.nextInt(glitches.length)]);
        }
    }
}
