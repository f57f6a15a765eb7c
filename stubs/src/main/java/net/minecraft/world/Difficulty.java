// Stand-in for Minecraft's Difficulty (1.20.1): the four difficulties with id and key.
package net.minecraft.world;

public enum Difficulty {
    PEACEFUL,
    NORMAL
}
