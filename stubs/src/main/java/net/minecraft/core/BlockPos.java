// Stand-in for Minecraft's BlockPos (1.20.1): an immutable block position; offsets return new positions.
package net.minecraft.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class BlockPos extends Vec3i {
    // ZERO
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    // containing
    public static BlockPos m_274561_(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    // betweenClosed: every position of the inclusive box, x fastest, then y, then z
    public static Iterable<BlockPos> m_121990_(BlockPos a, BlockPos b) {
        int minX = Math.min(a.m_123341_(), b.m_123341_());
        int minY = Math.min(a.m_123342_(), b.m_123342_());
        int minZ = Math.min(a.m_123343_(), b.m_123343_());
        int sizeX = Math.max(a.m_123341_(), b.m_123341_()) - minX + 1;
        int sizeY = Math.max(a.m_123342_(), b.m_123342_()) - minY + 1;
        int sizeZ = Math.max(a.m_123343_(), b.m_123343_()) - minZ + 1;
        long total = (long) sizeX * sizeY * sizeZ;
        // Each step yields a new position, whereas Minecraft's betweenClosed reuses one mutable
        // position that callers must copy before keeping it.
        return () -> new Iterator<>() {
            private long index;

            @Override
            public boolean hasNext() {
                return index < total;
            }

            @Override
            public BlockPos next() {
                if (index >= total) throw new NoSuchElementException();
                int ix = (int) (index % sizeX);
                int iy = (int) ((index / sizeX) % sizeY);
                int iz = (int) (index / sizeX / sizeY);
                index++;
                return new BlockPos(minX + ix, minY + iy, minZ + iz);
            }
        };
    }

    @Override
    public BlockPos m_7918_(int dx, int dy, int dz) {
        return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz);
    }

    @Override
    public BlockPos m_121955_(Vec3i v) {
        return m_7918_(v.m_123341_(), v.m_123342_(), v.m_123343_());
    }

    @Override
    public BlockPos m_7494_() {
        return m_5484_(Direction.UP, 1);
    }

    @Override
    public BlockPos m_6630_(int n) {
        return m_5484_(Direction.UP, n);
    }

    @Override
    public BlockPos m_7495_() {
        return m_5484_(Direction.DOWN, 1);
    }

    @Override
    public BlockPos m_6625_(int n) {
        return m_5484_(Direction.DOWN, n);
    }

    @Override
    public BlockPos m_121945_(Direction d) {
        return m_5484_(d, 1);
    }

    @Override
    public BlockPos m_5484_(Direction d, int n) {
        return m_7918_(d.m_122429_() * n, d.m_122430_() * n, d.m_122431_() * n);
    }
}
