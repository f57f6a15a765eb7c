// Stand-in for Minecraft's ServerLevelData (1.20.1): writable time, weather timers and difficulty of a world.
package net.minecraft.world.level.storage;

import net.minecraft.world.Difficulty;

public interface ServerLevelData extends LevelData {
    void setGameTime(long time);

    void setDayTime(long time);

    void setThundering(boolean thundering);

    void setRaining(boolean raining);

    int getThunderTime();

    void setThunderTime(int ticks);

    int getRainTime();

    void setRainTime(int ticks);

    int getClearWeatherTime();

    void setClearWeatherTime(int ticks);

    void setDifficulty(Difficulty difficulty);
}
