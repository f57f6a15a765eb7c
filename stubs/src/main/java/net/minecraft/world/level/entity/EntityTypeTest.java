// Stand-in for Minecraft's EntityTypeTest (1.20.1): a typed entity filter (EntityType and class tests).
package net.minecraft.world.level.entity;

public interface EntityTypeTest<B, T extends B> {
    // forClass
    static <B, T extends B> EntityTypeTest<B, T> m_156916_(Class<T> cls) {
        return new EntityTypeTest<>() {
            @Override
            public T m_141992_(B value) {
                return cls.isInstance(value) ? cls.cast(value) : null;
            }

            @Override
            public Class<? extends B> m_142225_() {
                return cls;
            }
        };
    }

    // tryCast: the value as T if it passes the test, else null
    T m_141992_(B value);

    // getBaseClass
    Class<? extends B> m_142225_();
}
