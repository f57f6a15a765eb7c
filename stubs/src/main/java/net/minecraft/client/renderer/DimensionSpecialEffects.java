// Stand-in for Minecraft's DimensionSpecialEffects (1.20.1): a dimension's clouds, sky type, lighting flags and fog hooks.
package net.minecraft.client.renderer;

import net.minecraft.world.phys.Vec3;

public abstract class DimensionSpecialEffects {
    public enum SkyType {
        NONE
    }

    public DimensionSpecialEffects(float cloudLevel, boolean hasGround, SkyType skyType, boolean forceBrightLightmap,
                                   boolean constantAmbientLight) {
    }

    public abstract Vec3 m_5927_(Vec3 fogColor, float sunHeight); // getBrightnessDependentFogColor

    public abstract boolean m_5781_(int x, int y); // isFoggyAt
}
