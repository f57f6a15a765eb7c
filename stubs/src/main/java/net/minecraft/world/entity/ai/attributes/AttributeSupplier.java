// Stand-in for Minecraft's AttributeSupplier (1.20.1): the attribute set (base values) of an entity type, and its Builder.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeSupplier {
    private final Map<Attribute, Double> values;

    public AttributeSupplier(Map<Attribute, Double> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    private double base(Attribute attribute) {
        Double v = values.get(attribute);
        if (v == null)
            throw new IllegalArgumentException("Can't find attribute " + attribute);
        return v;
    }

    // getValue
    public double m_22245_(Attribute attribute) {
        return attribute.m_6740_(base(attribute));
    }

    // Host: the attributes with their base values
    public Map<Attribute, Double> values() {
        return values;
    }

    // builder
    public static Builder m_22244_() {
        return new Builder();
    }

    public static class Builder {
        private final Map<Attribute, Double> values = new LinkedHashMap<>();
        private boolean instanceFrozen;

        public Builder() {
        }

        // add: with the attribute's default value
        public Builder m_22266_(Attribute attribute) {
            return m_22268_(attribute, attribute.m_22082_());
        }

        // add
        public Builder m_22268_(Attribute attribute, double value) {
            if (instanceFrozen)
                throw new UnsupportedOperationException("Tried to change value for default attribute instance: " + attribute);
            values.put(attribute, value);
            return this;
        }

        // build
        public AttributeSupplier m_22265_() {
            instanceFrozen = true;
            return new AttributeSupplier(values);
        }
    }
}
