// Stand-in for Minecraft's BlockEntity (1.20.1): position, state, level, and NBT save (with id and x/y/z) and load.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    protected Level level;
    protected final BlockPos worldPosition;
    private BlockState blockState;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.worldPosition = pos;
        this.blockState = state;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public BlockPos getBlockPos() {
        return worldPosition;
    }

    public BlockState getBlockState() {
        return blockState;
    }

    // load
    public void m_142466_(CompoundTag tag) {
    }

    // saveAdditional
    protected void m_183515_(CompoundTag tag) {
    }

    // saveWithoutMetadata
    public CompoundTag m_187482_() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    // saveWithFullMetadata
    public CompoundTag m_187480_() {
        CompoundTag tag = m_187482_();
        tag.m_128359_("id", BlockEntityType.m_58954_(type).toString());
        tag.m_128405_("x", worldPosition.m_123341_());
        tag.m_128405_("y", worldPosition.m_123342_());
        tag.m_128405_("z", worldPosition.m_123343_());
        return tag;
    }

    // setChanged: the block entity object is the stored state, so there is no chunk to mark for saving
    public void m_6596_() {
    }
}
