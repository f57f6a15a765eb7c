// Stand-in for Minecraft's Blocks (1.20.1): the vanilla blocks the mod and the host use, registered under their real ids.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = register("air", new Block(Properties.m_284310_().m_60910_().air().replaceable())); // AIR
    public static final Block f_50069_ = register("stone", new Block(Properties.m_284310_().m_60913_(1.5F, 6.0F))); // STONE
    public static final Block f_50440_ = register("grass_block", new Block(Properties.m_284310_().m_60978_(0.6F))); // GRASS_BLOCK
    public static final Block f_50493_ = register("dirt", new Block(Properties.m_284310_().m_60978_(0.5F))); // DIRT
    public static final Block f_50752_ = register("bedrock", new Block(Properties.m_284310_().m_60913_(-1.0F, 3600000.0F))); // BEDROCK
    /**
     * Water and lava are plain one-state blocks here, so they do not flow and have no level
     * property, unlike Minecraft's liquid blocks.
     */
    public static final Block f_49990_ = register("water", new Block(Properties.m_284310_().m_60910_().m_60978_(100.0F).replaceable().liquid())); // WATER
    public static final Block f_49991_ = register("lava", new Block(Properties.m_284310_().m_60910_().m_60978_(100.0F).m_60953_(s -> 15).replaceable().liquid())); // LAVA
    /**
     * Gravel here does not fall, unlike Minecraft's gravel.
     */
    public static final Block f_49994_ = register("gravel", new Block(Properties.m_284310_().m_60978_(0.6F))); // GRAVEL
    public static final Block f_49996_ = register("iron_ore", new Block(Properties.m_284310_().m_60913_(3.0F, 3.0F))); // IRON_ORE
    public static final Block f_152468_ = register("deepslate_iron_ore", new Block(Properties.m_284310_().m_60913_(4.5F, 3.0F))); // DEEPSLATE_IRON_ORE
    public static final Block f_50089_ = register("diamond_ore", new Block(Properties.m_284310_().m_60913_(3.0F, 3.0F))); // DIAMOND_ORE
    public static final Block f_152474_ = register("deepslate_diamond_ore", new Block(Properties.m_284310_().m_60913_(4.5F, 3.0F))); // DEEPSLATE_DIAMOND_ORE
    /**
     * This cobweb does not slow entities inside it as Minecraft's does.
     */
    public static final Block f_50033_ = register("cobweb", new Block(Properties.m_284310_().m_60910_().m_60978_(4.0F))); // COBWEB
    public static final Block f_50058_ = register("glass", new Block(Properties.m_284310_().m_60978_(0.3F).m_60955_())); // GLASS
    public static final Block f_50080_ = register("obsidian", new Block(Properties.m_284310_().m_60913_(50.0F, 1200.0F))); // OBSIDIAN
    public static final Block f_50723_ = register("crying_obsidian", new Block(Properties.m_284310_().m_60913_(50.0F, 1200.0F).m_60953_(s -> 10))); // CRYING_OBSIDIAN
    public static final Block f_50081_ = register("torch", new Block(Properties.m_284310_().m_60910_().m_60966_().m_60953_(s -> 14))); // TORCH
    public static final Block f_50082_ = register("wall_torch", new Block(Properties.m_284310_().m_60910_().m_60966_().m_60953_(s -> 14))); // WALL_TORCH
    public static final Block f_50139_ = register("soul_torch", new Block(Properties.m_284310_().m_60910_().m_60966_().m_60953_(s -> 10))); // SOUL_TORCH
    public static final Block f_50140_ = register("soul_wall_torch", new Block(Properties.m_284310_().m_60910_().m_60966_().m_60953_(s -> 10))); // SOUL_WALL_TORCH
    /**
     * With a single state, this redstone torch always gives light 7, where Minecraft's gives 0
     * when unlit.
     */
    public static final Block f_50174_ = register("redstone_torch", new Block(Properties.m_284310_().m_60910_().m_60966_().m_60953_(s -> 7))); // REDSTONE_TORCH
    public static final Block f_50088_ = register("redstone_wire", new Block(Properties.m_284310_().m_60910_().m_60966_())); // REDSTONE_WIRE
    // lanterns have a small shape: not solid, not a full cube
    public static final Block f_50681_ = register("lantern", new Block(Properties.m_284310_().m_60978_(3.5F).m_60953_(s -> 15).m_60955_().forceSolidOff())); // LANTERN
    public static final Block f_50682_ = register("soul_lantern", new Block(Properties.m_284310_().m_60978_(3.5F).m_60953_(s -> 10).m_60955_().forceSolidOff())); // SOUL_LANTERN
    // chests, fences, panes, bars and doors are solid but not full cubes
    public static final Block f_50087_ = register("chest", new ChestBlock(Properties.m_284310_().m_60978_(2.5F).m_60955_())); // CHEST
    public static final Block f_50095_ = register("oak_sign", new StandingSignBlock(Properties.m_284310_().m_60910_().m_60978_(1.0F).forceSolidOn())); // OAK_SIGN
    public static final Block f_50132_ = register("oak_fence", new Block(Properties.m_284310_().m_60913_(2.0F, 3.0F).m_60955_())); // OAK_FENCE
    public static final Block f_50183_ = register("iron_bars", new Block(Properties.m_284310_().m_60913_(5.0F, 6.0F).m_60955_())); // IRON_BARS
    public static final Block f_50185_ = register("glass_pane", new Block(Properties.m_284310_().m_60978_(0.3F).m_60955_())); // GLASS_PANE
    public static final Block f_50154_ = register("oak_door", new DoorBlock(Properties.m_284310_().m_60978_(3.0F).m_60955_())); // OAK_DOOR
    public static final Block f_50134_ = register("netherrack", new Block(Properties.m_284310_().m_60978_(0.4F))); // NETHERRACK
    /**
     * No speed factor is set, so soul sand does not slow walkers as Minecraft's does (0.4).
     */
    public static final Block f_50135_ = register("soul_sand", new Block(Properties.m_284310_().m_60978_(0.5F))); // SOUL_SAND
    public static final Block f_50222_ = register("stone_bricks", new Block(Properties.m_284310_().m_60913_(1.5F, 6.0F))); // STONE_BRICKS
    /**
     * Command blocks here carry no block entity, unlike Minecraft's.
     */
    public static final Block f_50272_ = register("command_block", new Block(Properties.m_284310_().m_60913_(-1.0F, 3600000.0F))); // COMMAND_BLOCK
    public static final Block f_50447_ = register("repeating_command_block", new Block(Properties.m_284310_().m_60913_(-1.0F, 3600000.0F))); // REPEATING_COMMAND_BLOCK
    public static final Block f_50448_ = register("chain_command_block", new Block(Properties.m_284310_().m_60913_(-1.0F, 3600000.0F))); // CHAIN_COMMAND_BLOCK
    public static final Block f_50375_ = register("barrier", new Block(Properties.m_284310_().m_60913_(-1.0F, 3600000.8F).m_60955_())); // BARRIER

    private static Block register(String id, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation(id), block);
        return block;
    }
}
