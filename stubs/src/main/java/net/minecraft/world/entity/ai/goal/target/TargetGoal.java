// Stand-in for Minecraft's TargetGoal (1.20.1): keeps a target while it is alive, attackable, in follow range and (if must see) seen.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public abstract class TargetGoal extends Goal {
    protected final Mob f_26135_; // mob
    protected final boolean f_26136_; // mustSee
    protected LivingEntity f_26137_; // targetMob
    private int unseenTicks;
    protected int unseenMemoryTicks = 60;

    public TargetGoal(Mob mob, boolean mustSee) {
        this.f_26135_ = mob;
        this.f_26136_ = mustSee;
    }

    // getFollowDistance
    protected double m_7623_() {
        return f_26135_.m_21051_(Attributes.f_22277_) == null ? 16.0 : f_26135_.m_21133_(Attributes.f_22277_);
    }

    /** The target checks of TargetingConditions.forCombat: alive, seen as an enemy, not the mob itself. */
    protected boolean canAttack(LivingEntity target) {
        if (target == null || target == f_26135_ || !target.m_6084_() || target.m_5833_() || target.m_20147_())
            return false;
        return !(target instanceof Player p) || !p.m_150110_().invulnerable;
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = f_26135_.m_5448_();
        if (target == null)
            target = f_26137_;
        // No team check is made here, unlike the game, which drops a target on the mob's own team.
        if (!canAttack(target) || target.m_9236_() != f_26135_.m_9236_())
            return false;
        double range = m_7623_();
        if (f_26135_.m_20280_(target) > range * range)
            return false;
        if (f_26136_) {
            if (f_26135_.m_142582_(target))
                unseenTicks = 0;
            else if (++unseenTicks > unseenMemoryTicks / 2)
                return false;
        }
        f_26135_.m_6710_(target);
        return true;
    }

    @Override
    public void m_8056_() {
        unseenTicks = 0;
    }

    @Override
    public void m_8041_() {
        f_26135_.m_6710_(null);
        f_26137_ = null;
    }
}
