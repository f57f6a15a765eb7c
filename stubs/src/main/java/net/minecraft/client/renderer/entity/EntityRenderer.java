// Stand-in for Minecraft's EntityRenderer (1.20.1): shadow radius and the entity's texture; a frame render draws nothing.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.gui.Font;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected float f_114477_;        // shadowRadius
    protected float f_114478_ = 1.0f; // shadowStrength
    private final Font font;

    protected EntityRenderer(EntityRendererProvider.Context context) {
        this.font = context.getFont();
    }

    public abstract ResourceLocation m_5478_(T entity); // getTextureLocation

    public Font getFont() {
        return font;
    }

    public float shadowRadius() {
        return f_114477_;
    }

    public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack) {
    }
}
