/*
 * A hostile monster that targets players, jumps toward a far-off target and breaks a few block
 * kinds around itself while it chases one. The constructor sets a value through m_274367_ and
 * calls m_21530_. m_8099_ puts movement and attack goals on f_21345_ and a player-targeting goal
 * on f_21346_. m_8107_ runs the teleport and block-breaking pass, and only when the current target
 * is a Player. createAttributes gives the base stats, and the remaining overrides return a fixed
 * MobType and fixed sound events.
 */
package net.mcreator.watcher;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreakDoorGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class WatcherEntity1 extends Monster {

    public WatcherEntity1(EntityType<? extends Monster> type, Level world) {
        super(type, world);
        this.m_274367_(1.2f); // Высота шага
        this.m_21530_();
    }

    @Override
    protected void m_8099_() {
        // Lower numbers win in the goal selector, so floating at 0 outranks door breaking, melee
        // and wandering.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // The predicate returns true for every input, so door breaking is allowed whatever
        // difficulty it is tested against.
        this.f_21345_.m_25352_(1, new BreakDoorGoal(this, p -> true));
        // Chases at 1.5 times its movement speed, and the false flag means it does not keep
        // following a target it cannot see.
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.5, false));
        // Targeting goes on f_21346_, apart from the movement goals on f_21345_, and the true flag
        // requires the player to be visible.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 64.0f));
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 1.0));
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // Both effects below need f_46443_ to be false and m_6084_ to hold, and a non-Player
        // target gets neither of them.
        if (!this.m_9236_().f_46443_ && this.m_6084_()) {
            LivingEntity target = this.m_5448_();
            if (target instanceof Player player) {

                // 1. ЭФФЕКТ ТЕЛЕПОРТА
                // Если далеко или цель сильно выше/ниже
                double dist = this.m_20270_(player);
                // The distance test passes for a player 35 blocks away, or for one 12 blocks
                // higher or lower at any distance, and the random draw against 100 and 5 keeps the
                // jump from firing on every call.
                if ((dist > 30 || Math.abs(this.m_20186_() - player.m_20186_()) > 10) && this.f_19796_.m_188503_(100) < 5) {
                    // Телепорт рядом с игроком
                    this.m_6021_(player.m_20185_() - 2, player.m_20186_(), player.m_20189_() - 2);
                    this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_11852_, SoundSource.HOSTILE, 1.0f, 1.0f);
                }

                // 2. РАЗРУШЕНИЕ БЛОКОВ (Бежит напролом)
                for (int x = -1; x <= 1; x++) {
                    for (int y = 0; y <= 1; y++) {
                        for (int z = -1; z <= 1; z++) {
                            BlockPos pos = this.m_20183_().m_7918_(x, y, z);
                            BlockState state = this.m_9236_().m_8055_(pos);
                            // Only these four block kinds are removed, and every other block in
                            // the box is left as it was.
                            if (state.m_60713_(Blocks.f_50058_) || state.m_60713_(Blocks.f_50185_) 
                                || state.m_60713_(Blocks.f_50183_) || state.m_60713_(Blocks.f_50132_)) {
                                this.m_9236_().m_46961_(pos, false);
                                this.m_9236_().m_5594_(null, pos, SoundEvents.f_11983_, SoundSource.BLOCKS, 1.0f, 1.0f);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts from Monster's base builder, and each value set here replaces the base value for the
     * same attribute.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 80.0) // 40 сердец
                .m_22268_(Attributes.f_22279_, 0.38) // Быстрее игрока
                .m_22268_(Attributes.f_22281_, 20.0)
                .m_22268_(Attributes.f_22277_, 128.0)
                .m_22268_(Attributes.f_22278_, 0.5);
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21641_;
    }

    @Override
    public SoundEvent m_7515_() {
        return SoundEvents.f_11851_;
    }

    @Override
    public SoundEvent m_7975_(DamageSource s) {
        return SoundEvents.f_12608_;
    }

    @Override
    public SoundEvent m_5592_() {
        return SoundEvents.f_12616_;
    }
}
