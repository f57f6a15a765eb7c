// Stand-in for Minecraft's CreativeModeTabs (1.20.1): keys of the vanilla creative tabs the mod fills.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> f_256869_ = key("tools_and_utilities"); // TOOLS_AND_UTILITIES
    public static final ResourceKey<CreativeModeTab> f_256731_ = key("spawn_eggs"); // SPAWN_EGGS

    private static ResourceKey<CreativeModeTab> key(String name) {
        return ResourceKey.m_135785_(Registries.f_279569_, new ResourceLocation(name));
    }
}
