// Stand-in for Minecraft's SpawnPlacements (1.20.1): natural-spawn placement rules stored per entity type.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

public class SpawnPlacements {
    private static final Map<EntityType<?>, SpawnPredicate<?>> DATA_BY_TYPE = new HashMap<>();

    // register
    public static <T extends Mob> void m_21754_(EntityType<T> type, Type placement, Heightmap.Types heightmap, SpawnPredicate<T> predicate) {
        // Placement type and heightmap are dropped here, unlike Minecraft, which stores them with
        // the predicate.
        if (DATA_BY_TYPE.put(type, predicate) != null)
            throw new IllegalStateException("Duplicate spawn placement registration for " + EntityType.m_20613_(type));
    }

    // checkSpawnRules: the stored predicate (true when none is stored)
    @SuppressWarnings("unchecked")
    public static <T extends Entity> boolean m_217074_(EntityType<T> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        SpawnPredicate<?> d = DATA_BY_TYPE.get(type);
        return d == null || ((SpawnPredicate<T>) d).m_217080_(type, level, reason, pos, random);
    }

    @FunctionalInterface
    public interface SpawnPredicate<T extends Entity> {
        // test
        boolean m_217080_(EntityType<T> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random);
    }

    public enum Type { ON_GROUND }
}
