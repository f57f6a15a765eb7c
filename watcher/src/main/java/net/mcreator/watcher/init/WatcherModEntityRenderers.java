/*
 * Binds a renderer to each of the three entity types, on the client only. The first two use
 * dedicated renderer classes. WATCHER_ENTITY_1 gets an inline humanoid renderer built from a
 * vanilla model layer, with a 0.5 shadow radius.
 */
package net.mcreator.watcher.init;

import net.mcreator.watcher.WatcherEntity1;
import net.mcreator.watcher.client.renderer.T0EntityRenderer;
import net.mcreator.watcher.client.renderer.WatcherEntityRenderer;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Limiting this class to Dist.CLIENT keeps it from loading on a dedicated server, which has no
 * client rendering classes.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class WatcherModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(WatcherModEntities.T_0_ENTITY.get(), T0EntityRenderer::new);
		event.registerEntityRenderer(WatcherModEntities.WATCHER_ENTITY.get(), WatcherEntityRenderer::new);
		event.registerEntityRenderer(WatcherModEntities.WATCHER_ENTITY_1.get(),
				context -> new HumanoidMobRenderer<WatcherEntity1, HumanoidModel<WatcherEntity1>>(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)), 0.5f) {
					// The anonymous subclass overrides only the texture lookup, so every
					// WATCHER_ENTITY_1 instance draws with the same watcher_texture image.
					@Override
					public ResourceLocation m_5478_(WatcherEntity1 entity) {
						return new ResourceLocation("watcher:textures/entities/watcher_texture.png");
					}
				});
	}
}
