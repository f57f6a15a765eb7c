/*
 * Draws the Watcher mob as a humanoid scaled up by 1.2, with an armor layer and a fixed texture.
 * The body model is AnimatedModel: first it poses the parts the normal humanoid way, then an inner
 * HierarchicalModel that shares the same root part plays a keyframe animation over that pose,
 * driven by the entity's animationState0.
 */
package net.mcreator.watcher.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.watcher.entity.WatcherEntityEntity;
import net.minecraft.client.animation.definitions.CamelAnimation;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class WatcherEntityRenderer extends HumanoidMobRenderer<WatcherEntityEntity, HumanoidModel<WatcherEntityEntity>> {
	public WatcherEntityRenderer(EntityRendererProvider.Context context) {
		// The AnimatedModel is built from one model layer, and the armor layer gets two
		// HumanoidModels from two other layers; 0.6f is passed to the parent constructor along
		// with the model.
		super(context, new AnimatedModel(context.m_174023_(ModelLayers.f_171162_)), 0.6f);
		this.m_115326_(new HumanoidArmorLayer(this, new HumanoidModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidModel(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
	}

	@Override
	protected void m_7546_(WatcherEntityEntity entity, PoseStack poseStack, float f) {
		// The uniform 1.2 scale is applied to the pose stack before the model is drawn, so the mob
		// looks 20 percent larger on every axis.
		poseStack.m_85841_(1.2f, 1.2f, 1.2f);
	}

	@Override
	public ResourceLocation m_5478_(WatcherEntityEntity entity) {
		return new ResourceLocation("watcher:textures/entities/watcher_texture.png");
	}

	/**
	 * Extends HumanoidModel so that the humanoid pose and the armor layer still work, and
	 * delegates the keyframe animation to a HierarchicalModel, which has the animation helpers.
	 */
	private static final class AnimatedModel extends HumanoidModel<WatcherEntityEntity> {
		private final ModelPart root;
		private final HierarchicalModel animator;

		public AnimatedModel(ModelPart root) {
			super(root);
			// The anonymous model returns the same root ModelPart, so its animation writes to the
			// very parts the humanoid model has just posed.
			this.animator = new HierarchicalModel<WatcherEntityEntity>() {
				public ModelPart m_142109_() {
					return root;
				}

				@Override
				public void m_6973_(WatcherEntityEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
					// m_216982_ is called on every frame with the entity's f_19797_ before the
					// animation is applied.
					entity.animationState0.m_216982_(entity.f_19797_);
					this.m_233385_(entity.animationState0, CamelAnimation.f_244081_, ageInTicks, 1);
				}
			};
			this.root = root;
		}

		@Override
		public void m_6973_(WatcherEntityEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			// The order matters here: super sets the humanoid pose first and the animator changes
			// it after, so if these two lines were swapped the animation would be overwritten.
			this.animator.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		}
	}
}
