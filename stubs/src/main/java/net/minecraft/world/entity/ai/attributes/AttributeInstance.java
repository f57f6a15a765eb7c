// Stand-in for Minecraft's AttributeInstance (1.20.1): one attribute's base value on an entity (no modifiers kept).
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    private final Attribute attribute;
    private double baseValue;

    public AttributeInstance(Attribute attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    // getValue
    public double m_22135_() {
        return attribute.m_6740_(baseValue);
    }
}
