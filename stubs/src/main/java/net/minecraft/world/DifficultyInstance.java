// Stand-in for Minecraft's DifficultyInstance (1.20.1): local difficulty from world time, chunk inhabited time and moon.
package net.minecraft.world;

public class DifficultyInstance {
    public DifficultyInstance(Difficulty base, long levelTime, long chunkInhabitedTime, float moonPhaseFactor) {
    }
}
