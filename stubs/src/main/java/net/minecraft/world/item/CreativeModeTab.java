// Stand-in for Minecraft's CreativeModeTab (1.20.1): a creative tab with its title, and the Output its contents are given to.
package net.minecraft.world.item;

public class CreativeModeTab {
}
