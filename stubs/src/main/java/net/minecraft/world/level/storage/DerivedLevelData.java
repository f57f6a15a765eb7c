// Stand-in for Minecraft's DerivedLevelData (1.20.1): another dimension's view of the overworld data; writes are ignored.
package net.minecraft.world.level.storage;

import net.minecraft.world.Difficulty;

public class DerivedLevelData implements ServerLevelData {
    private final ServerLevelData wrapped;

    /**
     * Minecraft's constructor also takes the world data, and its getDifficulty reads from that;
     * here difficulty comes from the wrapped data.
     */
    public DerivedLevelData(ServerLevelData wrapped) {
        this.wrapped = wrapped;
    }

    // getGameTime
    public long m_6793_() {
        return wrapped.m_6793_();
    }

    // getDayTime
    public long m_6792_() {
        return wrapped.m_6792_();
    }

    // isThundering
    public boolean m_6534_() {
        return wrapped.m_6534_();
    }

    // isRaining
    public boolean m_6533_() {
        return wrapped.m_6533_();
    }

    public Difficulty getDifficulty() {
        return wrapped.getDifficulty();
    }

    public void setGameTime(long time) {
    }

    public void setDayTime(long time) {
    }

    public void setThundering(boolean value) {
    }

    public void setRaining(boolean value) {
    }

    public int getThunderTime() {
        return wrapped.getThunderTime();
    }

    public void setThunderTime(int ticks) {
    }

    public int getRainTime() {
        return wrapped.getRainTime();
    }

    public void setRainTime(int ticks) {
    }

    public int getClearWeatherTime() {
        return wrapped.getClearWeatherTime();
    }

    public void setClearWeatherTime(int ticks) {
    }

    public void setDifficulty(Difficulty value) {
    }
}
