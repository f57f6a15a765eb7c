// Stand-in for Minecraft's LevelWriter (1.20.1): set and destroy blocks, add entities.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelWriter {
    // setBlock
    boolean m_7731_(BlockPos pos, BlockState state, int flags);

    // destroyBlock
    boolean m_46961_(BlockPos pos, boolean dropBlock);

    // addFreshEntity
    boolean m_7967_(Entity entity);
}
