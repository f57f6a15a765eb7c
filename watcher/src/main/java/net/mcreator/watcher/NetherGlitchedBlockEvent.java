/*
 * Places a temporary block beside a player through spawnGlitchedBlock and tracks it in two maps
 * keyed by position. One map holds ticks left and the other the level the block was placed in.
 * Every server player tick walks all tracked blocks: it starts BlackDotsOverlay.startEffect(5) and
 * a sound every 20 ticks for players nearby, and counts each block down. On expiry the position is
 * cleared only if it still holds the placed block. Trying to break a tracked block in its own
 * level is cancelled and starts a longer overlay effect.
 */
package net.mcreator.watcher;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class NetherGlitchedBlockEvent {
    private static final Random random = new Random();
    /**
     * Both maps share the same keys; every removal from one must be mirrored in the other.
     */
    private static final Map<BlockPos, Integer> activeGlitchedBlocks = new HashMap<>();
    private static final Map<BlockPos, ServerLevel> glitchedBlockLevels = new HashMap<>();

    public static void spawnGlitchedBlock(ServerLevel world, ServerPlayer player) {
        // With yaw in radians, (-sin, cos) is the horizontal facing direction, so the target point
        // is 5 blocks in front of the player. The int casts truncate toward zero, which shifts
        // negative coordinates by up to one block.
        double angle = Math.toRadians(player.m_146908_());
        int x = (int) (player.m_20185_() - Math.sin(angle) * 5);
        int z = (int) (player.m_20189_() + Math.cos(angle) * 5);
        int y = player.m_20183_().m_123342_() + 1;

        BlockPos pos = new BlockPos(x, y, z);
        // When this check fails nothing is placed or tracked, and the caller gets no signal.
        if (world.m_46859_(pos)) {
            world.m_7731_(pos, Blocks.f_50134_.m_49966_(), 3);
            // Lifetime is 300..599 ticks.
            activeGlitchedBlocks.put(pos, 300 + random.nextInt(300));
            glitchedBlockLevels.put(pos, world);
            world.m_5594_(null, pos, SoundEvents.f_11924_, SoundSource.BLOCKS, 1.0f, 0.1f);
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) return;

        ServerPlayer player = (ServerPlayer) event.player;
        ServerLevel world = (ServerLevel) player.m_9236_();

        activeGlitchedBlocks.entrySet().removeIf(entry -> {
            BlockPos pos = entry.getKey();
            ServerLevel blockLevel = glitchedBlockLevels.get(pos);
            // The countdown is taken only when this player is first in the server's player list.
            // Each block therefore loses one tick per server tick whatever the player count, while
            // the proximity effect still runs for every player.
            int timeLeft = entry.getValue() - (player == player.f_8924_.m_6846_().m_11314_().get(0) ? 1 : 0);
            // Comparing levels first keeps the same coordinates in another dimension from counting
            // as near.
            if (blockLevel == world && player.m_20275_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()) < 16.0) {
                // Игрок рядом с блоком: короткий эффект чёрных точек
                if (world.m_7654_() != null) {
                    // The overlay start is handed to the server executor instead of being called
                    // from inside the iteration.
                    world.m_7654_().execute(() -> BlackDotsOverlay.startEffect(5));
                }
                if (world.m_46467_() % 20 == 0) {
                    world.m_5594_(null, player.m_20183_(), SoundEvents.f_215762_, SoundSource.AMBIENT, 0.5f, 0.5f);
                }
            }

            if (timeLeft <= 0) {
                // If something else now occupies the position, it is left untouched; only the
                // tracking is dropped.
                if (blockLevel.m_8055_(pos).m_60734_() == Blocks.f_50134_) {
                    blockLevel.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
                }
                // Keeps the level map in step with the entry the iterator is about to remove.
                glitchedBlockLevels.remove(pos);
                return true;
            } else {
                entry.setValue(timeLeft);
                return false;
            }
        });
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        // Both the key and the level must match, so a break at the same coordinates in another
        // dimension goes ahead normally.
        if (activeGlitchedBlocks.containsKey(event.getPos()) && glitchedBlockLevels.get(event.getPos()) == event.getLevel()) {
            event.setCanceled(true);

            // Попытка сломать блок вызывает более долгий эффект чёрных точек
            if (event.getLevel().m_7654_() != null) {
                event.getLevel().m_7654_().execute(() -> BlackDotsOverlay.startEffect(20));
            }

            // Сам блок не ломается, просто звук
            event.getPlayer().m_9236_().m_5594_(null, event.getPos(), SoundEvents.f_11668_, SoundSource.BLOCKS, 0.5f, 0.1f);
        }
    }
}
