// Stand-in for Minecraft's BlockGetter (1.20.1): block and block-entity reads, and the block ray trace (clip).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public interface BlockGetter extends LevelHeightAccessor {
    // getBlockEntity
    BlockEntity m_7702_(BlockPos pos);

    // getBlockState
    BlockState m_8055_(BlockPos pos);

    // clip: walks the blocks along the ray and stops at the first one the context counts as a hit
    default BlockHitResult m_45547_(ClipContext ctx) {
        Vec3 from = ctx.getFrom();
        Vec3 to = ctx.getTo();
        double x0 = from.f_82479_, y0 = from.f_82480_, z0 = from.f_82481_;
        double dx = to.f_82479_ - x0, dy = to.f_82480_ - y0, dz = to.f_82481_ - z0;
        int x = (int) Math.floor(x0), y = (int) Math.floor(y0), z = (int) Math.floor(z0);
        int sx = (int) Math.signum(dx), sy = (int) Math.signum(dy), sz = (int) Math.signum(dz);
        double tdx = sx == 0 ? Double.MAX_VALUE : sx / dx;
        double tdy = sy == 0 ? Double.MAX_VALUE : sy / dy;
        double tdz = sz == 0 ? Double.MAX_VALUE : sz / dz;
        double tmx = tdx * (sx > 0 ? 1.0 - (x0 - Math.floor(x0)) : x0 - Math.floor(x0));
        double tmy = tdy * (sy > 0 ? 1.0 - (y0 - Math.floor(y0)) : y0 - Math.floor(y0));
        double tmz = tdz * (sz > 0 ? 1.0 - (z0 - Math.floor(z0)) : z0 - Math.floor(z0));
        double t = 0.0;
        Direction face = null;
        while (true) {
            BlockPos pos = new BlockPos(x, y, z);
            // Any non-air block counts as a whole cube here, so torches, cobwebs and signs stop
            // the ray, while Minecraft tests collision shapes, which those blocks lack.
            if (ctx.hits(m_8055_(pos))) {
                Vec3 at = new Vec3(x0 + dx * t, y0 + dy * t, z0 + dz * t);
                if (face == null) {
                    face = nearest(-dx, -dy, -dz);
                }
                return new BlockHitResult(at, face, pos, t == 0.0);
            }
            if (tmx > 1.0 && tmy > 1.0 && tmz > 1.0) {
                break;
            }
            if (tmx < tmy && tmx < tmz) {
                x += sx;
                t = tmx;
                tmx += tdx;
                face = sx > 0 ? Direction.WEST : Direction.EAST;
            } else if (tmy < tmz) {
                y += sy;
                t = tmy;
                tmy += tdy;
                face = sy > 0 ? Direction.DOWN : Direction.UP;
            } else {
                z += sz;
                t = tmz;
                tmz += tdz;
                face = sz > 0 ? Direction.NORTH : Direction.SOUTH;
            }
            if (t > 1.0) {
                break;
            }
        }
        // The miss direction in this stub points from start to end; Minecraft takes it from the
        // end back toward the start.
        return BlockHitResult.m_82426_(to, nearest(dx, dy, dz), BlockPos.m_274561_(to.f_82479_, to.f_82480_, to.f_82481_));
    }

    private static Direction nearest(double x, double y, double z) {
        double ax = Math.abs(x), ay = Math.abs(y), az = Math.abs(z);
        if (ax >= ay && ax >= az) {
            return x >= 0 ? Direction.EAST : Direction.WEST;
        }
        if (ay >= az) {
            return y >= 0 ? Direction.UP : Direction.DOWN;
        }
        return z >= 0 ? Direction.SOUTH : Direction.NORTH;
    }

    static boolean isFluid(BlockState state) {
        return state.m_60713_(Blocks.f_49990_) || state.m_60713_(Blocks.f_49991_);
    }
}
