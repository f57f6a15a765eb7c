// Stand-in for Forge's RegistryObject (1.20.1): a named slot that holds its object once registration has run.
package net.minecraftforge.registries;

import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation name;
    private final ResourceKey<T> key;
    private volatile T value;

    RegistryObject(ResourceLocation name, ResourceKey<? extends Registry<? super T>> registryKey) {
        this.name = name;
        this.key = keyFor(registryKey, name);
    }

    @SuppressWarnings("unchecked")
    private static <T> ResourceKey<T> keyFor(ResourceKey<? extends Registry<?>> registryKey, ResourceLocation name) {
        return (ResourceKey<T>) ResourceKey.m_135785_((ResourceKey<Registry<Object>>) registryKey, name);
    }

    /**
     * The stub stores the value passed in, which is the supplier's result. Forge's RegistryObject
     * reads its value back from the registry instead.
     */
    void updateReference(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        T v = value;
        if (v == null) throw new NullPointerException("Registry Object not present: " + name);
        return v;
    }

    public ResourceLocation getId() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof RegistryObject<?> r && name.equals(r.name) && key == r.key);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "RegistryObject[" + name + "]";
    }
}
