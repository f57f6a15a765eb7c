// Stand-in for Minecraft's ChestBlockEntity (1.20.1): 27 item slots, saved and loaded as NBT.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class ChestBlockEntity extends RandomizableContainerBlockEntity {
    private NonNullList<ItemStack> items = NonNullList.m_122780_(27, ItemStack.f_41583_);

    public ChestBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityType.CHEST, pos, state);
    }

    // getContainerSize
    @Override
    public int m_6643_() {
        return 27;
    }

    // getItems
    @Override
    protected NonNullList<ItemStack> m_7086_() {
        return items;
    }

    // load
    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        items = NonNullList.m_122780_(m_6643_(), ItemStack.f_41583_);
        // The game reads Items only when the tag has no LootTable; this stub always reads them.
        loadAllItems(tag, items);
    }

    // saveAdditional
    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        saveAllItems(tag, items);
    }
}
