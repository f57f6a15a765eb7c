// Stand-in for Minecraft's HumanoidModel (1.20.1): head/body/arms/legs parts and the walking pose of setupAnim.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

import java.util.LinkedHashMap;
import java.util.Map;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    public final ModelPart f_102808_; // head
    public final ModelPart f_102809_; // hat
    public final ModelPart f_102810_; // body
    public final ModelPart f_102811_; // rightArm
    public final ModelPart f_102812_; // leftArm
    public final ModelPart f_102813_; // rightLeg
    public final ModelPart f_102814_; // leftLeg

    public HumanoidModel(ModelPart root) {
        this.f_102808_ = root.m_171324_("head");
        this.f_102809_ = root.m_171324_("hat");
        this.f_102810_ = root.m_171324_("body");
        this.f_102811_ = root.m_171324_("right_arm");
        this.f_102812_ = root.m_171324_("left_arm");
        this.f_102813_ = root.m_171324_("right_leg");
        this.f_102814_ = root.m_171324_("left_leg");
    }

    // The part tree of the humanoid mesh, with the vanilla pivots.
    public static ModelPart createRoot() {
        Map<String, ModelPart> parts = new LinkedHashMap<>();
        parts.put("head", new ModelPart(Map.of()));
        parts.put("hat", new ModelPart(Map.of()));
        parts.put("body", new ModelPart(Map.of()));
        parts.put("right_arm", new ModelPart(Map.of(), -5.0f, 2.0f, 0.0f));
        parts.put("left_arm", new ModelPart(Map.of(), 5.0f, 2.0f, 0.0f));
        parts.put("right_leg", new ModelPart(Map.of(), -1.9f, 12.0f, 0.0f));
        parts.put("left_leg", new ModelPart(Map.of(), 1.9f, 12.0f, 0.0f));
        return new ModelPart(parts);
    }

    /**
     * Unlike Minecraft's setupAnim, this one sets only the head turn, walking arm and leg swing
     * and idle arm bob: no riding, crouching, held-item, attack-swing or swimming poses.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) { // setupAnim
        float deg = (float) Math.PI / 180.0f;
        f_102808_.f_104204_ = netHeadYaw * deg;
        f_102808_.f_104203_ = headPitch * deg;
        f_102810_.f_104204_ = 0.0f;
        f_102811_.f_104200_ = -5.0f;
        f_102811_.f_104202_ = 0.0f;
        f_102812_.f_104200_ = 5.0f;
        f_102812_.f_104202_ = 0.0f;
        float swing = limbSwing * 0.6662f;
        f_102811_.f_104203_ = (float) Math.cos(swing + Math.PI) * 2.0f * limbSwingAmount * 0.5f;
        f_102812_.f_104203_ = (float) Math.cos(swing) * 2.0f * limbSwingAmount * 0.5f;
        f_102811_.f_104205_ = 0.0f;
        f_102812_.f_104205_ = 0.0f;
        f_102813_.f_104203_ = (float) Math.cos(swing) * 1.4f * limbSwingAmount;
        f_102814_.f_104203_ = (float) Math.cos(swing + Math.PI) * 1.4f * limbSwingAmount;
        f_102813_.f_104204_ = 0.005f;
        f_102814_.f_104204_ = -0.005f;
        f_102813_.f_104205_ = 0.005f;
        f_102814_.f_104205_ = -0.005f;
        // idle arm bob
        float bobZ = (float) Math.cos(ageInTicks * 0.09f) * 0.05f + 0.05f;
        float bobX = (float) Math.sin(ageInTicks * 0.067f) * 0.05f;
        f_102811_.f_104205_ += bobZ;
        f_102812_.f_104205_ -= bobZ;
        f_102811_.f_104203_ += bobX;
        f_102812_.f_104203_ -= bobX;
        f_102809_.m_104315_(f_102808_);
    }
}
