// Stand-in for Minecraft's ParticleOptions (1.20.1): what a particle spawn carries; its text form starts with the type id.
package net.minecraft.core.particles;

public interface ParticleOptions {
    // writeToString
    String m_5942_();
}
