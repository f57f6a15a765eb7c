/*
 * Registers client-only render effects under the id watcher:mirror_void, with no sky or clouds
 * drawn, a white fog colour, and fog at every camera position.
 */
package net.mcreator.watcher.world.dimension;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class MirrorVoidDimension {
	/**
	 * The nested handler listens on the mod bus, because Forge fires the dimension effects
	 * registration event there.
	 */
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	public static class MirrorVoidSpecialEffectsHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public static void registerDimensionSpecialEffects(RegisterDimensionSpecialEffectsEvent event) {
			// No clouds, no sky, white fog everywhere
			DimensionSpecialEffects customEffect = new DimensionSpecialEffects(Float.NaN, true, DimensionSpecialEffects.SkyType.NONE, false, false) {
				@Override
				public Vec3 m_5927_(Vec3 color, float sunHeight) {
					// Ignores both the incoming colour and the sun height, so the result always
					// stays pure white.
					return new Vec3(1.0, 1.0, 1.0);
				}

				@Override
				public boolean m_5781_(int camX, int camY) {
					// Returns true for any camera coordinates, with no position check.
					return true;
				}
			};
			event.register(new ResourceLocation("watcher:mirror_void"), customEffect);
		}
	}
}
