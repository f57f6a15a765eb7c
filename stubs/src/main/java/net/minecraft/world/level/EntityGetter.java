// Stand-in for Minecraft's EntityGetter (1.20.1): entity lookups by box, class and predicate; players; nearest player.
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public interface EntityGetter {
    // getEntities
    List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter);

    // getEntitiesOfClass
    <T extends Entity> List<T> m_6443_(Class<T> cls, AABB box, Predicate<? super T> filter);

    // players
    List<? extends Player> m_6907_();

    // getEntitiesOfClass (no spectators)
    default <T extends Entity> List<T> m_45976_(Class<T> cls, AABB box) {
        return m_6443_(cls, box, e -> !e.m_5833_());
    }

    // getNearestPlayer(Entity, double): nearest non-spectator player within distance (< 0 = any distance)
    default Player m_45930_(Entity entity, double distance) {
        return m_45924_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), distance, false);
    }

    // getNearestPlayer(x, y, z, distance, creativeIgnored)
    default Player m_45924_(double x, double y, double z, double distance, boolean ignoreCreative) {
        Player best = null;
        double bestSqr = -1.0;
        for (Player p : m_6907_()) {
            if (p.m_5833_() || (ignoreCreative && p.m_7500_())) {
                continue;
            }
            double d = p.m_20275_(x, y, z);
            if ((distance < 0.0 || d < distance * distance) && (bestSqr == -1.0 || d < bestSqr)) {
                bestSqr = d;
                best = p;
            }
        }
        return best;
    }
}
