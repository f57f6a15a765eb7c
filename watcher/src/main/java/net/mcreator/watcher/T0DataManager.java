/*
 * Caches, per player UUID, four progress values read from the player's persistent data, and
 * re-reads them when an entry is older than 100 ms. getData refreshes lazily, updateData forces a
 * re-read after other code changes the tag, and invalidate (called on logout) and clearCache drop
 * entries. Values are only ever read from the tag; changing a cached field does not write back.
 */
package net.mcreator.watcher;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;

public class T0DataManager {

    // Кэш: UUID -> (данные, lastUpdate)
    private static final Map<UUID, CachedPlayerData> DATA_CACHE = new ConcurrentHashMap<>();
    /**
     * Example: data read at 0 ms is reused by a call at 50 ms and read again by a call at 150 ms.
     */
    private static final int CACHE_TTL = 100; // Время жизни записи кэша в миллисекундах

    public static class CachedPlayerData {
        public int notesFound;
        public int diariesFound;
        public boolean cloneVisited;
        public int eventsSurvived;
        public long lastUpdate;

        public CachedPlayerData(ServerPlayer player) {
            update(player);
        }

        public void update(ServerPlayer player) {
            CompoundTag data = player.getPersistentData();
            this.notesFound = data.m_128451_("t0_notes_found");
            this.diariesFound = data.m_128451_("t0_diary_found");
            this.cloneVisited = data.m_128471_("t0_clone_visited");
            this.eventsSurvived = data.m_128451_("t0_events_survived");
            // Time stamped on every read, whether from the constructor or from updateData.
            this.lastUpdate = System.currentTimeMillis();
        }

        public boolean isStale() {
            // Strictly greater, so an entry exactly 100 ms old still counts as fresh.
            return System.currentTimeMillis() - lastUpdate > CACHE_TTL;
        }
    }

    /**
     * Получение данных игрока с кэшированием
     */
    public static CachedPlayerData getData(ServerPlayer player) {
        UUID id = player.m_20148_();
        CachedPlayerData data = DATA_CACHE.get(id);

        if (data == null || data.isStale()) {
            // A stale entry is replaced with a new object, so references returned earlier keep
            // their old values.
            data = new CachedPlayerData(player);
            DATA_CACHE.put(id, data);
        }
        return data;
    }

    /**
     * Принудительное обновление кэша (например, при выходе игрока)
     */
    public static void invalidate(UUID playerId) {
        DATA_CACHE.remove(playerId);
    }

    /**
     * Обновление данных после изменений
     */
    public static void updateData(ServerPlayer player) {
        UUID id = player.m_20148_();
        CachedPlayerData data = DATA_CACHE.get(id);
        // Refreshes the existing object in place, so callers holding it see the new values.
        if (data != null) {
            data.update(player);
        } else {
            DATA_CACHE.put(id, new CachedPlayerData(player));
        }
    }

    /**
     * Очистка кэша
     */
    public static void clearCache() {
        DATA_CACHE.clear();
    }

    /**
     * Получение размера кэша
     */
    public static int getCacheSize() {
        return DATA_CACHE.size();
    }
}
