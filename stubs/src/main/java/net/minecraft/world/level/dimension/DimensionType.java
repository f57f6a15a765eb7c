// Stand-in for Minecraft's DimensionType (1.20.1): sky light, ceiling, build range and effects id of a dimension.
package net.minecraft.world.level.dimension;

import net.minecraft.resources.ResourceLocation;

public record DimensionType(boolean hasSkyLight, boolean hasCeiling, int minY, int height, ResourceLocation effectsLocation) {
    public static final ResourceLocation OVERWORLD_EFFECTS = new ResourceLocation("overworld");
    public static final DimensionType DEFAULT_OVERWORLD = new DimensionType(true, false, -64, 384, OVERWORLD_EFFECTS);
}
