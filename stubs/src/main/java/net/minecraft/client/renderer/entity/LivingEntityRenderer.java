// Stand-in for Minecraft's LivingEntityRenderer (1.20.1): model, layers, shaking and scale hooks; a frame poses the model and keeps what it would draw.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import java.util.ArrayList;
import java.util.List;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T>
        implements RenderLayerParent<T, M> {
    // What the last frame would have drawn: texture, shake, body yaw and the model scale.
    public record Frame(ResourceLocation texture, boolean shaking, float bodyYaw, float scaleX, float scaleY, float scaleZ) {
    }

    protected M f_115290_; // model
    protected final List<RenderLayer<T, M>> f_115291_ = new ArrayList<>(); // layers
    private Frame lastFrame;

    protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.f_115290_ = model;
        this.f_114477_ = shadowRadius;
    }

    public final boolean m_115326_(RenderLayer<T, M> layer) { // addLayer
        return f_115291_.add(layer);
    }

    @Override
    public M m_7200_() { // getModel
        return f_115290_;
    }

    public List<RenderLayer<T, M>> layers() {
        return f_115291_;
    }

    protected boolean m_5936_(T entity) { // isShaking: fully frozen
        return entity.m_146888_() >= 140;
    }

    protected void m_7546_(T entity, PoseStack poseStack, float partialTick) { // scale
    }

    @Override
    public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack) {
        poseStack.m_85836_();
        float bodyYaw = entityYaw;
        boolean shaking = m_5936_(entity);
        if (shaking) {
            bodyYaw += (float) (Math.cos(entity.f_19797_ * 3.25) * Math.PI * 0.4f);
        }
        float netHeadYaw = entity.m_6080_() - entityYaw;
        netHeadYaw = ((netHeadYaw % 360.0f) + 540.0f) % 360.0f - 180.0f;
        float headPitch = entity.m_146909_();
        float ageInTicks = entity.f_19797_ + partialTick;
        poseStack.m_85841_(-1.0f, -1.0f, 1.0f);
        m_7546_(entity, poseStack, partialTick);
        PoseStack.Pose pose = poseStack.last();
        float sx = -pose.sx, sy = -pose.sy, sz = pose.sz;
        poseStack.m_252880_(0.0f, -1.501f, 0.0f);
        f_115290_.m_6973_(entity, 0.0f, 0.0f, ageInTicks, netHeadYaw, headPitch);
        ResourceLocation texture = m_5478_(entity);
        for (RenderLayer<T, M> layer : f_115291_) {
            layer.render(poseStack, entity, 0.0f, 0.0f, partialTick, ageInTicks, netHeadYaw, headPitch);
        }
        poseStack.m_85849_();
        lastFrame = new Frame(texture, shaking, bodyYaw, sx, sy, sz);
    }

    public Frame lastFrame() {
        return lastFrame;
    }
}
