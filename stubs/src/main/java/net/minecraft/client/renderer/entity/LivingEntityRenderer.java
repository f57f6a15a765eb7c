// Stand-in for Minecraft's LivingEntityRenderer (1.20.1): model, layers, shaking and scale hooks; a frame poses the model and keeps what it would draw.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;

import java.util.ArrayList;
import java.util.List;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T>
        implements RenderLayerParent<T, M> {
    protected final List<RenderLayer<T, M>> f_115291_ = new ArrayList<>(); // layers

    protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
    }

    public final boolean m_115326_(RenderLayer<T, M> layer) { // addLayer
        return f_115291_.add(layer);
    }

    protected boolean m_5936_(T entity) { // isShaking: fully frozen
        return entity.m_146888_() >= 140;
    }

    protected void m_7546_(T entity, PoseStack poseStack, float partialTick) { // scale
    }
}
