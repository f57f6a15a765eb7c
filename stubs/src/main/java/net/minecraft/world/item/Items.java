// Stand-in for Minecraft's Items (1.20.1): the vanilla items the mod names, registered under their real ids.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_41852_ = register("air", new BlockItem(Blocks.f_50016_, new Item.Properties())); // AIR
    public static final Item f_41829_ = registerBlock(Blocks.f_50752_); // BEDROCK
    /**
     * Poppy, wither rose, jukebox and player head are plain items here, so they place no block; in
     * the game they are block items.
     */
    public static final Item f_41940_ = register("poppy", new Item(new Item.Properties())); // POPPY
    public static final Item f_41951_ = register("wither_rose", new Item(new Item.Properties())); // WITHER_ROSE
    public static final Item f_42000_ = registerBlock(Blocks.f_50081_); // TORCH
    public static final Item f_41978_ = registerBlock(Blocks.f_50174_); // REDSTONE_TORCH
    public static final Item f_41984_ = register("jukebox", new Item(new Item.Properties())); // JUKEBOX
    public static final Item f_42779_ = registerBlock(Blocks.f_50682_); // SOUL_LANTERN
    public static final Item f_42500_ = register("bone", new Item(new Item.Properties())); // BONE
    public static final Item f_42516_ = register("paper", new Item(new Item.Properties())); // PAPER
    public static final Item f_42522_ = register("compass", new Item(new Item.Properties())); // COMPASS
    public static final Item f_42583_ = register("rotten_flesh", new Item(new Item.Properties())); // ROTTEN_FLESH
    /**
     * Ender pearl and written book are plain items here, so using them does nothing special; in
     * the game a pearl is thrown and a written book opens for reading.
     */
    public static final Item f_42584_ = register("ender_pearl", new Item(new Item.Properties().m_41487_(16))); // ENDER_PEARL
    public static final Item f_42615_ = register("written_book", new Item(new Item.Properties().m_41487_(16))); // WRITTEN_BOOK
    public static final Item f_42680_ = register("player_head", new Item(new Item.Properties())); // PLAYER_HEAD

    private static Item registerBlock(Block block) {
        return register(ForgeRegistries.BLOCKS.getKey(block).getPath(), new BlockItem(block, new Item.Properties()));
    }

    private static Item register(String id, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation(id), item);
        return item;
    }
}
