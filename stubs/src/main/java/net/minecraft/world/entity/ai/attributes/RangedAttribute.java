// Stand-in for Minecraft's RangedAttribute (1.20.1): an attribute whose values are clamped to [min, max].
package net.minecraft.world.entity.ai.attributes;

public class RangedAttribute extends Attribute {
    private final double minValue;
    private final double maxValue;

    public RangedAttribute(String descriptionId, double defaultValue, double min, double max) {
        super(descriptionId, defaultValue);
        // Unlike the game's, this constructor rejects neither min above max nor an out-of-range
        // default.
        this.minValue = min;
        this.maxValue = max;
    }

    // sanitizeValue
    @Override
    public double m_6740_(double value) {
        return Double.isNaN(value) ? minValue : Math.max(minValue, Math.min(maxValue, value));
    }
}
