// Stand-in for Minecraft's Item (1.20.1): stack size, names from the registry id, useOn, and the block-to-item map.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    private final int maxStackSize;
    private String descriptionId;

    public Item(Item.Properties properties) {
        this.maxStackSize = properties.maxStackSize;
    }

    // asItem
    @Override
    public Item m_5456_() {
        return this;
    }

    // getMaxStackSize
    public int m_41459_() {
        return maxStackSize;
    }

    // useOn: nothing happens for a plain item
    public InteractionResult m_6225_(UseOnContext context) {
        return InteractionResult.PASS;
    }

    // getDescriptionId
    public String m_5524_() {
        if (descriptionId == null) {
            ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
            if (id == null) return "item.unregistered";
            descriptionId = "item." + id.getNamespace() + "." + id.getPath().replace('/', '.');
        }
        return descriptionId;
    }

    // getName: the English name made from the id ("written_book" -> "Written Book")
    public Component m_7626_(ItemStack stack) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        // The name here is literal English text made from the registry path, unlike the game,
        // which returns a translatable component keyed by the description id.
        return Component.m_237113_(id == null ? m_5524_() : Block.nameFromPath(id.getPath()));
    }

    @Override
    public String toString() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return id == null ? "unregistered_item" : id.getPath();
    }

    public static class Properties {
        int maxStackSize = 64;

        // stacksTo
        public Item.Properties m_41487_(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }
    }
}
