// Stand-in for Minecraft's BlockItem (1.20.1): the item form of a block; named like its block.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
        // Fills BY_BLOCK on construction; vanilla fills that map when the item is registered
        // instead.
        BY_BLOCK.put(block, this);
    }

    // getDescriptionId
    @Override
    public String m_5524_() {
        return block.m_7705_();
    }

    // getName
    @Override
    public Component m_7626_(ItemStack stack) {
        return block.m_49954_();
    }
}
