// Stand-in for Minecraft's ByteTag (1.20.1): an immutable byte NBT value (booleans are stored as bytes).
package net.minecraft.nbt;

public class ByteTag extends NumericTag {
    public static final ByteTag ZERO = new ByteTag((byte) 0);
    public static final ByteTag ONE = new ByteTag((byte) 1);

    private final byte data;

    private ByteTag(byte data) {
        this.data = data;
    }

    // valueOf
    public static ByteTag m_128266_(byte data) {
        return new ByteTag(data);
    }

    // valueOf
    public static ByteTag m_128273_(boolean data) {
        return data ? ONE : ZERO;
    }

    @Override
    public byte m_7060_() {
        return TAG_BYTE;
    }

    @Override
    public Number m_8103_() {
        return data;
    }

    @Override
    public String toString() {
        return data + "b";
    }
}
