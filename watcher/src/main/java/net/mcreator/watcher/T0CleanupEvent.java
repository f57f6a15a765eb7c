/*
 * Tracks temporarily placed blocks by position, storing the state to restore and the wall-clock
 * time they were added. On server level ticks, at most once every 6000 ticks, it restores every
 * entry older than ten minutes. Callers register blocks with addTempBlock, and can restore all of
 * them or those within a radius, query entries, or reset a block's timer. It also removes a
 * player's T0DataManager entry on logout. Keys are BlockPos alone, so the same coordinates in two
 * dimensions share one entry.
 */
package net.mcreator.watcher;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class T0CleanupEvent {

    // Хранилище временных блоков (позиция -> исходный блок)
    private static final Map<BlockPos, TempBlockData> TEMP_BLOCKS = new ConcurrentHashMap<>();
    private static final int CLEANUP_INTERVAL = 6000; // 5 минут (в тиках)
    /**
     * Compared against System.currentTimeMillis, so blocks age in real time whatever the tick
     * rate.
     */
    private static final long BLOCK_TTL = 600000; // 10 минут в миллисекундах
    /**
     * One value shared by every level's tick handler, so each interval produces a single sweep in
     * whichever level ticks first. Restores go through each entry's stored dimension, so that
     * sweep covers all levels.
     */
    private static long lastCleanup = 0;

    /**
     * Immutable; extendBlockLife replaces the entry rather than changing it.
     */
    private static class TempBlockData {
        final ResourceKey<Level> dimension;
        final BlockState originalState;
        final long spawnTime;

        TempBlockData(ResourceKey<Level> dimension, BlockState original, long time) {
            this.dimension = dimension;
            this.originalState = original;
            this.spawnTime = time;
        }
    }

    /**
     * Добавление временного блока для отслеживания
     */
    public static void addTempBlock(ServerLevel world, BlockPos pos, BlockState originalState) {
        // Adding a position that is already tracked overwrites its entry, including the state that
        // was saved first.
        TEMP_BLOCKS.put(pos, new TempBlockData(world.m_46472_(), originalState, System.currentTimeMillis()));
    }

    /**
     * Версия с исходным блоком по умолчанию (воздух)
     */
    public static void addTempBlock(ServerLevel world, BlockPos pos) {
        // Records the default state of Blocks.f_50016_ as the state to restore.
        TEMP_BLOCKS.put(pos, new TempBlockData(world.m_46472_(), Blocks.f_50016_.m_49966_(), System.currentTimeMillis()));
    }

    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (event.level.m_5776_()) return;

        if (event.level instanceof ServerLevel world) {
            long gameTime = world.m_46467_();

            // Проверка интервала очистки
            if (gameTime - lastCleanup < CLEANUP_INTERVAL) return;
            // Set before the empty check, so an empty map still waits a full interval.
            lastCleanup = gameTime;

            // Если список пуст - выходим
            if (TEMP_BLOCKS.isEmpty()) return;

            // Example: a block added at 0 ms is restored by the first sweep after 600000 ms. At 20
            // ticks per second the sweeps are 300 s apart, so that is between 10 and 15 minutes.
            long now = System.currentTimeMillis();
            int removedCount = 0;

            // Перебираем все временные блоки
            for (Map.Entry<BlockPos, TempBlockData> entry : TEMP_BLOCKS.entrySet()) {
                BlockPos pos = entry.getKey();
                TempBlockData data = entry.getValue();

                // Проверяем TTL (10 минут)
                if (now - data.spawnTime > BLOCK_TTL) {
                    // Возвращаем оригинальный блок
                    world.m_7654_().m_129880_(data.dimension).m_7731_(pos, data.originalState, 3);
                    // ConcurrentHashMap allows removal during iteration over entrySet without
                    // throwing.
                    TEMP_BLOCKS.remove(pos);
                    removedCount++;
                }
            }

            // Логгируем если что-то удалили
            if (removedCount > 0) {
                System.out.println("[T0 Cleanup] Removed " + removedCount + " temporary blocks. " + TEMP_BLOCKS.size() + " remaining.");
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        // Drops the cached entry, so the next getData call reads the persistent data again.
        if (event.getEntity() instanceof ServerPlayer player) {
            // Инвалидируем кэш данных игрока
            T0DataManager.invalidate(player.m_20148_());
        }
    }

    /**
     * Принудительная очистка всех временных блоков
     */
    public static void forceCleanup(ServerLevel world) {
        int count = TEMP_BLOCKS.size();
        for (Map.Entry<BlockPos, TempBlockData> entry : TEMP_BLOCKS.entrySet()) {
            // world is used only to reach each entry's own dimension, so all tracked blocks are
            // restored whichever level is passed.
            world.m_7654_().m_129880_(entry.getValue().dimension).m_7731_(entry.getKey(), entry.getValue().originalState, 3);
        }
        TEMP_BLOCKS.clear();
        System.out.println("[T0 Cleanup] Force cleaned " + count + " blocks.");
    }

    /**
     * Очистка блоков в радиусе от позиции
     */
    public static void cleanupRadius(ServerLevel world, BlockPos center, int radius) {
        int cleaned = 0;
        for (Map.Entry<BlockPos, TempBlockData> entry : TEMP_BLOCKS.entrySet()) {
            BlockPos pos = entry.getKey();
            // Compares against radius * radius. Example: radius 5 restores entries whose m_123331_
            // result from center is at most 25.
            if (entry.getValue().dimension == world.m_46472_() && pos.m_123331_(center) <= radius * radius) {
                world.m_7731_(pos, entry.getValue().originalState, 3);
                TEMP_BLOCKS.remove(pos);
                cleaned++;
            }
        }
        if (cleaned > 0) {
            System.out.println("[T0 Cleanup] Cleaned " + cleaned + " blocks in radius " + radius);
        }
    }

    /**
     * Получение количества временных блоков
     */
    public static int getTempBlockCount() {
        return TEMP_BLOCKS.size();
    }

    /**
     * Проверка, является ли блок временным
     */
    public static boolean isTempBlock(BlockPos pos) {
        // Matches on position alone, with no regard to dimension.
        return TEMP_BLOCKS.containsKey(pos);
    }

    /**
     * Продление жизни конкретного блока
     */
    public static void extendBlockLife(BlockPos pos) {
        TempBlockData data = TEMP_BLOCKS.get(pos);
        if (data != null) {
            // Keeps the dimension and the saved state and restarts the ten-minute count from now.
            // Untracked positions are ignored.
            TEMP_BLOCKS.put(pos, new TempBlockData(data.dimension, data.originalState, System.currentTimeMillis()));
        }
    }
}
