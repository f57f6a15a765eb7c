// Stand-in for Minecraft's MobCategory (1.20.1): spawn categories with their caps and despawn distances.
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER(128),
    CREATURE(128),
    AMBIENT(128),
    MISC(128);

    private final int despawnDistance;

    MobCategory(int despawnDistance) {
        this.despawnDistance = despawnDistance;
    }

    // getDespawnDistance
    public int m_21611_() {
        return despawnDistance;
    }

    // getNoDespawnDistance
    public int m_21612_() {
        return 32;
    }
}
