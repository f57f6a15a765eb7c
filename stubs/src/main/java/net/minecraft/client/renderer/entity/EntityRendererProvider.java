// Stand-in for Minecraft's EntityRendererProvider (1.20.1): makes an entity renderer from the context (model layers, font).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.world.entity.Entity;

import java.util.Set;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> m_174009_(Context context); // create

    class Context {
        private static final Set<ModelLayerLocation> HUMANOID_LAYERS =
                Set.of(ModelLayers.f_171162_, ModelLayers.f_171164_, ModelLayers.f_171165_);
        private final ModelManager modelManager;

        public Context(ModelManager modelManager) {
            this.modelManager = modelManager;
        }

        public Context() {
            this(new ModelManager());
        }

        /**
         * Only the three player layers bake here, each to a new humanoid part tree; Minecraft
         * bakes any registered layer.
         */
        public ModelPart m_174023_(ModelLayerLocation layer) { // bakeLayer
            if (HUMANOID_LAYERS.contains(layer)) {
                return HumanoidModel.createRoot();
            }
            throw new IllegalArgumentException("No model for layer " + layer);
        }

        public ModelManager m_266367_() { // getModelManager
            return modelManager;
        }
    }
}
