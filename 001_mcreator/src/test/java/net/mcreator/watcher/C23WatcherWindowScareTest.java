package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.lwjgl.PointerBuffer;
import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWNativeX11;
import org.lwjgl.system.JNI;
import org.lwjgl.system.Library;
import org.lwjgl.system.MemoryStack;
import org.lwjgl.system.MemoryUtil;

import net.minecraft.client.Minecraft;

class C23WatcherWindowScareTest extends WatcherTestBase {
    static String windowTitle() { // XFetchName on the real window
        long fetchName = Library.loadNative("org.lwjgl", "libX11.so.6").getFunctionAddress("XFetchName");
        long window = GLFWNativeX11.glfwGetX11Window(Minecraft.m_91087_().m_91268_().m_85439_());
        try (MemoryStack stack = MemoryStack.stackPush()) {
            PointerBuffer name = stack.mallocPointer(1);
            JNI.invokePPPI(GLFWNativeX11.glfwGetX11Display(), window, name.address(), fetchName);
            return MemoryUtil.memASCII(name.get(0));
        }
    }

    @Test
    void titleChangedWindowShakenFor60TicksThenTitleRestored() {
        long window = Minecraft.m_91087_().m_91268_().m_85439_();
        ((Random) getStatic(WatcherWindowScare.class, "RANDOM")).setSeed(4662); // nextInt(5000) == 0
        setStatic(WatcherWindowScare.class, "nextEventDelay", 0);
        host.tick();
        assertEquals("W A T C H E R . e x e", windowTitle());
        Set<String> positions = new HashSet<>();
        int[] x = new int[1], y = new int[1];
        for (int i = 0; i < 58; i++) {
            host.tick();
            GLFW.glfwGetWindowPos(window, x, y);
            positions.add(x[0] + "," + y[0]);
        }
        assertTrue(positions.size() > 5, positions.toString());
        assertNotEquals("Minecraft 1.20.1", windowTitle());
        host.tick();
        assertEquals("Minecraft 1.20.1", windowTitle());
    }
}
