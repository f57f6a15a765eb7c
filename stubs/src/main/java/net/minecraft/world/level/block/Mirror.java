// Stand-in for Minecraft's Mirror (1.20.1): the three structure mirror modes.
package net.minecraft.world.level.block;

public enum Mirror {
    NONE,
    LEFT_RIGHT,
    FRONT_BACK
}
