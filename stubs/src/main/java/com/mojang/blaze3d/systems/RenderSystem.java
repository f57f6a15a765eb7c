// Stand-in for Minecraft's RenderSystem (1.20.1): the shader colour, kept so it can be read back.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    private static final float[] shaderColor = {1.0f, 1.0f, 1.0f, 1.0f};

    private RenderSystem() {
    }

    public static synchronized void setShaderColor(float r, float g, float b, float a) {
        shaderColor[0] = r;
        shaderColor[1] = g;
        shaderColor[2] = b;
        shaderColor[3] = a;
    }

    public static synchronized float[] getShaderColor() {
        return shaderColor.clone();
    }
}
