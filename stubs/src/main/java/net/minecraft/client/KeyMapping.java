// Stand-in for Minecraft's KeyMapping (1.20.1): a named key binding with its held state and presses.
package net.minecraft.client;

public class KeyMapping {
    private final String name;
    private final int defaultKey;
    private final String category;
    private volatile boolean isDown;
    private int clickCount;

    public KeyMapping(String name, int defaultKey, String category) {
        this.name = name;
        this.defaultKey = defaultKey;
        this.category = category;
    }

    public boolean m_90857_() { // isDown
        return isDown;
    }

    public void setDown(boolean down) {
        if (down && !isDown) {
            clickCount++;
        }
        this.isDown = down;
    }

    public boolean consumeClick() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }

    public String getName() {
        return name;
    }

    public int getDefaultKey() {
        return defaultKey;
    }

    public String getCategory() {
        return category;
    }
}
