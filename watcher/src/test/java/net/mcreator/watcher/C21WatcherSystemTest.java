/*
 * Two WatcherSystem tests. The first zeroes nextAppearanceTimer with globalTimer at 799, so one
 * tick brings the watcher into the tab list, posts a join line and sets the window title to one of
 * four names. Forcing watcherStayTimer to 1 then makes it leave and restores the usual title. The
 * second sets idleTimer to 3000 with a seeded random and expects one tick to turn the player 180
 * degrees and show an action-bar line.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Random;

import org.junit.jupiter.api.Test;
import org.lwjgl.PointerBuffer;
import org.lwjgl.glfw.GLFWNativeX11;
import org.lwjgl.system.JNI;
import org.lwjgl.system.Library;
import org.lwjgl.system.MemoryStack;
import org.lwjgl.system.MemoryUtil;

import net.minecraft.client.Minecraft;

class C21WatcherSystemTest extends WatcherTestBase {
    static String windowTitle() { // XFetchName on the real window
        // Loads libX11 and calls XFetchName through JNI with the display, the X window behind the
        // GLFW handle and a one-pointer out slot, then reads the returned ASCII string; this needs
        // an X11 display.
        long fetchName = Library.loadNative("org.lwjgl", "libX11.so.6").getFunctionAddress("XFetchName");
        long window = GLFWNativeX11.glfwGetX11Window(Minecraft.m_91087_().m_91268_().m_85439_());
        try (MemoryStack stack = MemoryStack.stackPush()) {
            PointerBuffer name = stack.mallocPointer(1);
            JNI.invokePPPI(GLFWNativeX11.glfwGetX11Display(), window, name.address(), fetchName);
            return MemoryUtil.memASCII(name.get(0));
        }
    }

    @Test
    void watcherJoinsRetitlesWindowAndLeaves() {
        setStatic(WatcherSystem.class, "nextAppearanceTimer", 0);
        setStatic(WatcherSystem.class, "globalTimer", 799);
        host.tick();
        assertTrue(WatcherSystem.isWatcherInTab);
        assertTrue(chatHas("§eWatcher joined the game"));
        assertTrue(List.of("WATCHER_LOG: 000.jar", "WATCHER_STARE", "I_SEE_YOU", "SYSTEM_CORRUPTED").contains(windowTitle()));
        setStatic(WatcherSystem.class, "watcherStayTimer", 1);
        host.tick();
        assertFalse(WatcherSystem.isWatcherInTab);
        assertTrue(chatHas("§eWatcher left the game"));
        assertEquals("Minecraft 1.20.1", windowTitle());
    }

    @Test
    void longIdlePlayerIsTurnedAround() {
        Minecraft mc = Minecraft.m_91087_();
        ((Random) getStatic(WatcherSystem.class, "RANDOM")).setSeed(329); // nextInt(2000) == 0 after the sound roll
        setStatic(WatcherSystem.class, "idleTimer", 3000);
        float yaw = mc.f_91074_.m_146908_();
        host.tick();
        // The 0.01 tolerance covers float rounding in yaw + 180.
        assertEquals(yaw + 180, mc.f_91074_.m_146908_(), 0.01);
        assertTrue(player.actionBarLines.contains("§4ПОСМОТРИ НА МЕНЯ"));
    }
}
