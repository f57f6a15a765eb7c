// Stand-in for Minecraft's MobEffect (1.20.1): a status effect kind with category, colour and id.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;

public class MobEffect {
    private final MobEffectCategory category;
    private final int color;
    ResourceLocation id;

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }

    // getCategory
    public MobEffectCategory m_19483_() {
        return category;
    }

    // getColor
    public int m_19484_() {
        return color;
    }

    // isBeneficial
    public boolean m_19486_() {
        return category == MobEffectCategory.BENEFICIAL;
    }

    // Host: the registry id (minecraft:blindness ...)
    public ResourceLocation getId() {
        return id;
    }

    // getDescriptionId
    public String m_19481_() {
        return id == null ? "effect.unregistered" : "effect." + id.getNamespace() + "." + id.getPath().replace('/', '.');
    }

    @Override
    public String toString() {
        return String.valueOf(id);
    }
}
