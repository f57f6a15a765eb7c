// Stand-in for Minecraft's Options (1.20.1): camera type and the chat key.
package net.minecraft.client;

import org.lwjgl.glfw.GLFW;

public class Options {
    public final KeyMapping f_92098_ = new KeyMapping("key.chat", GLFW.GLFW_KEY_T, "key.categories.multiplayer"); // keyChat
    private CameraType cameraType = CameraType.FIRST_PERSON;

    public CameraType m_92176_() { // getCameraType
        return cameraType;
    }

    public void m_92157_(CameraType cameraType) { // setCameraType
        this.cameraType = cameraType;
    }
}
