// Stand-in for Minecraft's LevelReader (1.20.1): biome, heightmap surface, side and empty-block reads.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelReader extends BlockAndTintGetter {
    // getBiome
    Holder<Biome> m_204166_(BlockPos pos);

    // getHeight(Heightmap.Types, x, z)
    int m_6924_(Heightmap.Types type, int x, int z);

    // isClientSide
    boolean m_5776_();

    // getHeightmapPos
    default BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
        return new BlockPos(pos.m_123341_(), m_6924_(type, pos.m_123341_(), pos.m_123343_()), pos.m_123343_());
    }

    // isEmptyBlock
    default boolean m_46859_(BlockPos pos) {
        return m_8055_(pos).m_60795_();
    }
}
