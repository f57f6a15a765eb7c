// Stand-in for Minecraft's NumericTag (1.20.1): number tags read back as any numeric type.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
    // getAsNumber
    public abstract Number m_8103_();

    // getAsLong
    public long m_7046_() {
        return m_8103_().longValue();
    }

    // getAsInt
    public int m_7047_() {
        return m_8103_().intValue();
    }

    // getAsByte
    public byte m_7063_() {
        return m_8103_().byteValue();
    }

    // getAsDouble
    public double m_7061_() {
        return m_8103_().doubleValue();
    }

    // getAsFloat
    public float m_7057_() {
        return m_8103_().floatValue();
    }

    @Override
    public Tag m_6426_() {
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && m_8103_().equals(((NumericTag) o).m_8103_());
    }

    @Override
    public int hashCode() {
        return m_8103_().hashCode();
    }
}
