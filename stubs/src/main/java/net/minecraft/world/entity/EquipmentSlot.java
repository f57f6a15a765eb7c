// Stand-in for Minecraft's EquipmentSlot (1.20.1): hand and armour slots with their indices.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND(Type.HAND, 0),
    OFFHAND(Type.HAND, 1),
    FEET(Type.ARMOR, 0),
    LEGS(Type.ARMOR, 1),
    CHEST(Type.ARMOR, 2),
    HEAD(Type.ARMOR, 3);

    public enum Type { HAND, ARMOR }

    private final Type type;
    private final int index;

    EquipmentSlot(Type type, int index) {
        this.type = type;
        this.index = index;
    }

    // getType
    public Type m_20743_() {
        return type;
    }

    // getIndex
    public int m_20749_() {
        return index;
    }
}
