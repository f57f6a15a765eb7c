// Stand-in for Minecraft's Enchantments (1.20.1): the enchantments the mod names, with their real ids.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;

public class Enchantments {
    public static final Enchantment f_44975_ = new Enchantment(new ResourceLocation("binding_curse")); // BINDING_CURSE
}
