// Stand-in for Minecraft's ParticleTypes (1.20.1): the vanilla particle types the mod names, under their real ids.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class ParticleTypes {
    // SOUL_FIRE_FLAME
    public static final SimpleParticleType f_123745_ = register("soul_fire_flame");
    // SOUL
    public static final SimpleParticleType f_123746_ = register("soul");
    // HEART
    public static final SimpleParticleType f_123750_ = register("heart");
    // LARGE_SMOKE
    public static final SimpleParticleType f_123755_ = register("large_smoke");
    // PORTAL
    public static final SimpleParticleType f_123760_ = register("portal");
    // SMOKE
    public static final SimpleParticleType f_123762_ = register("smoke");
    // SQUID_INK
    public static final SimpleParticleType f_123765_ = register("squid_ink");
    // ASH
    public static final SimpleParticleType f_123783_ = register("ash");
    // WARPED_SPORE
    public static final SimpleParticleType f_123785_ = register("warped_spore");
    // REVERSE_PORTAL
    public static final SimpleParticleType f_123789_ = register("reverse_portal");
    // WHITE_ASH
    public static final SimpleParticleType f_123790_ = register("white_ash");
    // CRIT
    public static final SimpleParticleType f_123797_ = register("crit");
    // ENCHANTED_HIT
    public static final SimpleParticleType f_123808_ = register("enchanted_hit");
    // ENCHANT
    public static final SimpleParticleType f_123809_ = register("enchant");
    // ELECTRIC_SPARK
    public static final SimpleParticleType f_175830_ = register("electric_spark");

    private ParticleTypes() {
    }

    private static SimpleParticleType register(String name) {
        SimpleParticleType type = new SimpleParticleType(false);
        ForgeRegistries.PARTICLE_TYPES.register(new ResourceLocation(name), type);
        return type;
    }
}
