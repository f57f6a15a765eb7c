// Stand-in for Minecraft's PathNavigation (1.20.1): where the mob is told to walk and how fast (no path finding, nothing moves).
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class PathNavigation {
    protected final Mob f_26494_; // mob
    private Vec3 targetPos;
    private Entity targetEntity;
    private double speedModifier;

    public PathNavigation(Mob mob, Level level) {
        this.f_26494_ = mob;
    }

    // moveTo: head for the entity at the speed; false if it cannot be reached
    public boolean m_5624_(Entity entity, double speed) {
        if (entity == null || entity.m_9236_() != f_26494_.m_9236_())
            return false;
        targetEntity = entity;
        targetPos = entity.m_20182_();
        speedModifier = speed;
        return true;
    }

    // stop
    public void m_26573_() {
        targetPos = null;
        targetEntity = null;
    }

    // Host: the position headed for (null when stopped), the entity followed
    public Vec3 targetPos() {
        return targetPos;
    }

    public Entity targetEntity() {
        return targetEntity;
    }
}
