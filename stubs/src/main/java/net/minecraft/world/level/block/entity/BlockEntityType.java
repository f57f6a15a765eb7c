// Stand-in for Minecraft's BlockEntityType (1.20.1): the kinds of block entity the blocks here carry, with their ids.
package net.minecraft.world.level.block.entity;

import net.minecraft.resources.ResourceLocation;

public class BlockEntityType<T extends BlockEntity> {
    public static final BlockEntityType<ChestBlockEntity> CHEST = new BlockEntityType<>("chest");
    public static final BlockEntityType<SignBlockEntity> SIGN = new BlockEntityType<>("sign");

    private final ResourceLocation id;

    public BlockEntityType(String id) {
        this.id = new ResourceLocation(id);
    }

    // getKey
    public static ResourceLocation m_58954_(BlockEntityType<?> type) {
        return type.id;
    }
}
