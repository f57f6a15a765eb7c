// Stand-in for Minecraft's LevelStem (1.20.1): a dimension's type plus its flat generator (layers bottom-up) and biome.
package net.minecraft.world.level.dimension;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public record LevelStem(DimensionType type, List<BlockState> layers, ResourceLocation biome) {
    public LevelStem {
        layers = Collections.unmodifiableList(new ArrayList<>(layers));
    }

    // The default world: bedrock at the bottom, stone up to y 62, grass block at y 63.
    public static LevelStem defaultOverworld() {
        List<BlockState> layers = new ArrayList<>();
        layers.add(Blocks.f_50752_.m_49966_());
        for (int y = -63; y <= 62; y++) {
            layers.add(Blocks.f_50069_.m_49966_());
        }
        layers.add(Blocks.f_50440_.m_49966_());
        return new LevelStem(DimensionType.DEFAULT_OVERWORLD, layers, new ResourceLocation("plains"));
    }
}
