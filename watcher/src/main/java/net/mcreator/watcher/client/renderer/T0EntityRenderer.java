/*
 * Draws T0EntityEntity with a humanoid model and a 0.5 shadow radius. It adds an armor layer built
 * from two further humanoid model layers and returns one fixed texture from the watcher namespace
 * for every instance.
 */
package net.mcreator.watcher.client.renderer;

import net.mcreator.watcher.entity.T0EntityEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class T0EntityRenderer extends HumanoidMobRenderer<T0EntityEntity, HumanoidModel<T0EntityEntity>> {

    public T0EntityRenderer(EntityRendererProvider.Context context) {
        super(context, new HumanoidModel(context.m_174023_(ModelLayers.f_171162_)), 0.5f);

        // Добавляем слой брони, чтобы броня надевалась на скин
        this.m_115326_(new HumanoidArmorLayer(
            this,
            new HumanoidModel(context.m_174023_(ModelLayers.f_171164_)),
            new HumanoidModel(context.m_174023_(ModelLayers.f_171165_)),
            context.m_266367_()
        ));
    }

    @Override
    public ResourceLocation m_5478_(T0EntityEntity entity) {
        // Путь к текстуре
        return new ResourceLocation("watcher:textures/entities/77bd30fcc54378bc.png");
    }

    /**
     * This returns true for every entity, whatever its state.
     */
    @Override
    protected boolean m_5936_(T0EntityEntity entity) {
        return true;
    }
}
