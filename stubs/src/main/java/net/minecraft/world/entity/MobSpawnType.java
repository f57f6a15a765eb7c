// Stand-in for Minecraft's MobSpawnType (1.20.1): why a mob was spawned.
package net.minecraft.world.entity;

public enum MobSpawnType {
    NATURAL, SPAWNER, EVENT, COMMAND
}
