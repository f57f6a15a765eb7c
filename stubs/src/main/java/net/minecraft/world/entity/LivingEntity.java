// Stand-in for Minecraft's LivingEntity (1.20.1): health and hurt, effects that run down, attributes, equipment, sleeping, line of sight.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    /** Living state shared with a mirror view of the same entity. */
    protected static final class Living {
        final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
        AttributeMap attributes;
        float health;
        int deathTime;
        int invulnerableTime;
        float lastHurt;
        BlockPos sleepingPos;
        final ItemStack[] hands = {ItemStack.f_41583_, ItemStack.f_41583_};
        final ItemStack[] armor = {ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_};
    }

    protected final Living living;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.living = new Living();
        AttributeSupplier supplier = DefaultAttributes.m_22297_(type);
        // Falls back to the basic living set when no set is registered; Minecraft has no such
        // fallback.
        this.living.attributes = new AttributeMap(supplier != null ? supplier : m_21183_().m_22265_());
        this.living.health = m_21233_();
        float yaw = (float) (Math.random() * 360.0);
        m_146922_(yaw);
        m_5616_(yaw);
        m_5618_(yaw);
    }

    /** Mirror view: shares position, effects, health and equipment with {@code same}. */
    protected LivingEntity(LivingEntity same, Level level) {
        super(same, level);
        this.living = same.living;
    }

    // createLivingAttributes
    public static AttributeSupplier.Builder m_21183_() {
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_);
    }

    // ---- tick ----
    @Override
    public void tick() {
        super.tick();
        // m_8107_ is empty here, so nothing moves or travels as it would in Minecraft.
        if (!isRemoved())
            m_8107_();
    }

    // baseTick: hurt cooldown, effects run down, death
    @Override
    public void m_6075_() {
        super.m_6075_();
        if (living.invulnerableTime > 0)
            living.invulnerableTime--;
        tickEffects();
        if (m_21224_())
            m_6153_();
    }

    protected void tickEffects() {
        living.effects.values().removeIf(e -> !e.tick());
    }

    // tickDeath: removed 20 ticks after dying (players stay)
    protected void m_6153_() {
        living.deathTime++;
        if (living.deathTime >= 20 && !isRemoved() && !(this instanceof net.minecraft.world.entity.player.Player))
            m_142687_(RemovalReason.KILLED);
    }

    // aiStep
    public void m_8107_() {
    }

    // ---- health ----
    // getHealth
    public float m_21223_() {
        return living.health;
    }

    // setHealth
    public void m_21153_(float health) {
        living.health = Math.max(0f, Math.min(health, m_21233_()));
    }

    // getMaxHealth
    public float m_21233_() {
        return (float) m_21133_(Attributes.f_22276_);
    }

    // isDeadOrDying
    public boolean m_21224_() {
        return m_21223_() <= 0f;
    }

    @Override
    public boolean m_6084_() {
        return !isRemoved() && m_21223_() > 0f;
    }

    // hurt: lowers health (resistance applied); within the hurt cooldown only the excess over the last hit counts
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Unlike Minecraft, armor, absorption and knockback are skipped, resistance acts before
        // the cooldown comparison, and sounds use volume and pitch 1.
        if (m_6673_(source) || m_21224_())
            return false;
        if (m_9236_() != null && m_9236_().f_46443_)
            return false;
        if (m_21023_(MobEffects.f_19606_)) {
            int level = m_21124_(MobEffects.f_19606_).m_19564_() + 1;
            amount = Math.max(amount * (25 - level * 5) / 25.0f, 0.0f);
        }
        boolean fullHit = true;
        if (living.invulnerableTime > 10) {
            if (amount <= living.lastHurt)
                return false;
            float extra = amount - living.lastHurt;
            living.lastHurt = amount;
            amount = extra;
            fullHit = false;
        } else {
            living.lastHurt = amount;
            living.invulnerableTime = 20;
        }
        m_21153_(m_21223_() - amount);
        if (m_21224_()) {
            SoundEvent death = m_5592_();
            if (death != null)
                m_5496_(death, 1.0f, 1.0f);
        } else if (fullHit) {
            SoundEvent hurt = m_7975_(source);
            if (hurt != null)
                m_5496_(hurt, 1.0f, 1.0f);
        }
        return true;
    }

    // getHurtSound
    public SoundEvent m_7975_(DamageSource source) {
        // Null here; Minecraft gives generic hurt and death sounds, so subclasses that don't
        // override stay silent.
        return null;
    }

    // getDeathSound
    public SoundEvent m_5592_() {
        return null;
    }

    // getMobType
    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    // ---- attributes ----
    // getAttribute
    public AttributeInstance m_21051_(Attribute attribute) {
        return living.attributes.m_22146_(attribute);
    }

    // getAttributeValue
    public double m_21133_(Attribute attribute) {
        return living.attributes.m_22181_(attribute);
    }

    // ---- effects ----
    // addEffect
    public boolean m_7292_(MobEffectInstance instance) {
        MobEffectInstance existing = living.effects.get(instance.m_19544_());
        if (existing == null) {
            living.effects.put(instance.m_19544_(), new MobEffectInstance(instance));
            return true;
        }
        return existing.m_19558_(instance);
    }

    // hasEffect
    public boolean m_21023_(MobEffect effect) {
        return living.effects.containsKey(effect);
    }

    // getEffect
    public MobEffectInstance m_21124_(MobEffect effect) {
        return living.effects.get(effect);
    }

    // removeEffect
    public boolean m_21195_(MobEffect effect) {
        return living.effects.remove(effect) != null;
    }

    // ---- equipment ----
    // getItemBySlot
    public ItemStack m_6844_(EquipmentSlot slot) {
        return slot.m_20743_() == EquipmentSlot.Type.HAND ? living.hands[slot.m_20749_()] : living.armor[slot.m_20749_()];
    }

    // setItemSlot
    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        ItemStack s = stack == null ? ItemStack.f_41583_ : stack;
        if (slot.m_20743_() == EquipmentSlot.Type.HAND)
            living.hands[slot.m_20749_()] = s;
        else
            living.armor[slot.m_20749_()] = s;
    }

    // getMainHandItem
    public ItemStack m_21205_() {
        return m_6844_(EquipmentSlot.MAINHAND);
    }

    // getOffhandItem
    public ItemStack m_21206_() {
        return m_6844_(EquipmentSlot.OFFHAND);
    }

    // ---- rotation ----
    // Host: body yaw
    public float yBodyRot() {
        return state.yBodyRot;
    }

    // setYBodyRot
    public void m_5618_(float yBodyRot) {
        state.yBodyRot = yBodyRot;
    }

    // ---- sleeping ----
    // setSleepingPos
    public void m_21250_(BlockPos pos) {
        living.sleepingPos = pos;
    }

    // clearSleepingPos
    public void m_21253_() {
        living.sleepingPos = null;
    }

    // isSleeping
    public boolean m_5803_() {
        return living.sleepingPos != null;
    }

    // startSleeping: lies on the bed
    public void m_5802_(BlockPos bed) {
        // Unlike Minecraft, no sleeping pose is set and the bed is not marked occupied.
        m_6034_(bed.m_123341_() + 0.5, bed.m_123342_() + 0.6875, bed.m_123343_() + 0.5);
        m_21250_(bed);
        m_20256_(Vec3.f_82478_);
    }

    // stopSleeping: wakes up beside the bed
    public void m_5796_() {
        BlockPos bed = living.sleepingPos;
        // Minecraft looks around the bed for a free stand-up spot; this stub stands one block
        // above it.
        if (bed != null)
            m_6034_(bed.m_123341_() + 0.5, bed.m_123342_() + 1.0, bed.m_123343_() + 0.5);
        m_21253_();
    }

    // ---- sight ----
    // hasLineOfSight: no collidable block between the eyes, within 128 blocks
    public boolean m_142582_(Entity other) {
        if (other.m_9236_() != m_9236_() || m_9236_() == null)
            return false;
        Vec3 from = new Vec3(m_20185_(), m_20188_(), m_20189_());
        Vec3 to = new Vec3(other.m_20185_(), other.m_20188_(), other.m_20189_());
        double dist = Math.sqrt(from.m_82557_(to));
        if (dist > 128.0)
            return false;
        int steps = (int) Math.ceil(dist / 0.1);
        BlockPos last = null;
        for (int i = 0; i <= steps; i++) {
            double t = steps == 0 ? 0 : (double) i / steps;
            BlockPos p = BlockPos.m_274561_(from.f_82479_ + (to.f_82479_ - from.f_82479_) * t,
                    from.f_82480_ + (to.f_82480_ - from.f_82480_) * t, from.f_82481_ + (to.f_82481_ - from.f_82481_) * t);
            if (p.equals(last))
                continue;
            last = p;
            BlockState s = m_9236_().m_8055_(p);
            // Every block but these three blocks sight, even ones without collision that
            // Minecraft's collider ray ignores.
            if (!s.m_60713_(Blocks.f_50016_) && !s.m_60713_(Blocks.f_49990_) && !s.m_60713_(Blocks.f_49991_))
                return false;
        }
        return true;
    }
}
