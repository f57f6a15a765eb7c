/*
 * Before each test, sets the game time to 8400 and spawns a minimal animal six blocks behind a
 * player facing +z. While unseen, the animal must report the player as its target entity, and once
 * the player turns to face it, it must report no target position. Killing it with the system's
 * random seeded is expected to drop a named item nearby.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Random;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ServerLevelData;
import net.minecraft.world.phys.AABB;

class S40GlitchAnimalSystemTest extends WatcherTestBase {
    /**
     * Beast adds nothing to Animal; it only gives the tests a concrete subclass to construct.
     */
    static class Beast extends Animal {
        Beast(EntityType<Beast> type, Level level) {
            super(type, level);
        }
    }

    Beast beast;

    @BeforeEach
    void spawnBehindThePlayer() {
        ((ServerLevelData) level.m_6106_()).setGameTime(8400);
        player.m_7678_(0.5, 64, 0.5, 0f, 0f); // facing +z
        // The entity type is built here around Beast::new, and an instance is then created for the
        // test level.
        beast = EntityType.Builder.<Beast>m_20704_(Beast::new, MobCategory.CREATURE).m_20712_("beast").m_20615_(level);
        // z -5.5 against the player's 0.5 puts the beast six blocks along -z, directly behind a
        // player facing +z.
        beast.m_7678_(0.5, 64, -5.5, 0f, 0f);
        level.m_7967_(beast);
    }

    @Test
    void animalFollowsWhenUnseenAndStopsWhenLookedAt() {
        host.tick();
        assertSame(player, beast.m_21573_().targetEntity());
        // Yaw 180 turns the player to face -z, toward the beast.
        player.m_7678_(0.5, 64, 0.5, 180f, 0f);
        host.tick();
        assertNull(beast.m_21573_().targetPos());
    }

    @Test
    void dyingAnimalMayDropBrokenFlesh() {
        ((Random) getStatic(GlitchAnimalSystem.class, "RANDOM")).setSeed(4096); // first float below 0.2
        host.kill(beast, new DamageSource("generic"));
        // The drop is looked for among the item entities in a box around the beast's position.
        assertTrue(level.m_45976_(ItemEntity.class, new AABB(beast.m_20183_()).m_82400_(2)).stream()
                .anyMatch(i -> i.m_32055_().m_41786_().getString().contains("Битая плоть")));
    }
}
