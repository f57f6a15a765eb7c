// Stand-in for Minecraft's LongArrayTag (1.20.1): a long array NBT value.
package net.minecraft.nbt;

import java.util.Arrays;

public class LongArrayTag implements Tag {
    private final long[] data;

    public LongArrayTag(long[] data) {
        this.data = data;
    }

    @Override
    public byte m_7060_() {
        return TAG_LONG_ARRAY;
    }

    @Override
    public Tag m_6426_() {
        return new LongArrayTag(data.clone());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[L;");
        for (int i = 0; i < data.length; i++) {
            if (i > 0) sb.append(',');
            sb.append(data[i]).append("L");
        }
        return sb.append(']').toString();
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof LongArrayTag t && Arrays.equals(data, t.data));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }
}
