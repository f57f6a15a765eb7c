// Stand-in for Minecraft's LevelEntityGetter (1.20.1): the entity lookup of a level (all entities, by UUID).
package net.minecraft.world.level.entity;

import java.util.UUID;

public interface LevelEntityGetter<T> {
    // get(UUID)
    T m_142694_(UUID uuid);

    // getAll
    Iterable<T> m_142273_();
}
