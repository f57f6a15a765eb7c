// Stand-in for Minecraft's Vec3i (1.20.1): an integer x, y, z triple with offsets and distances.
package net.minecraft.core;

public class Vec3i implements Comparable<Vec3i> {
    // ZERO
    public static final Vec3i f_123288_ = new Vec3i(0, 0, 0);

    private final int x;
    private final int y;
    private final int z;

    public Vec3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    // getX
    public int m_123341_() {
        return x;
    }

    // getY
    public int m_123342_() {
        return y;
    }

    // getZ
    public int m_123343_() {
        return z;
    }

    // offset
    public Vec3i m_7918_(int dx, int dy, int dz) {
        return dx == 0 && dy == 0 && dz == 0 ? this : new Vec3i(x + dx, y + dy, z + dz);
    }

    // offset
    public Vec3i m_121955_(Vec3i v) {
        return m_7918_(v.m_123341_(), v.m_123342_(), v.m_123343_());
    }

    // above
    public Vec3i m_7494_() {
        return m_6630_(1);
    }

    // above
    public Vec3i m_6630_(int n) {
        return m_5484_(Direction.UP, n);
    }

    // below
    public Vec3i m_7495_() {
        return m_6625_(1);
    }

    // below
    public Vec3i m_6625_(int n) {
        return m_5484_(Direction.DOWN, n);
    }

    // relative
    public Vec3i m_121945_(Direction d) {
        return m_5484_(d, 1);
    }

    // relative
    public Vec3i m_5484_(Direction d, int n) {
        return n == 0 ? this : new Vec3i(x + d.m_122429_() * n, y + d.m_122430_() * n, z + d.m_122431_() * n);
    }

    // distSqr
    public double m_123331_(Vec3i v) {
        double dx = x - v.m_123341_();
        double dy = y - v.m_123342_();
        double dz = z - v.m_123343_();
        return dx * dx + dy * dy + dz * dz;
    }

    // toShortString
    public String m_123344_() {
        return x + ", " + y + ", " + z;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof Vec3i v && x == v.x && y == v.y && z == v.z);
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    @Override
    public int compareTo(Vec3i o) {
        if (y != o.y) return y - o.y;
        return z == o.z ? x - o.x : z - o.z;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{x=" + x + ", y=" + y + ", z=" + z + "}";
    }
}
