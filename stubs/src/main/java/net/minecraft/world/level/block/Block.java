// Stand-in for Minecraft's Block (1.20.1): one default state per block, state ids, names from the registry id, item form, block entity factory.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour implements ItemLike {
    private static final List<BlockState> BLOCK_STATE_REGISTRY = new ArrayList<>();

    private final BlockState defaultBlockState;
    private String descriptionId;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        this.defaultBlockState = new BlockState(this);
        synchronized (BLOCK_STATE_REGISTRY) {
            BLOCK_STATE_REGISTRY.add(defaultBlockState);
        }
    }

    // getId: numeric id of a state
    public static int m_49956_(BlockState state) {
        if (state == null) return 0;
        synchronized (BLOCK_STATE_REGISTRY) {
            // Ids follow the construction order of this stub's few one-state blocks, so they
            // differ from Minecraft's state ids.
            int id = BLOCK_STATE_REGISTRY.indexOf(state);
            return Math.max(id, 0);
        }
    }

    // defaultBlockState
    public final BlockState m_49966_() {
        return defaultBlockState;
    }

    // asItem
    @Override
    public Item m_5456_() {
        return Item.BY_BLOCK.getOrDefault(this, Items.f_41852_);
    }

    // getDescriptionId
    public String m_7705_() {
        if (descriptionId == null) {
            ResourceLocation id = ForgeRegistries.BLOCKS.getKey(this);
            // Unregistered blocks get "block.unregistered" here, where Minecraft gives
            // "block.unregistered_sadface".
            if (id == null) return "block.unregistered";
            descriptionId = "block." + id.getNamespace() + "." + id.getPath().replace('/', '.');
        }
        return descriptionId;
    }

    // getName: the English name made from the id ("oak_sign" -> "Oak Sign")
    public MutableComponent m_49954_() {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(this);
        // This gives literal text built from the id, while Minecraft gives a translatable
        // component keyed by the description id.
        return Component.m_237113_(id == null ? m_7705_() : nameFromPath(id.getPath()));
    }

    // the block entity a block of this kind carries (EntityBlock.newBlockEntity); none for plain blocks
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return null;
    }

    public static String nameFromPath(String path) {
        String last = path.substring(path.lastIndexOf('/') + 1);
        StringBuilder sb = new StringBuilder();
        for (String word : last.split("_")) {
            if (word.isEmpty()) continue;
            if (sb.length() > 0) sb.append(' ');
            sb.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(this);
        return "Block{" + (id == null ? "unregistered" : id) + "}";
    }
}
