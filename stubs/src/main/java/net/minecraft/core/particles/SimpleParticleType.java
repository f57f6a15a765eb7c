// Stand-in for Minecraft's SimpleParticleType (1.20.1): a particle type that is its own options.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    public SimpleParticleType(boolean overrideLimiter) {
        super(overrideLimiter);
    }

    @Override
    public String m_5942_() {
        ResourceLocation id = ForgeRegistries.PARTICLE_TYPES.getKey(this);
        // An unregistered type gives "null" here; Minecraft's version throws instead.
        return String.valueOf(id);
    }

    @Override
    public String toString() {
        return m_5942_();
    }
}
