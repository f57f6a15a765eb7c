// Stand-in for Minecraft's BlockHitResult (1.20.1): a ray hit on a block face, or a miss ending at a position.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult {
    private final Direction direction;
    private final BlockPos blockPos;

    public BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, boolean inside) {
        this.direction = direction;
        this.blockPos = blockPos;
    }

    // miss
    public static BlockHitResult m_82426_(Vec3 location, Direction direction, BlockPos blockPos) {
        return new BlockHitResult(location, direction, blockPos, false);
    }

    // getBlockPos
    public BlockPos m_82425_() {
        return blockPos;
    }

    // getDirection
    public Direction m_82434_() {
        return direction;
    }
}
