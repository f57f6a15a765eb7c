// Stand-in for Minecraft's MobEffect (1.20.1): a status effect kind with category, colour and id.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;

public class MobEffect {
    ResourceLocation id;

    protected MobEffect(MobEffectCategory category, int color) {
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
