// Stand-in for Forge's EntityEvent (1.20.1): base of events about one entity.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.Event;

public class EntityEvent extends Event {
    public EntityEvent(Entity entity) {
    }
}
