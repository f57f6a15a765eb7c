// Stand-in for Minecraft's PrimaryLevelData (1.20.1): the overworld's own time, weather and difficulty (new world: normal).
package net.minecraft.world.level.storage;

import net.minecraft.world.Difficulty;

/**
 * Fields start at zero, false and NORMAL, where Minecraft's class takes its starting values from
 * the world settings and saved data passed to its constructor.
 */
public class PrimaryLevelData implements ServerLevelData {
    private volatile long gameTime;
    private volatile long dayTime;
    private volatile boolean thundering;
    private volatile boolean raining;
    private int thunderTime;
    private int rainTime;
    private int clearWeatherTime;
    private volatile Difficulty difficulty = Difficulty.NORMAL;

    // getGameTime
    public long m_6793_() {
        return gameTime;
    }

    // getDayTime
    public long m_6792_() {
        return dayTime;
    }

    // isThundering
    public boolean m_6534_() {
        return thundering;
    }

    // isRaining
    public boolean m_6533_() {
        return raining;
    }

    public Difficulty getDifficulty() {
        return difficulty;
    }

    public void setGameTime(long time) {
        gameTime = time;
    }

    public void setDayTime(long time) {
        dayTime = time;
    }

    public void setThundering(boolean value) {
        thundering = value;
    }

    public void setRaining(boolean value) {
        raining = value;
    }

    public int getThunderTime() {
        return thunderTime;
    }

    public void setThunderTime(int ticks) {
        thunderTime = ticks;
    }

    public int getRainTime() {
        return rainTime;
    }

    public void setRainTime(int ticks) {
        rainTime = ticks;
    }

    public int getClearWeatherTime() {
        return clearWeatherTime;
    }

    public void setClearWeatherTime(int ticks) {
        clearWeatherTime = ticks;
    }

    public void setDifficulty(Difficulty value) {
        difficulty = value;
    }
}
