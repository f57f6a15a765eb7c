/*
 * Builds a home with a chest holding a stack of 7 and a block ten above the origin, and puts a
 * stray block at the copy site. It then clones the home 300 blocks along x. The copy must carry
 * the chest's stack and the upper block, and the stray block must be gone.
 */
package net.mcreator.watcher;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;

class U6StructureScannerTest extends WatcherTestBase {
    @Test
    void clonesBlocksAndChestContentsToTarget() {
        BlockPos home = new BlockPos(0, 64, 0), copy = new BlockPos(300, 64, 0);
        level.m_46597_(home.m_7918_(2, 0, 0), Blocks.f_50087_.m_49966_());
        ((ChestBlockEntity) level.m_7702_(home.m_7918_(2, 0, 0))).m_6836_(0, new ItemStack(Items.f_42516_, 7));
        level.m_46597_(home.m_7918_(0, 10, 0), Blocks.f_50058_.m_49966_());
        // Nothing sits five above the home origin, so a clone that also copies empty positions
        // must clear this block.
        level.m_46597_(copy.m_7918_(0, 5, 0), Blocks.f_50058_.m_49966_());
        // clonePlayerHome is called up to 20 times until both the chest and the upper block show
        // up at the copy, which allows the copy to finish over several calls.
        for (int tries = 0; tries < 20 && !(level.m_7702_(copy.m_7918_(2, 0, 0)) instanceof ChestBlockEntity && level.m_8055_(copy.m_7918_(0, 10, 0)).m_60713_(Blocks.f_50058_)); tries++)
            StructureScanner.clonePlayerHome(level, home, copy);
        assertEquals(7, ((ChestBlockEntity) level.m_7702_(copy.m_7918_(2, 0, 0))).m_8020_(0).m_41613_());
        assertTrue(level.m_8055_(copy.m_7918_(0, 5, 0)).m_60795_() && level.m_8055_(copy.m_7918_(0, 10, 0)).m_60713_(Blocks.f_50058_));
    }
}
