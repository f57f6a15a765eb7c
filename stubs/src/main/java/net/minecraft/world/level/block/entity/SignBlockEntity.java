// Stand-in for Minecraft's SignBlockEntity (1.20.1): front and back SignText, waxing, saved and loaded as NBT.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class SignBlockEntity extends BlockEntity {
    private SignText frontText = new SignText();
    private SignText backText = new SignText();
    private boolean isWaxed;

    public SignBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityType.SIGN, pos, state);
    }

    // getFrontText
    public SignText m_277142_() {
        return frontText;
    }

    public boolean m_276956_(SignText text, boolean front) { // setText
        SignText old = front ? frontText : backText;
        if (text == old) return false;
        if (front) frontText = text;
        else backText = text;
        markUpdated();
        return true;
    }

    // setWaxed
    public boolean m_277031_(boolean waxed) {
        if (isWaxed == waxed) return false;
        isWaxed = waxed;
        markUpdated();
        return true;
    }

    public boolean isWaxed() {
        return isWaxed;
    }

    private void markUpdated() {
        m_6596_();
        // A sign with no level is still updated here, just with no block update sent; Minecraft
        // calls the level at this step without a null check.
        if (level != null) level.m_7260_(getBlockPos(), getBlockState(), getBlockState(), 3);
    }

    // load
    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        if (tag.m_128441_("front_text")) frontText = SignText.load(tag.m_128469_("front_text"));
        if (tag.m_128441_("back_text")) backText = SignText.load(tag.m_128469_("back_text"));
        isWaxed = tag.m_128471_("is_waxed");
    }

    // saveAdditional
    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("front_text", frontText.save());
        tag.m_128365_("back_text", backText.save());
        tag.m_128379_("is_waxed", isWaxed);
    }
}
