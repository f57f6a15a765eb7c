// Stand-in for Minecraft's EntityTypeTest (1.20.1): a typed entity filter (EntityType and class tests).
package net.minecraft.world.level.entity;

public interface EntityTypeTest<B, T extends B> {
    // tryCast: the value as T if it passes the test, else null
    T m_141992_(B value);
}
