// Stand-in for Minecraft's Biome (1.20.1): a biome value, held with its key (e.g. minecraft:plains).
package net.minecraft.world.level.biome;

public final class Biome {
}
