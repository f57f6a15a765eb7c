// Stand-in for Minecraft's Animal (1.20.1): passive breedable creature (base of the vanilla animals).
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public abstract class Animal extends PathfinderMob {
    protected Animal(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    // removeWhenFarAway: animals stay
    @Override
    public boolean m_6785_(double distanceSqr) {
        return false;
    }
}
