// Stand-in for Minecraft's LevelHeightAccessor (1.20.1): the build height limits of a level.
package net.minecraft.world.level;

public interface LevelHeightAccessor {
    // getHeight
    int m_141928_();

    // getMinBuildHeight
    int m_141937_();

    // getMaxBuildHeight
    default int m_151558_() {
        return m_141937_() + m_141928_();
    }

    // isOutsideBuildHeight
    default boolean m_151562_(int y) {
        return y < m_141937_() || y >= m_151558_();
    }
}
