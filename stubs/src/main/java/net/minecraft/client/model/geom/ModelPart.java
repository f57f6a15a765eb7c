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
    public boolean f_104207_ = true; // visible
    private final Map<String, ModelPart> children;
    private final float initX, initY, initZ;

    public ModelPart(Map<String, ModelPart> children, float x, float y, float z) {
        this.children = new LinkedHashMap<>(children);
        this.f_104200_ = initX = x;
        this.f_104201_ = initY = y;
        this.f_104202_ = initZ = z;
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

    public boolean hasChild(String name) {
        return children.containsKey(name);
    }

    public Map<String, ModelPart> children() {
        return children;
    }

    public void m_233569_() { // resetPose
        f_104200_ = initX;
        f_104201_ = initY;
        f_104202_ = initZ;
        f_104203_ = f_104204_ = f_104205_ = 0;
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
