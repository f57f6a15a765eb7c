// Stand-in for Minecraft's HierarchicalModel (1.20.1): a model with one root part; animate keeps the running animation and its time.
package net.minecraft.client.model;

import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;

public abstract class HierarchicalModel<E extends Entity> extends EntityModel<E> {
    public abstract ModelPart m_142109_(); // root

    protected void m_233385_(AnimationState state, AnimationDefinition definition, float ageInTicks, float speed) { // animate
        state.m_216974_(ageInTicks, speed);
    }
}
