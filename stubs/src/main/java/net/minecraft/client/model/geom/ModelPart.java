// Stand-in for Minecraft's ModelPart (1.20.1): a named tree of parts with pivot, rotation and visibility (no cubes drawn).
package net.minecraft.client.model.geom;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public final class ModelPart {
    public float f_104200_; // x
    public float f_104201_; // y
    public float f_104202_; // z
    public float f_104203_; // xRot
    public float f_104204_; // yRot
    public float f_104205_; // zRot
    private final Map<String, ModelPart> children;

    /**
     * Takes no cube list, unlike Minecraft's ModelPart constructor, which receives cubes with the
     * children, so a part here has no geometry.
     */
    public ModelPart(Map<String, ModelPart> children, float x, float y, float z) {
        this.children = new LinkedHashMap<>(children);
        this.f_104200_ = x;
        this.f_104201_ = y;
        this.f_104202_ = z;
    }

    public ModelPart(Map<String, ModelPart> children) {
        this(children, 0, 0, 0);
    }

    public ModelPart m_171324_(String name) { // getChild
        ModelPart child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    public void m_104315_(ModelPart other) { // copyFrom
        f_104203_ = other.f_104203_;
        f_104204_ = other.f_104204_;
        f_104205_ = other.f_104205_;
        f_104200_ = other.f_104200_;
        f_104201_ = other.f_104201_;
        f_104202_ = other.f_104202_;
    }
}
