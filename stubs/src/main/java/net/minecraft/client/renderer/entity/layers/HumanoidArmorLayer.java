// Stand-in for Minecraft's HumanoidArmorLayer (1.20.1): inner/outer armour models posed like the body, per worn slot.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;

import java.util.ArrayList;
import java.util.List;

public class HumanoidArmorLayer<T extends LivingEntity, M extends HumanoidModel<T>, A extends HumanoidModel<T>> extends RenderLayer<T, M> {
    private static final EquipmentSlot[] SLOTS = {EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET, EquipmentSlot.HEAD};
    private final A innerModel;
    private final A outerModel;
    private final ModelManager modelManager;
    private final List<EquipmentSlot> lastWorn = new ArrayList<>();

    public HumanoidArmorLayer(RenderLayerParent<T, M> renderer, A innerModel, A outerModel, ModelManager modelManager) {
        super(renderer);
        this.innerModel = innerModel;
        this.outerModel = outerModel;
        this.modelManager = modelManager;
    }

    public A innerModel() {
        return innerModel;
    }

    public A outerModel() {
        return outerModel;
    }

    // Slots that had armour in the last frame.
    public List<EquipmentSlot> lastWorn() {
        return lastWorn;
    }

    @Override
    public void render(PoseStack poseStack, T entity, float limbSwing, float limbSwingAmount, float partialTick,
                       float ageInTicks, float netHeadYaw, float headPitch) {
        lastWorn.clear();
        for (EquipmentSlot slot : SLOTS) {
            if (entity.m_6844_(slot).m_41619_()) {
                continue;
            }
            A model = slot == EquipmentSlot.LEGS ? innerModel : outerModel;
            copyPose(m_117386_(), model);
            setPartVisibility(model, slot);
            lastWorn.add(slot);
        }
    }

    private void copyPose(HumanoidModel<T> from, A to) {
        to.f_102808_.m_104315_(from.f_102808_);
        to.f_102809_.m_104315_(from.f_102809_);
        to.f_102810_.m_104315_(from.f_102810_);
        to.f_102811_.m_104315_(from.f_102811_);
        to.f_102812_.m_104315_(from.f_102812_);
        to.f_102813_.m_104315_(from.f_102813_);
        to.f_102814_.m_104315_(from.f_102814_);
    }

    private void setPartVisibility(A model, EquipmentSlot slot) {
        model.f_102808_.f_104207_ = slot == EquipmentSlot.HEAD;
        model.f_102809_.f_104207_ = slot == EquipmentSlot.HEAD;
        model.f_102810_.f_104207_ = slot == EquipmentSlot.CHEST || slot == EquipmentSlot.LEGS;
        model.f_102811_.f_104207_ = slot == EquipmentSlot.CHEST;
        model.f_102812_.f_104207_ = slot == EquipmentSlot.CHEST;
        model.f_102813_.f_104207_ = slot == EquipmentSlot.LEGS || slot == EquipmentSlot.FEET;
        model.f_102814_.f_104207_ = slot == EquipmentSlot.LEGS || slot == EquipmentSlot.FEET;
    }
}
