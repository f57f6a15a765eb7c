// Stand-in for Minecraft's LevelData (1.20.1): read view of a world's time, weather and difficulty.
package net.minecraft.world.level.storage;

import net.minecraft.world.Difficulty;

public interface LevelData {
    // getGameTime
    long m_6793_();

    // getDayTime
    long m_6792_();

    // isThundering
    boolean m_6534_();

    // isRaining
    boolean m_6533_();

    // getDifficulty
    Difficulty getDifficulty();
}
