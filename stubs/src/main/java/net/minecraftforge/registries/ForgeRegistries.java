// Stand-in for Forge's ForgeRegistries (1.20.1): the game registries the mod and the game content use.
package net.minecraftforge.registries;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * This stub has only five registries, each a separate map, while Forge offers many more kinds.
 */
public final class ForgeRegistries {
    private static final ResourceLocation AIR = new ResourceLocation("air");

    public static final IForgeRegistry<Block> BLOCKS =
            new ForgeRegistry<>("block", "net.minecraft.world.level.block.Blocks", AIR, () -> Blocks.f_50016_);
    public static final IForgeRegistry<Item> ITEMS =
            new ForgeRegistry<>("item", "net.minecraft.world.item.Items", AIR, () -> Items.f_41852_);
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS =
            new ForgeRegistry<>("sound_event", "net.minecraft.sounds.SoundEvents", null, null);
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES =
            new ForgeRegistry<>("entity_type", "net.minecraft.world.entity.EntityType", null, null);
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES =
            new ForgeRegistry<>("particle_type", "net.minecraft.core.particles.ParticleTypes", null, null);

    private ForgeRegistries() {
    }
}
