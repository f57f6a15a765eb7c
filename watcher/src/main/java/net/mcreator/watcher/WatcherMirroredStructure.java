/*
 * Builds a short-lived server-side structure near a player out of block states that players have
 * placed, then removes it. Placement events fill a palette of up to five distinct states. Player
 * ticks run a shared cooldown, place the structure 35 to 44 blocks away, and remove it when any
 * player in the same level comes within 12 blocks of its base or its lifetime runs out. All state
 * is static and spawning waits for currentGhostStructurePos to be null, so at most one structure
 * exists at a time across the server.
 */
package net.mcreator.watcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class WatcherMirroredStructure {
    private static final Random RANDOM = new Random();

    /**
     * Holds at most five entries, distinct by equals. Nothing shown clears it, so the first five
     * distinct states stay the palette.
     */
    private static final List<BlockState> lastPlacedBlocks = new ArrayList<>();
    private static int eventCooldown = 24000 + RANDOM.nextInt(24000);
    /**
     * Non-null while a structure is up. Spawning only happens when it is null.
     */
    private static BlockPos currentGhostStructurePos = null;
    private static ServerLevel ghostLevel = null;
    private static final List<BlockPos> ghostBlocks = new ArrayList<>();
    /**
     * Decremented once per tick through the first-player check, so 1200 means about one minute.
     */
    private static int ghostLifeTicks = 0;

    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        if (event.getLevel().m_5776_()) return;
        BlockState state = event.getPlacedBlock();

        if (!lastPlacedBlocks.contains(state) && lastPlacedBlocks.size() < 5) {
            lastPlacedBlocks.add(state);
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) return;
        // With an empty palette nothing runs, so the cooldown starts counting only after the first
        // recorded placement.
        if (lastPlacedBlocks.isEmpty()) return;

        ServerPlayer player = (ServerPlayer) event.player;
        ServerLevel world = (ServerLevel) player.m_9236_();

        if (eventCooldown > 0) {
            // Player ticks fire once per player, so only decrementing for the first entry of the
            // server's player list makes the counter drop once per tick however many players are
            // online.
            if (player == player.f_8924_.m_6846_().m_11314_().get(0)) eventCooldown--;
        } else {
            if (currentGhostStructurePos == null) {
                spawnGhostStructure(world, player);
                // The cooldown resets even if spawnGhostStructure rejected the spot and placed
                // nothing, so a failed try still waits the full 36000 to 59999 ticks.
                eventCooldown = 36000 + RANDOM.nextInt(24000);
            }
        }

        if (currentGhostStructurePos != null) {
            if (player == player.f_8924_.m_6846_().m_11314_().get(0)) ghostLifeTicks--;
            // This is a squared distance to the base corner, so 144 means 12 blocks. Any player
            // can trigger removal, not only the one the structure spawned near.
            double dist = player.m_20183_().m_123331_(currentGhostStructurePos);

            // Removal always uses ghostLevel. Players in other levels still count down the
            // lifetime, but only players in ghostLevel can trigger the distance check.
            if ((dist < 144 && world == ghostLevel) || ghostLifeTicks <= 0) {
                removeGhostStructure(ghostLevel);
            }
        }
    }

    private static void spawnGhostStructure(ServerLevel world, ServerPlayer player) {
        // Picks a random direction and distance. For example, angle 0 and distance 40 gives ox 40
        // and oz 0. The int cast truncates toward zero, so diagonal offsets come out slightly
        // shorter.
        double angle = RANDOM.nextDouble() * 2 * Math.PI;
        int distance = 35 + RANDOM.nextInt(10);
        int ox = (int) (Math.cos(angle) * distance);
        int oz = (int) (Math.sin(angle) * distance);

        BlockPos basePos = player.m_20183_().m_7918_(ox, 0, oz);
        // Replaces the base's y with the WORLD_SURFACE height of that column.
        basePos = world.m_5452_(Heightmap.Types.WORLD_SURFACE, basePos);

        // Nothing is spawned and no state is set unless m_46859_ holds for the base.
        if (world.m_46859_(basePos)) {
            currentGhostStructurePos = basePos;
            ghostLevel = world;
            ghostLifeTicks = 1200;

            for (int x = 0; x < 3; x++) {
                for (int y = 0; y < 3; y++) {
                    for (int z = 0; z < 3; z++) {
                        // Each of the 27 cells in the 3x3x3 cube is chosen with a 50% chance,
                        // about 13 cells on average.
                        if (RANDOM.nextBoolean()) {
                            BlockPos placePos = basePos.m_7918_(x, y, z);
                            if (!world.m_46859_(placePos)) continue; // Чужие блоки не трогаем
                            BlockState ghostState = lastPlacedBlocks.get(RANDOM.nextInt(lastPlacedBlocks.size()));
                            // One in five chosen cells gets this fixed state instead of a palette
                            // entry.
                            if (RANDOM.nextInt(5) == 0) ghostState = Blocks.f_50033_.m_49966_();
                            world.m_7731_(placePos, ghostState, 3);
                            // The position is recorded so removal touches only cells this code
                            // filled.
                            ghostBlocks.add(placePos);
                        }
                    }
                }
            }
        }
    }

    private static void removeGhostStructure(ServerLevel world) {
        if (currentGhostStructurePos == null) return;

        // Scans a 5x5x5 box, one block wider on each side than the 3x3x3 area that was filled.
        for (int x = -1; x < 4; x++) {
            for (int y = -1; y < 4; y++) {
                for (int z = -1; z < 4; z++) {
                    BlockPos p = currentGhostStructurePos.m_7918_(x, y, z);
                    // remove runs first, so a listed position is dropped from the list even when
                    // m_46859_ already holds there. Only listed positions can get particles and be
                    // replaced.
                    if (ghostBlocks.remove(p) && !world.m_46859_(p)) {
                        world.m_8767_(ParticleTypes.f_123755_,
                                p.m_123341_() + 0.5, p.m_123342_() + 0.5, p.m_123343_() + 0.5,
                                2, 0.1, 0.1, 0.1, 0.01);
                        world.m_7731_(p, Blocks.f_50016_.m_49966_(), 3);
                    }
                }
            }
        }
        // This is cleared whether or not any block was replaced, which lets the next cooldown
        // spawn again.
        currentGhostStructurePos = null;
    }
}
