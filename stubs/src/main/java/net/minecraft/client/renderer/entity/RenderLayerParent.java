// Stand-in for Minecraft's RenderLayerParent (1.20.1): a renderer that owns render layers.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public interface RenderLayerParent<T extends Entity, M extends EntityModel<T>> {
    ResourceLocation m_5478_(T entity); // getTextureLocation
}
