/*
 * Checks random spawn events that keep pity counters in the test data. With binary_pity at 20, one
 * event spawns two or three mobs named §7 plus six to nine 0 or 1 digits. Each stands 10.5 to 17.5
 * blocks away horizontally, carries two effects, and the pity resets to 0. For four events, a miss
 * starting from -1000 must land at exactly -999.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

class S10BinaryMobSpawnEventTest extends WatcherTestBase {
    @Test
    void fullPitySpawnsNamedWeakenedSquadAround() {
        data().m_128405_("binary_pity", 20);
        tickUntil(() -> data().m_128451_("binary_pity") == 0, 301, "binary squad");
        List<Entity> squad = level.entityList().stream()
                .filter(e -> e instanceof Mob && e.m_8077_() && e.m_7770_().getString().matches("§7[01]{6,9}")).toList();
        assertTrue(squad.size() >= 2 && squad.size() <= 3, "squad of " + squad.size());
        for (Entity e : squad) {
            Mob mob = (Mob) e;
            // Horizontal distance only, so height differences between mob and player are ignored.
            double d = Math.hypot(mob.m_20185_() - player.m_20185_(), mob.m_20189_() - player.m_20189_());
            assertTrue(d > 10.5 && d < 17.5, "distance " + d);
            assertTrue(mob.m_21023_(MobEffects.f_19597_) && mob.m_21023_(MobEffects.f_19613_));
        }
    }

    @Test
    void eachMissRaisesItsPityByOne() {
        player.m_6021_(0.5, 30, 0.5);
        for (String key : new String[] {"binary_pity", "text_glitch_pity", "mine_ghost_pity", "chunk_error_pity"}) {
            if (key.startsWith("chunk"))
                level.setDayTime(15999);
            data().m_128405_(key, -1000);
            // Starting from -1000 keeps the pity far from a hit, so the first change within 301
            // ticks is expected to be a miss adding one.
            tickUntil(() -> data().m_128451_(key) != -1000, 301, key);
            assertEquals(-999, data().m_128451_(key), key);
        }
    }
}
