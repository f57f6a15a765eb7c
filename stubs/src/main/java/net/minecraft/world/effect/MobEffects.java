// Stand-in for Minecraft's MobEffects (1.20.1): the vanilla effects the mod applies, with their ids.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;

public class MobEffects {
    public static final MobEffect f_19597_ = register("slowness", MobEffectCategory.HARMFUL, 5926017); // MOVEMENT_SLOWDOWN
    public static final MobEffect f_19604_ = register("nausea", MobEffectCategory.HARMFUL, 5578058); // CONFUSION
    public static final MobEffect f_19606_ = register("resistance", MobEffectCategory.BENEFICIAL, 10044730); // DAMAGE_RESISTANCE
    public static final MobEffect f_19610_ = register("blindness", MobEffectCategory.HARMFUL, 2039587); // BLINDNESS
    public static final MobEffect f_19611_ = register("night_vision", MobEffectCategory.BENEFICIAL, 2039713); // NIGHT_VISION
    public static final MobEffect f_19612_ = register("hunger", MobEffectCategory.HARMFUL, 5797459); // HUNGER
    public static final MobEffect f_19613_ = register("weakness", MobEffectCategory.HARMFUL, 4738376); // WEAKNESS
    public static final MobEffect f_19620_ = register("levitation", MobEffectCategory.HARMFUL, 13565951); // LEVITATION
    public static final MobEffect f_19591_ = register("slow_falling", MobEffectCategory.BENEFICIAL, 16773073); // SLOW_FALLING
    public static final MobEffect f_216964_ = register("darkness", MobEffectCategory.HARMFUL, 2696993); // DARKNESS

    /**
     * Sets the id on the effect and adds it to no registry, unlike the game, which registers each
     * effect in the built-in effect registry.
     */
    private static MobEffect register(String path, MobEffectCategory category, int color) {
        MobEffect effect = new MobEffect(category, color);
        effect.id = new ResourceLocation("minecraft", path);
        return effect;
    }
}
