// Stand-in for Minecraft's CamelAnimation (1.20.1): the camel idle animation definition.
package net.minecraft.client.animation.definitions;

import net.minecraft.client.animation.AnimationDefinition;

import java.util.List;

public final class CamelAnimation {
    public static final AnimationDefinition f_244081_ = new AnimationDefinition(4.0f, true, List.of("head")); // CAMEL_IDLE

    private CamelAnimation() {
    }
}
