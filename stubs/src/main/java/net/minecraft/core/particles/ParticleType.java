// Stand-in for Minecraft's ParticleType (1.20.1): a particle kind, named by its entry in ForgeRegistries.PARTICLE_TYPES.
package net.minecraft.core.particles;

public abstract class ParticleType<T extends ParticleOptions> {
    protected ParticleType(boolean overrideLimiter) {
    }
}
