// Stand-in for Minecraft's KeyMapping (1.20.1): a named key binding with its held state and presses.
package net.minecraft.client;

public class KeyMapping {
    private volatile boolean isDown;

    public KeyMapping(String name, int defaultKey, String category) {
    }

    public boolean m_90857_() { // isDown
        return isDown;
    }

    public void setDown(boolean down) {
        this.isDown = down;
    }
}
