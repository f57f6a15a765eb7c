// Stand-in for Minecraft's BlockEntityType (1.20.1): the kinds of block entity the blocks here carry, with their ids.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityType<T extends BlockEntity> {
    public static final BlockEntityType<ChestBlockEntity> CHEST = new BlockEntityType<>("chest", ChestBlockEntity::new);
    public static final BlockEntityType<SignBlockEntity> SIGN = new BlockEntityType<>("sign", SignBlockEntity::new);

    private final ResourceLocation id;
    private final BlockEntitySupplier<? extends T> factory;

    public BlockEntityType(String id, BlockEntitySupplier<? extends T> factory) {
        this.id = new ResourceLocation(id);
        this.factory = factory;
    }

    // create
    public T m_155264_(BlockPos pos, BlockState state) {
        return factory.create(pos, state);
    }

    // getKey
    public static ResourceLocation m_58954_(BlockEntityType<?> type) {
        return type.id;
    }

    @FunctionalInterface
    public interface BlockEntitySupplier<T extends BlockEntity> {
        T create(BlockPos pos, BlockState state);
    }
}
