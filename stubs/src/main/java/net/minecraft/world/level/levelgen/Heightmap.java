// Stand-in for Minecraft's Heightmap (1.20.1): the heightmap types and which block states each one counts.
package net.minecraft.world.level.levelgen;

import java.util.function.Predicate;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class Heightmap {
    private static final Predicate<BlockState> NOT_AIR = s -> !s.m_60795_();
    /**
     * The game counts states that block motion or hold any fluid; here only solid states and two
     * named blocks count.
     */
    private static final Predicate<BlockState> MOTION_OR_FLUID = s -> s.m_280296_() || s.m_60713_(Blocks.f_49990_) || s.m_60713_(Blocks.f_49991_);

    private static boolean isLeaves(BlockState s) {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(s.m_60734_());
        return id != null && id.getPath().endsWith("_leaves");
    }

    public enum Types {
        WORLD_SURFACE(NOT_AIR),
        MOTION_BLOCKING(MOTION_OR_FLUID),
        MOTION_BLOCKING_NO_LEAVES(s -> MOTION_OR_FLUID.test(s) && !isLeaves(s));

        private final Predicate<BlockState> isOpaque;

        Types(Predicate<BlockState> isOpaque) {
            this.isOpaque = isOpaque;
        }

        // the states that count as the surface of this heightmap
        public Predicate<BlockState> isOpaque() {
            return isOpaque;
        }
    }
}
