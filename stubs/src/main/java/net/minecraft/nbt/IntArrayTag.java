// Stand-in for Minecraft's IntArrayTag (1.20.1): a int array NBT value.
package net.minecraft.nbt;

import java.util.Arrays;

public class IntArrayTag implements Tag {
    private final int[] data;

    public IntArrayTag(int[] data) {
        this.data = data;
    }

    @Override
    public byte m_7060_() {
        return TAG_INT_ARRAY;
    }

    @Override
    public Tag m_6426_() {
        return new IntArrayTag(data.clone());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[I;");
        for (int i = 0; i < data.length; i++) {
            if (i > 0) sb.append(',');
            sb.append(data[i]).append("");
        }
        return sb.append(']').toString();
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof IntArrayTag t && Arrays.equals(data, t.data));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }
}
