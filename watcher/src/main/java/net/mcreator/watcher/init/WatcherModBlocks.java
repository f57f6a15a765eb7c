/*
 * Declares the mod's deferred block register in the "watcher" namespace and adds one portal block.
 * That block exists only after the register is attached to the mod event bus; until then
 * MIRROR_VOID_PORTAL.get() fails.
 */
package net.mcreator.watcher.init;

import net.mcreator.watcher.block.MirrorVoidPortalBlock;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class WatcherModBlocks {
    public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "watcher");

    public static final RegistryObject<Block> MIRROR_VOID_PORTAL = REGISTRY.register(
            "mirror_void_portal",
            MirrorVoidPortalBlock::new
    );
}
