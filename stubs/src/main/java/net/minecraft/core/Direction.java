// Stand-in for Minecraft's Direction (1.20.1): the six block faces with their unit steps and opposites.
package net.minecraft.core;

import java.util.Locale;

public enum Direction {
    DOWN(1, 0, -1, 0),
    UP(0, 0, 1, 0),
    NORTH(3, 0, 0, -1),
    SOUTH(2, 0, 0, 1),
    WEST(5, -1, 0, 0),
    EAST(4, 1, 0, 0);

    private final int oppositeIndex;
    private final Vec3i normal;

    Direction(int oppositeIndex, int x, int y, int z) {
        this.oppositeIndex = oppositeIndex;
        this.normal = new Vec3i(x, y, z);
    }

    // getOpposite
    public Direction m_122424_() {
        return values()[oppositeIndex];
    }

    // getStepX
    public int m_122429_() {
        return normal.m_123341_();
    }

    // getStepY
    public int m_122430_() {
        return normal.m_123342_();
    }

    // getStepZ
    public int m_122431_() {
        return normal.m_123343_();
    }

    @Override
    public String toString() {
        return name().toLowerCase(Locale.ROOT);
    }
}
