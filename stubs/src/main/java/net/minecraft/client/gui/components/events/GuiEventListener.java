// Stand-in for Minecraft's GuiEventListener (1.20.1): mouse and key input for screens and widgets.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
}
