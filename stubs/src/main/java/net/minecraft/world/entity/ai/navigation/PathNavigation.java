// Stand-in for Minecraft's PathNavigation (1.20.1): where the mob is told to walk and how fast (no path finding, nothing moves).
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class PathNavigation {
    protected final Mob f_26494_; // mob
    protected final Level f_26495_; // level
    private Vec3 targetPos;
    private Entity targetEntity;
    private double speedModifier;

    public PathNavigation(Mob mob, Level level) {
        this.f_26494_ = mob;
        this.f_26495_ = level;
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

    // moveTo: head for the position at the speed
    public boolean m_26519_(double x, double y, double z, double speed) {
        targetEntity = null;
        targetPos = new Vec3(x, y, z);
        speedModifier = speed;
        return true;
    }

    // stop
    public void m_26573_() {
        targetPos = null;
        targetEntity = null;
    }

    // isDone
    public boolean m_26571_() {
        return targetPos == null;
    }

    // isInProgress
    public boolean m_26572_() {
        return targetPos != null;
    }

    // Host: the position headed for (null when stopped), the entity followed, the speed
    public Vec3 targetPos() {
        return targetPos;
    }

    public Entity targetEntity() {
        return targetEntity;
    }

    public double speedModifier() {
        return speedModifier;
    }
}
