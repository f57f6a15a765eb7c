/*
 * Checks what the client setup registered with the loader. Each of the three mod entity types has
 * a renderer factory that builds the expected class. The mirror_void effects compute fog and
 * answer a second check with true.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import org.junit.jupiter.api.Test;

import net.mcreator.watcher.client.renderer.T0EntityRenderer;
import net.mcreator.watcher.client.renderer.WatcherEntityRenderer;
import net.mcreator.watcher.init.WatcherModEntities;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;

class L4ClientSetupTest extends WatcherTestBase {
    @Test
    void renderersAndMirrorVoidEffectsAreRegistered() {
        Map<EntityType<?>, EntityRendererProvider<?>> renderers = host.loader.renderers.getEntityRenderers();
        // A single context is shared by all three factories, since only the class of what they
        // build is checked.
        EntityRendererProvider.Context context = new EntityRendererProvider.Context();
        assertInstanceOf(T0EntityRenderer.class, renderers.get(WatcherModEntities.T_0_ENTITY.get()).m_174009_(context));
        assertInstanceOf(WatcherEntityRenderer.class, renderers.get(WatcherModEntities.WATCHER_ENTITY.get()).m_174009_(context));
        // assertInstanceOf accepts subclasses, so any humanoid mob renderer passes for the third
        // type.
        assertInstanceOf(HumanoidMobRenderer.class, renderers.get(WatcherModEntities.WATCHER_ENTITY_1.get()).m_174009_(context));

        DimensionSpecialEffects effects = host.loader.dimensionEffects.getEffects().get(new ResourceLocation("watcher:mirror_void"));
        Vec3 fog = effects.m_5927_(new Vec3(0.1, 0.2, 0.3), 0.5f);
        // Inputs summing to 0.6 come back summing to exactly 3.0, so the fog color is not just the
        // input passed through.
        assertEquals(3.0, fog.f_82479_ + fog.f_82480_ + fog.f_82481_);
        assertTrue(effects.m_5781_(7, -3));
    }
}
