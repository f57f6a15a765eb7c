// Stand-in for Minecraft's CamelAnimation (1.20.1): the camel idle animation definition.
package net.minecraft.client.animation.definitions;

import net.minecraft.client.animation.AnimationDefinition;

public final class CamelAnimation {
    public static final AnimationDefinition f_244081_ = new AnimationDefinition(); // CAMEL_IDLE

    private CamelAnimation() {
    }
}
