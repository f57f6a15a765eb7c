// Stand-in for Forge's NamedGuiOverlay (1.20.1): a GUI overlay known by its id.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public record NamedGuiOverlay(ResourceLocation id) {
}
