/*
 * Defines a pathfinding mob with three goals in priority order: look at players within 64 blocks,
 * look around at random, and wander while avoiding water at speed 0.8. It also builds an attribute
 * set on top of the base mob attributes and removes the mob by distance to the nearest player.
 */
package net.mcreator.watcher;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class FakePlayerEntity extends PathfinderMob {
    public FakePlayerEntity(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // A lower priority number is tried first, so looking at a player takes precedence over
        // idle looking and strolling.
        this.f_21345_.m_25352_(1, new LookAtPlayerGoal(this, Player.class, 64.0f));
        this.f_21345_.m_25352_(2, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 0.8D));
    }

    /**
     * Three attributes are set to 20.0, 0.28 and 100.0 on top of the builder returned by
     * Mob.m_21552_.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.28D)
                .m_22268_(Attributes.f_22277_, 100.0D);
    }

    // Заставляет сущность исчезать, если ближайший игрок дальше 128 блоков
    public boolean m_6785_(double distanceToClosestPlayer) {
        // The argument is compared with 128 * 128 = 16384, so it is treated as a squared distance,
        // and a nearest player beyond 128 blocks makes this true.
        return distanceToClosestPlayer > 128 * 128;
    }
}
