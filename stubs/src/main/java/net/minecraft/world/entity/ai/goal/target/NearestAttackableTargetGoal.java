// Stand-in for Minecraft's NearestAttackableTargetGoal (1.20.1): targets the nearest attackable player in follow range (seen, if must see).
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> f_26048_; // targetType
    protected final int f_26049_; // randomInterval
    protected LivingEntity f_26050_; // target
    private final Predicate<LivingEntity> selector;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this(mob, targetType, 10, mustSee, false, null);
    }

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, Predicate<LivingEntity> selector) {
        super(mob, mustSee);
        this.f_26048_ = targetType;
        this.f_26049_ = (randomInterval + 1) / 2;
        this.selector = selector;
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        if (f_26049_ > 0 && f_26135_.m_217043_().m_188503_(f_26049_) != 0)
            return false;
        m_26073_();
        return f_26050_ != null;
    }

    // findTarget: the nearest player of the level that may be attacked
    protected void m_26073_() {
        f_26050_ = null;
        // Only players can ever be found here, even when the target type is a wider class, unlike
        // the game, which searches nearby entities of any non-player target type.
        if (f_26135_.m_9236_() == null || !f_26048_.isAssignableFrom(Player.class) && f_26048_ != Player.class)
            return;
        double range = m_7623_();
        double best = range * range;
        // Plain squared distance decides the range here: teams, invisibility and sneaking do not
        // shorten it, unlike the game's combat targeting.
        for (Player p : f_26135_.m_9236_().m_6907_()) {
            if (!canAttack(p) || selector != null && !selector.test(p))
                continue;
            double d = f_26135_.m_20280_(p);
            if (d > best)
                continue;
            if (f_26136_ && !f_26135_.m_142582_(p))
                continue;
            best = d;
            f_26050_ = p;
        }
    }

    @Override
    public void m_8056_() {
        f_26135_.m_6710_(f_26050_);
        f_26137_ = f_26050_;
        super.m_8056_();
    }
}
