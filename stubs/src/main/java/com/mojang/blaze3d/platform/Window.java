// Stand-in for Minecraft's Window (1.20.1): a real GLFW window (no client API) with its sizes and GUI scale.
package com.mojang.blaze3d.platform;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWErrorCallback;

public final class Window {
    private final long window;
    private int framebufferWidth;
    private int framebufferHeight;
    private boolean closed;

    public Window(int width, int height, String title) {
        GLFWErrorCallback.createPrint(System.err).set();
        if (!GLFW.glfwInit()) {
            throw new IllegalStateException("Unable to initialize GLFW");
        }
        GLFW.glfwDefaultWindowHints();
        // No client API is requested, so this window has no OpenGL context, unlike Minecraft's
        // Window, which creates one to render into.
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_TRUE);
        GLFW.glfwWindowHint(GLFW.GLFW_RESIZABLE, GLFW.GLFW_TRUE);
        this.window = GLFW.glfwCreateWindow(width, height, title, 0L, 0L);
        if (this.window == 0L) {
            GLFW.glfwTerminate();
            throw new IllegalStateException("Failed to create the GLFW window");
        }
        this.framebufferWidth = width;
        this.framebufferHeight = height;
        refreshSize();
    }

    private void refreshSize() {
        if (closed) {
            return;
        }
        int[] w = new int[1];
        int[] h = new int[1];
        GLFW.glfwGetFramebufferSize(window, w, h);
        if (w[0] > 0 && h[0] > 0) {   // minimised windows report 0; keep the last size
            framebufferWidth = w[0];
            framebufferHeight = h[0];
        }
    }

    public long m_85439_() { // getWindow
        return window;
    }

    public int getWidth() { // framebuffer width
        refreshSize();
        return framebufferWidth;
    }

    public int getHeight() { // framebuffer height
        refreshSize();
        return framebufferHeight;
    }

    /**
     * Always picks the largest scale that fits, unlike Minecraft's calculateScale, which stops at
     * the GUI Scale option it is given.
     */
    private int calculateScale() {
        refreshSize();
        int scale = 1;
        while (scale < framebufferWidth && scale < framebufferHeight
                && framebufferWidth / (scale + 1) >= 320 && framebufferHeight / (scale + 1) >= 240) {
            scale++;
        }
        return scale;
    }

    public int m_85445_() { // getGuiScaledWidth
        int scale = calculateScale();
        int w = framebufferWidth / scale;
        return framebufferWidth % scale != 0 ? w + 1 : w;
    }

    public int m_85446_() { // getGuiScaledHeight
        int scale = calculateScale();
        int h = framebufferHeight / scale;
        return framebufferHeight % scale != 0 ? h + 1 : h;
    }

    public void pollEvents() {
        if (!closed) {
            GLFW.glfwPollEvents();
        }
    }
}
