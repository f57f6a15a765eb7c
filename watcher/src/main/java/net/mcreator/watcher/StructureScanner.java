/*
 * Copies a 25×14×25 box around sourcePos to targetPos in three passes. The first pass records
 * block states, and block-entity tags with their coordinates removed, keyed by relative offset.
 * The second fills the entire target box with f_50016_. The third replays the recorded blocks,
 * with a small random chance that a block is replaced. All reading is finished before any writing
 * starts, so a target box that overlaps the source still copies the original blocks.
 */
package net.mcreator.watcher;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class StructureScanner {

    public static void clonePlayerHome(ServerLevel world, BlockPos sourcePos, BlockPos targetPos) {
        // X and Z run from −12 to 12, which is 25 columns, and Y runs from −3 to 10, which is 14
        // layers.
        int radiusXZ = 12;
        int radiusUp = 10;
        int radiusDown = 3;

        Map<BlockPos, BlockState> structureData = new HashMap<>();
        Map<BlockPos, CompoundTag> tileData = new HashMap<>();

        for (int x = -radiusXZ; x <= radiusXZ; x++) {
            for (int y = -radiusDown; y <= radiusUp; y++) {
                for (int z = -radiusXZ; z <= radiusXZ; z++) {
                    BlockPos currentPos = sourcePos.m_7918_(x, y, z);
                    BlockState state = world.m_8055_(currentPos);

                    // Positions where m_60795_() is true, or that hold any of the five listed
                    // blocks, are not recorded, so the target keeps the cleared fill there.
                    if (!state.m_60795_() &&
                            state.m_60734_() != Blocks.f_50752_ &&
                            state.m_60734_() != Blocks.f_50272_ &&
                            state.m_60734_() != Blocks.f_50448_ &&
                            state.m_60734_() != Blocks.f_50447_ &&
                            state.m_60734_() != Blocks.f_50375_) {

                        BlockPos relativePos = new BlockPos(x, y, z);
                        structureData.put(relativePos, state);

                        BlockEntity be = world.m_7702_(currentPos);
                        if (be != null) {
                            CompoundTag nbt = be.m_187480_();
                            // The x, y and z keys are removed so the stored tag holds no source
                            // coordinates; the target coordinates are written back before the tag
                            // is loaded.
                            nbt.m_128473_("x");
                            nbt.m_128473_("y");
                            nbt.m_128473_("z");
                            tileData.put(relativePos, nbt);
                        }
                    }
                }
            }
        }

        // Clears every position in the target box, 8,750 set calls in total, including the
        // positions whose source block was skipped.
        for (int x = -radiusXZ; x <= radiusXZ; x++) {
            for (int y = -radiusDown; y <= radiusUp; y++) {
                for (int z = -radiusXZ; z <= radiusXZ; z++) {
                    world.m_7731_(targetPos.m_7918_(x, y, z), Blocks.f_50016_.m_49966_(), 3);
                }
            }
        }

        // HashMap iteration order is unspecified, so blocks are placed in no fixed order.
        structureData.forEach((relativePos, state) -> {
            BlockPos finalPos = targetPos.m_121955_(relativePos);

            // Below 0.03 the block becomes f_50080_ (3%), from 0.03 to 0.05 it becomes f_50723_
            // (2%), and from 0.05 to 0.06 it becomes f_50016_ (1%). Otherwise, about 94% of the
            // time, the recorded state is kept. A replaced block never receives tile data.
            double noise = Math.random();
            BlockState finalState;
            boolean skipTileData = false;

            if (noise < 0.03) {
                finalState = Blocks.f_50080_.m_49966_();
                skipTileData = true;
            } else if (noise < 0.05) {
                finalState = Blocks.f_50723_.m_49966_();
                skipTileData = true;
            } else if (noise < 0.06) {
                finalState = Blocks.f_50016_.m_49966_();
                skipTileData = true;
            } else {
                finalState = state;
            }

            world.m_7731_(finalPos, finalState, 3);

            if (!skipTileData && tileData.containsKey(relativePos)) {
                BlockEntity newBe = world.m_7702_(finalPos);
                if (newBe != null) {
                    // The tag is taken through m_6426_ and given the target coordinates before
                    // m_142466_ and m_6596_ are called on the new block entity.
                    CompoundTag tag = tileData.get(relativePos).m_6426_();
                    tag.m_128405_("x", finalPos.m_123341_());
                    tag.m_128405_("y", finalPos.m_123342_());
                    tag.m_128405_("z", finalPos.m_123343_());
                    newBe.m_142466_(tag);
                    newBe.m_6596_();
                }
            }
        });

    }
}
