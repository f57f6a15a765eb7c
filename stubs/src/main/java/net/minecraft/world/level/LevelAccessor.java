// Stand-in for Minecraft's LevelAccessor (1.20.1): level data, difficulty, server, random, sounds, particles, level events.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.storage.LevelData;

public interface LevelAccessor extends EntityGetter, LevelReader, LevelWriter {
    // getLevelData
    LevelData m_6106_();

    // getCurrentDifficultyAt
    DifficultyInstance m_6436_(BlockPos pos);

    // getServer
    MinecraftServer m_7654_();

    // getRandom
    RandomSource m_213780_();

    // playSound(Player except, BlockPos, ...)
    void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);

    // addParticle
    void m_7106_(ParticleOptions particle, double x, double y, double z, double xs, double ys, double zs);

    // levelEvent(Player except, type, pos, data)
    void m_5898_(Player except, int type, BlockPos pos, int data);

    // getDifficulty
    default Difficulty m_46791_() {
        return m_6106_().getDifficulty();
    }

    // levelEvent
    default void m_46796_(int type, BlockPos pos, int data) {
        m_5898_(null, type, pos, data);
    }
}
