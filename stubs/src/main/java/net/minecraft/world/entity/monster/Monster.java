// Stand-in for Minecraft's Monster (1.20.1): hostile mob, its attributes and spawn checks (darkness from sky light and time).
package net.minecraft.world.entity.monster;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Monster extends PathfinderMob implements Enemy {
    protected Monster(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    // createMonsterAttributes
    public static AttributeSupplier.Builder m_33035_() {
        return Mob.m_21552_().m_22266_(Attributes.f_22281_);
    }

    // isDarkEnoughToSpawn: sky light (15 under open sky, 0 below cover) darkened at night and in thunder
    public static boolean m_219009_(ServerLevelAccessor level, BlockPos pos, RandomSource random) {
        // Sky light here is only 15 under open sky or 0, and block light such as torches is never
        // checked, unlike the game, which reads the real light levels and blocks spawns where
        // block light exceeds the dimension's limit.
        int sky = level.m_45527_(pos) ? 15 : 0;
        if (sky > random.m_188503_(32))
            return false;
        long time = level.m_6106_().m_6792_() % 24000L;
        boolean night = time >= 13000L && time < 23000L;
        int darken = night ? 11 : 0;
        if (level instanceof Level l && l.m_46470_())
            darken = Math.max(darken, 10);
        int light = Math.max(0, sky - darken);
        return light <= random.m_188503_(8);
    }

    // checkMonsterSpawnRules
    public static boolean m_219013_(EntityType<? extends Monster> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        return level.m_46791_() != Difficulty.PEACEFUL && m_219009_(level, pos, random) && Mob.m_217057_(type, level, reason, pos, random);
    }

    // shouldDespawnInPeaceful
    @Override
    protected boolean m_8028_() {
        return true;
    }

    // getSoundSource
    @Override
    public SoundSource m_5720_() {
        return SoundSource.HOSTILE;
    }
}
