// Stand-in for Minecraft's ByteArrayTag (1.20.1): a byte array NBT value.
package net.minecraft.nbt;

import java.util.Arrays;

public class ByteArrayTag implements Tag {
    private final byte[] data;

    public ByteArrayTag(byte[] data) {
        this.data = data;
    }

    @Override
    public byte m_7060_() {
        return TAG_BYTE_ARRAY;
    }

    @Override
    public Tag m_6426_() {
        return new ByteArrayTag(data.clone());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[B;");
        for (int i = 0; i < data.length; i++) {
            if (i > 0) sb.append(',');
            sb.append(data[i]).append("b");
        }
        return sb.append(']').toString();
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof ByteArrayTag t && Arrays.equals(data, t.data));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }
}
