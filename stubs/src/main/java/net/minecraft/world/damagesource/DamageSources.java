// Stand-in for Minecraft's DamageSources (1.20.1): factory of the damage sources the mod uses.
package net.minecraft.world.damagesource;

public class DamageSources {
    private final DamageSource generic = new DamageSource("generic");

    // generic
    public DamageSource m_269264_() {
        return generic;
    }
}
