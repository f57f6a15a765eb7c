// Stand-in for Minecraft's Mob (1.20.1): goal selectors (goals registered in the constructor), target, look control, navigation, despawn, ambient sound.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector f_21345_ = new GoalSelector(); // goalSelector
    protected final GoalSelector f_21346_ = new GoalSelector(); // targetSelector
    protected LookControl lookControl;
    protected PathNavigation navigation;
    private LivingEntity target;
    private boolean persistenceRequired;
    private boolean noAi;
    private boolean leftHanded;
    private int ambientSoundTime;
    private int noActionTime;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.lookControl = new LookControl(this);
        this.navigation = m_6037_(level);
        if (level != null && !level.f_46443_)
            m_8099_();
    }

    // createMobAttributes
    public static AttributeSupplier.Builder m_21552_() {
        // Minecraft also adds attack knockback here; this stub adds only this attribute.
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0);
    }

    // checkMobSpawnRules: the block below is a valid spawn block
    public static boolean m_217057_(EntityType<? extends Mob> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        BlockPos below = pos.m_7495_();
        BlockState state = level.m_8055_(below);
        // Minecraft asks the block below whether it is a valid spawn for the type; this stub only
        // rejects four fixed blocks.
        return reason == MobSpawnType.SPAWNER || !state.m_60713_(Blocks.f_50016_) && !state.m_60713_(Blocks.f_50752_)
                && !state.m_60713_(Blocks.f_49990_) && !state.m_60713_(Blocks.f_49991_);
    }

    // registerGoals
    protected void m_8099_() {
    }

    // createNavigation
    protected PathNavigation m_6037_(Level level) {
        return new GroundPathNavigation(this, level);
    }

    // getLookControl
    public LookControl m_21563_() {
        return lookControl;
    }

    // getNavigation
    public PathNavigation m_21573_() {
        return navigation;
    }

    // getTarget
    public LivingEntity m_5448_() {
        return target;
    }

    // setTarget
    public void m_6710_(LivingEntity target) {
        this.target = target;
    }

    // setPersistenceRequired
    public void m_21530_() {
        persistenceRequired = true;
    }

    // isPersistenceRequired
    public boolean m_21532_() {
        return persistenceRequired;
    }

    // setNoAi
    public void m_21557_(boolean noAi) {
        this.noAi = noAi;
    }

    // setLeftHanded
    public void m_21559_(boolean leftHanded) {
        this.leftHanded = leftHanded;
    }

    // finalizeSpawn
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData data, CompoundTag tag) {
        m_21559_(level.m_213780_().m_188501_() < 0.05f);
        return data;
    }

    // removeWhenFarAway
    public boolean m_6785_(double distanceSqr) {
        return true;
    }

    // shouldDespawnInPeaceful
    protected boolean m_8028_() {
        return false;
    }

    // checkDespawn: peaceful, or far from every player
    public void m_6043_() {
        Level level = m_9236_();
        if (level == null)
            return;
        if (level.m_46791_() == Difficulty.PEACEFUL && m_8028_()) {
            m_146870_();
        } else if (!m_21532_()) {
            Player player = level.m_45930_(this, -1.0);
            if (player != null) {
                double d = player.m_20280_(this);
                int far = m_6095_().m_20674_().m_21611_();
                if (d > (double) far * far && m_6785_(d)) {
                    m_146870_();
                    return;
                }
                int near = m_6095_().m_20674_().m_21612_();
                if (noActionTime > 600 && f_19796_.m_188503_(800) == 0 && d > (double) near * near && m_6785_(d))
                    m_146870_();
                else if (d < (double) near * near)
                    noActionTime = 0;
            }
        } else {
            noActionTime = 0;
        }
    }

    @Override
    public void tick() {
        if (m_9236_() != null && !m_9236_().f_46443_)
            m_6043_();
        if (!isRemoved())
            super.tick();
    }

    // baseTick: now and then the ambient sound
    @Override
    public void m_6075_() {
        super.m_6075_();
        if (m_6084_() && f_19796_.m_188503_(1000) < ambientSoundTime++) {
            ambientSoundTime = -m_8100_();
            m_8032_();
        }
    }

    // aiStep: the target selector (only NearestAttackableTargetGoal acts) and the look control
    @Override
    public void m_8107_() {
        super.m_8107_();
        if (!noAi && m_9236_() != null && !m_9236_().f_46443_) {
            noActionTime++;
            // Unlike Minecraft, the goal selector, navigation and move control are never ticked,
            // so goals in f_21345_ never run.
            f_21346_.m_25373_();
            lookControl.m_8128_();
        }
    }

    // getAmbientSound
    public SoundEvent m_7515_() {
        return null;
    }

    // getAmbientSoundInterval
    public int m_8100_() {
        return 80;
    }

    // playAmbientSound
    public void m_8032_() {
        SoundEvent sound = m_7515_();
        if (sound != null)
            m_5496_(sound, m_6121_(), m_6100_());
    }

    // getSoundVolume
    protected float m_6121_() {
        return 1.0f;
    }

    // getVoicePitch
    public float m_6100_() {
        // Minecraft raises the pitch by 0.5 for babies; this stub has no baby case.
        return (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.2f + 1.0f;
    }
}
