// Stand-in for Minecraft's Holder (1.20.1): a registered value with its registry key; get() as Forge adds it.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    // value
    T m_203334_();

    // unwrapKey
    Optional<ResourceKey<T>> m_203543_();

    // Forge IForgeHolder.get
    default T get() {
        return m_203334_();
    }

    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final T value;

        public Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public T m_203334_() {
            return value;
        }

        @Override
        public Optional<ResourceKey<T>> m_203543_() {
            return Optional.of(key);
        }

        @Override
        public String toString() {
            return "Reference{" + key + "=" + value + "}";
        }
    }
}
