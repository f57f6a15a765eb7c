// Stand-in for Minecraft's Enchantment (1.20.1): an enchantment known by its registry id.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;

public class Enchantment {
    private final ResourceLocation id;

    public Enchantment(ResourceLocation id) {
        this.id = id;
    }

    public ResourceLocation getId() {
        return id;
    }

    @Override
    public String toString() {
        return "Enchantment{" + id + "}";
    }
}
