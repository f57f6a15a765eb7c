// Stand-in for Minecraft's ItemEntity (1.20.1): a dropped item stack with pickup delay, thrower and age (gone after 6000 ticks).
package net.minecraft.world.entity.item;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private static final int LIFETIME = 6000;
    private ItemStack item = ItemStack.f_41583_;
    private int age;
    private int pickupDelay;
    private UUID thrower;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(level, x, y, z, stack, level.f_46441_.m_188500_() * 0.2 - 0.1, 0.2, level.f_46441_.m_188500_() * 0.2 - 0.1);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack, double dx, double dy, double dz) {
        this(EntityType.f_20461_, level);
        m_6034_(x, y, z);
        m_20334_(dx, dy, dz);
        m_146922_(f_19796_.m_188501_() * 360.0f);
        m_32045_(stack);
    }

    @Override
    public void tick() {
        // Only the pickup delay and age are counted here; the entity has no motion, gravity,
        // merging with nearby stacks or pickup by players, all of which the game's item entity
        // does each tick.
        super.tick();
        if (pickupDelay > 0 && pickupDelay != 32767)
            pickupDelay--;
        if (age != -32768)
            age++;
        if (age >= LIFETIME && !isRemoved())
            m_146870_();
    }

    // getItem
    public ItemStack m_32055_() {
        return item;
    }

    // setItem
    public void m_32045_(ItemStack stack) {
        item = stack;
    }

    // setPickUpDelay
    public void m_32010_(int ticks) {
        pickupDelay = ticks;
    }

    // setThrower
    public void m_32052_(UUID thrower) {
        this.thrower = thrower;
    }

    @Override
    public Component m_7755_() {
        // Without a custom name, the stack's hover name is shown as literal text here, unlike the
        // game, which uses a translatable name built from the item's description id.
        return m_8077_() ? super.m_7755_() : Component.m_237113_(item.m_41786_().getString());
    }
}
