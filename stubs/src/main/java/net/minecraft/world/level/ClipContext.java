// Stand-in for Minecraft's ClipContext (1.20.1): a block ray from/to with the block and fluid modes.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class ClipContext {
    private final Vec3 from;
    private final Vec3 to;
    private final Fluid fluid;

    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
        this.from = from;
        this.to = to;
        this.fluid = fluid;
    }

    public Vec3 getFrom() {
        return from;
    }

    public Vec3 getTo() {
        return to;
    }

    // Blocks count as hits when not air; water and lava only when the fluid mode takes them.
    boolean hits(BlockState state) {
        if (state.m_60795_()) {
            return false;
        }
        if (BlockGetter.isFluid(state)) {
            return fluid == Fluid.ANY || fluid == Fluid.SOURCE_ONLY
                    || (fluid == Fluid.WATER && state.m_60713_(Blocks.f_49990_));
        }
        return true;
    }

    public enum Block {
        COLLIDER
    }

    public enum Fluid {
        NONE, SOURCE_ONLY, ANY, WATER
    }
}
