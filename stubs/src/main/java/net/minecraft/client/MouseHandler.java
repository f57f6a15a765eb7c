// Stand-in for Minecraft's MouseHandler (1.20.1): cursor position, grab/release state, ignore-first-move flag.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import org.lwjgl.glfw.GLFW;

public class MouseHandler {
    private final Minecraft minecraft;
    private double xpos;
    private double ypos;
    private boolean mouseGrabbed;
    private boolean ignoreFirstMove;

    public MouseHandler(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public double m_91589_() { // xpos
        return xpos;
    }

    public double m_91594_() { // ypos
        return ypos;
    }

    public void m_91599_() { // setIgnoreFirstMove
        this.ignoreFirstMove = true;
    }

    public void grabMouse() {
        // Unlike Minecraft's grabMouse, this goes ahead even when the window is not focused; the
        // real one returns early for an inactive window.
        if (mouseGrabbed) {
            return;
        }
        mouseGrabbed = true;
        centre(GLFW.GLFW_CURSOR_DISABLED);
        minecraft.m_91152_(null);
        ignoreFirstMove = true;
    }

    public void releaseMouse() {
        if (!mouseGrabbed) {
            return;
        }
        mouseGrabbed = false;
        centre(GLFW.GLFW_CURSOR_NORMAL);
    }

    private void centre(int cursorMode) {
        Window window = minecraft.windowIfOpen();
        if (window == null) {
            return;
        }
        xpos = window.getWidth() / 2.0;
        ypos = window.getHeight() / 2.0;
        GLFW.glfwSetCursorPos(window.m_85439_(), xpos, ypos);
        GLFW.glfwSetInputMode(window.m_85439_(), GLFW.GLFW_CURSOR, cursorMode);
    }
}
