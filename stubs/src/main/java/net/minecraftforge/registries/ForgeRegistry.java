// Stand-in for Forge's ForgeRegistry (1.20.1): ids to objects in registration order; vanilla content is loaded on first lookup.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * This stub never freezes a registry, so register works at any time, unlike Forge, which rejects
 * late registration. Vanilla entries appear only when the first getValue or getKey initialises the
 * holder class.
 */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private static final Map<ResourceLocation, ForgeRegistry<?>> BY_NAME = new HashMap<>();

    private final ResourceKey<Registry<V>> key;
    private final String vanillaHolder;
    private final ResourceLocation defaultKey;
    private final Supplier<V> defaultValue;
    private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();
    private volatile boolean bootstrapped;

    ForgeRegistry(String name, String vanillaHolder, ResourceLocation defaultKey, Supplier<V> defaultValue) {
        this.key = ResourceKey.m_135788_(new ResourceLocation(name));
        this.vanillaHolder = vanillaHolder;
        this.defaultKey = defaultKey;
        this.defaultValue = defaultValue;
        synchronized (BY_NAME) {
            BY_NAME.put(key.m_135782_(), this);
        }
    }

    // the registry for a registry key; registries the game does not fill are made empty on first use
    @SuppressWarnings("unchecked")
    static <V> ForgeRegistry<V> forKey(ResourceKey<? extends Registry<V>> key) {
        if (ForgeRegistries.BLOCKS == null) throw new IllegalStateException("Registries are not set up yet");
        synchronized (BY_NAME) {
            ForgeRegistry<?> registry = BY_NAME.get(key.m_135782_());
            // An unknown key yields a new empty registry here, where Forge returns null for a
            // registry it does not have.
            return (ForgeRegistry<V>) (registry != null ? registry : new ForgeRegistry<V>(key.m_135782_().toString(), null, null, null));
        }
    }

    // loads the class whose constants register the vanilla entries (re-entrant while it initialises)
    private void bootstrap() {
        if (bootstrapped || vanillaHolder == null) return;
        try {
            Class.forName(vanillaHolder, true, ForgeRegistry.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("Missing vanilla registry content class " + vanillaHolder, e);
        }
        bootstrapped = true;
    }

    @Override
    public ResourceKey<Registry<V>> getRegistryKey() {
        return key;
    }

    public ResourceLocation getRegistryName() {
        return key.m_135782_();
    }

    @Override
    public synchronized void register(ResourceLocation id, V value) {
        if (value == null) throw new IllegalArgumentException("Can't register null object for " + id);
        V old = byId.get(id);
        if (old == value) return;
        if (old != null) throw new IllegalStateException("Attempted to register object " + id + " twice in " + getRegistryName());
        ResourceLocation oldId = byValue.get(value);
        if (oldId != null) throw new IllegalStateException("Object " + value + " already registered as " + oldId + ", not " + id);
        byId.put(id, value);
        byValue.put(value, id);
    }

    @Override
    public V getValue(ResourceLocation id) {
        bootstrap();
        V value;
        synchronized (this) {
            value = byId.get(id);
        }
        return value != null || defaultValue == null ? value : defaultValue.get();
    }

    @Override
    public ResourceLocation getKey(V value) {
        bootstrap();
        synchronized (this) {
            ResourceLocation id = byValue.get(value);
            return id != null ? id : defaultKey;
        }
    }

    @Override
    public String toString() {
        return "Registry[" + getRegistryName() + "]";
    }
}
