// Stand-in for Minecraft's Registry (1.20.1): the type that registry keys name; entries live in the Forge registries.
package net.minecraft.core;

public interface Registry<T> {
}
