// Stand-in for Minecraft's InteractionHand (1.20.1): main hand and off hand.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND
}
