// Stand-in for Minecraft's AnimationDefinition (1.20.1): a keyframe animation's length, looping flag and animated bone names.
package net.minecraft.client.animation;

public final class AnimationDefinition {
}
