/*
 * Runs once per server level tick and, for each player in that level, counts down a cooldown
 * stored in the player's persistent data. When the cooldown has run out, it occasionally places a
 * cache a few hundred blocks away: generateCachePosition picks the spot, createT0Cache builds the
 * blocks and fills a chest (the first item from createLogBook), and announceCache sends the
 * coordinates. Each cache is recorded in the static ACTIVE_CACHES map, keyed by player UUID, and
 * only onWorldTick reads or changes that map. While a player has a record, the same loop checks
 * whether they have reached it, shows particles above it every 20 ticks, and drops the record
 * after 36000 ticks. The map lives only in memory, so records do not outlast the running server.
 */
package net.mcreator.watcher;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class T0CacheEvent {

    /**
     * Key in the player's persistent CompoundTag that holds the number of ticks left before
     * another cache may spawn.
     */
    private static final String FLAG_COOLDOWN = "t0_cache_cooldown";
    /**
     * Set to this value when a cache spawns, then lowered by one on each tick of the level the
     * player is in.
     */
    private static final int COOLDOWN_TICKS = 48000; // 40 минут
    /**
     * The spawn radius is MIN_DISTANCE plus a random offset bounded by MAX_DISTANCE - MIN_DISTANCE
     * (200).
     */
    private static final int MIN_DISTANCE = 150;
    private static final int MAX_DISTANCE = 350;

    // Хранилище активных кэшей (чтобы игроки могли их найти)
    private static final Map<UUID, ActiveCache> ACTIVE_CACHES = new HashMap<>();

    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        // TickEvent fires in both START and END phases, so filtering to END runs the logic once
        // per tick.
        if (event.phase != TickEvent.Phase.END) return;
        if (event.level.m_5776_()) return;

        if (event.level instanceof ServerLevel world) {
            // Read once per tick and used for spawnTime, the particle cadence and the expiry
            // check.
            long gameTime = world.m_46467_();

            for (ServerPlayer player : world.m_8795_(p -> true)) {
                UUID playerId = player.m_20148_();
                CompoundTag data = player.getPersistentData();
                int cooldown = data.m_128451_(FLAG_COOLDOWN);

                // Обновляем кулдаун
                if (cooldown > 0) {
                    // The spawn check below uses the old local value. A cooldown of 1 is stored as
                    // 0 on this tick, and spawning becomes possible from the next tick.
                    data.m_128405_(FLAG_COOLDOWN, cooldown - 1);
                }

                // Шанс создать кэш
                if (cooldown <= 0 && !ACTIVE_CACHES.containsKey(playerId)) {
                    // Rolls only on ticks divisible by 200, with probability 0.25, so an eligible
                    // player waits about 800 ticks on average.
                    if (world.m_46467_() % 200 == 0 && Math.random() < 0.25) {
                        if (!player.m_20069_() && !player.m_20077_()) {

                            BlockPos cachePos = generateCachePosition(world, player.m_20183_());
                            // Null means all 15 attempts failed. No cooldown is set in that case,
                            // so the roll comes round again 200 ticks later.
                            if (cachePos != null) {
                                createT0Cache(world, cachePos, player);
                                ActiveCache cache = new ActiveCache(world, cachePos, gameTime);
                                ACTIVE_CACHES.put(playerId, cache);
                                // The cooldown (48000) is longer than the 36000-tick expiry, so a
                                // record is always gone before the next spawn is allowed.
                                data.m_128405_(FLAG_COOLDOWN, COOLDOWN_TICKS);
                                announceCache(player, cachePos);
                            }
                        }
                    }
                }

                // Проверяем активный кэш
                ActiveCache cache = ACTIVE_CACHES.get(playerId);
                if (cache != null) {
                    // Requires the very same level object and an m_123331_ result under 25 from
                    // the recorded pos. That pos is at least 150 blocks out horizontally, so a new
                    // cache cannot count as found on the tick it spawns.
                    if (cache.level == world && player.m_20183_().m_123331_(cache.pos) < 25) {
                        // Игрок нашёл кэш
                        player.m_213846_(Component.m_237113_("§5§l[T0]: §aТы нашёл мой подарок..."));
                        world.m_5594_(null, player.m_20183_(), SoundEvents.f_215762_, SoundSource.AMBIENT, 0.8F, 1.2F);
                        ACTIVE_CACHES.remove(playerId);
                        // Skips the expiry check, so a cache that has been found never also gets
                        // the vanish message on the same tick.
                        continue;
                    } else if (gameTime % 20 == 0) {
                        // Particles are centred on the block (+0.5) and three blocks above it, in
                        // the cache's own level.
                        cache.level.m_8767_(ParticleTypes.f_123745_, cache.pos.m_123341_() + 0.5, cache.pos.m_123342_() + 3, cache.pos.m_123343_() + 0.5, 2, 0.3, 0.5, 0.3, 0.01);
                    }

                    // Удаляем кэш через 30 минут если не найден
                    if (gameTime - cache.spawnTime > 36000) {
                        // Only the map entry is removed. The blocks and chest placed by
                        // createT0Cache stay in the world.
                        player.m_213846_(Component.m_237113_("§7§oПодарок T0 исчез..."));
                        ACTIVE_CACHES.remove(playerId);
                    }
                }
            }
        }
    }

    private static void announceCache(ServerPlayer player, BlockPos cachePos) {
        player.m_213846_(Component.m_237113_("§5§l[T0]: §7Я оставил тебе подарок... Найди его."));
        player.m_213846_(Component.m_237113_("§e§lКоординаты: §fX:" + cachePos.m_123341_() + " Y:" + cachePos.m_123342_() + " Z:" + cachePos.m_123343_()));
        player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_215762_, SoundSource.AMBIENT, 0.5F, 0.5F);
        System.out.println("[T0] Cache: " + cachePos.m_123341_() + " " + cachePos.m_123342_() + " " + cachePos.m_123343_());
    }

    /**
     * Tries up to 15 random points on a ring around playerPos and returns the first whose block is
     * accepted, or null. Example: an angle of 0.785 and a distance of 200 give offsets of 141 and
     * 141, because the cast truncates 141.4.
     */
    private static BlockPos generateCachePosition(ServerLevel world, BlockPos playerPos) {
        for (int attempts = 0; attempts < 15; attempts++) {
            double angle = Math.random() * 2 * Math.PI;
            int distance = MIN_DISTANCE + world.f_46441_.m_188503_(MAX_DISTANCE - MIN_DISTANCE);
            int offsetX = (int)(Math.cos(angle) * distance);
            int offsetZ = (int)(Math.sin(angle) * distance);

            BlockPos pos = playerPos.m_7918_(offsetX, 0, offsetZ);
            // The player's Y is discarded: the heightmap column gives the height, and m_7495_
            // steps one block from it. createT0Cache runs the heightmap lookup on this pos again,
            // so the announced coordinates differ from the altar's.
            pos = world.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, pos).m_7495_();

            // Rejects the spot when m_60795_ is true for its state or when its block is
            // Blocks.f_49990_ or f_49991_.
            if (!world.m_8055_(pos).m_60795_() &&
                    world.m_8055_(pos).m_60734_() != Blocks.f_49990_ &&
                    world.m_8055_(pos).m_60734_() != Blocks.f_49991_) {
                return pos;
            }
        }
        return null;
    }

    /**
     * Scatters blocks over the 5x5 columns around centerPos: 30% chance of one at the heightmap
     * position, 20% of another one block above. It then sets the altar at the centre and a chest
     * above it.
     */
    private static void createT0Cache(ServerLevel world, BlockPos centerPos, ServerPlayer targetPlayer) {
        // Случайно расставляем блоки вокруг кэша
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                BlockPos pos = centerPos.m_7918_(x, 0, z);
                pos = world.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, pos);
                if (Math.random() < 0.3) world.m_7731_(pos, Blocks.f_50723_.m_49966_(), 3);
                if (Math.random() < 0.2) world.m_7731_(pos.m_7494_(), Blocks.f_50088_.m_49966_(), 3);
            }
        }

        // Алтарь
        BlockPos altarPos = world.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, centerPos);
        // The altar's heightmap lookup happens after the scatter loop, so the centre column's
        // height is read after those placements.
        world.m_7731_(altarPos, Blocks.f_50080_.m_49966_(), 3);

        // Сундук над алтарём
        BlockPos chestPos = altarPos.m_7494_();
        world.m_7731_(chestPos, Blocks.f_50087_.m_49966_(), 3);

        // If the block entity at chestPos is not a ChestBlockEntity, the chest is left empty with
        // no error.
        if (world.m_7702_(chestPos) instanceof ChestBlockEntity chest) {
            // Запись об игроке
            chest.m_6836_(0, createLogBook(targetPlayer.m_36316_().getName()));
            // Указатель на игрока
            ItemStack compass = new ItemStack(Items.f_42522_);
            CompoundTag compassTag = compass.m_41784_();
            CompoundTag lodestoneTag = new CompoundTag();
            // The compass stores the player's position when the cache is created, a fixed point
            // that does not follow later movement.
            lodestoneTag.m_128405_("X", targetPlayer.m_20183_().m_123341_());
            lodestoneTag.m_128405_("Y", targetPlayer.m_20183_().m_123342_());
            lodestoneTag.m_128405_("Z", targetPlayer.m_20183_().m_123343_());
            compassTag.m_128365_("LodestonePos", lodestoneTag);
            // The dimension is taken from world, the level the cache is placed in.
            compassTag.m_128359_("LodestoneDimension", world.m_46472_().m_135782_().toString());
            compassTag.m_128379_("LodestoneTracked", true);
            compass.m_41714_(Component.m_237113_("§c§lКомпас Т0 §7(Указывает на тебя)"));
            chest.m_6836_(1, compass);
            // Ресурсы
            chest.m_6836_(2, new ItemStack(Items.f_42584_, 2 + world.f_46441_.m_188503_(3)));
            chest.m_6836_(3, new ItemStack(Items.f_41978_, 3));
            chest.m_6836_(4, new ItemStack(Items.f_42779_, 1));
        }
    }

    /**
     * Builds a book tag with a title, an author, generation 0 and three JSON text pages. The first
     * page embeds playerName and a record number from 0 to 99.
     */
    private static ItemStack createLogBook(String playerName) {
        ItemStack book = new ItemStack(Items.f_42615_);
        CompoundTag tag = book.m_41784_();
        tag.m_128359_("title", "ЛОГ НАБЛЮДЕНИЙ");
        tag.m_128359_("author", "T0");
        tag.m_128405_("generation", 0);

        ListTag pages = new ListTag();
        // The doubled backslashes leave \n escapes in the JSON text, and the JSON parser reads
        // them as line breaks.
        pages.add(StringTag.m_129297_("{\"text\":\"§5§l>>> ЗАПИСЬ #" + (int)(Math.random()*100) + " <<<§r\\n\\nОбъект: " + playerName + "\\nСтатус: АКТИВЕН\\n\\nНаблюдение продолжается.\"}"));
        pages.add(StringTag.m_129297_("{\"text\":\"§lАНАЛИЗ:§r\\n\\nСубъект проявляет любопытство. Ищет мои следы.\\n\\nЭто... интересно.\"}"));
        pages.add(StringTag.m_129297_("{\"text\":\"§lПРИМЕЧАНИЕ:§r\\n\\nЕсли ты читаешь это — ты нашёл мой схрон.\\n\\nПоздравляю.\\n\\n- T0\"}"));
        tag.m_128365_("pages", pages);
        book.m_41714_(Component.m_237113_("§5§lПОВРЕЖДЁННЫЙ ЛОГ"));
        return book;
    }

    /**
     * Immutable record of where and when a cache spawned. It keeps a reference to the level so
     * that ticks in other levels do not count it as found.
     */
    private static class ActiveCache {
        final ServerLevel level;
        final BlockPos pos;
        final long spawnTime;

        ActiveCache(ServerLevel level, BlockPos pos, long spawnTime) {
            this.level = level;
            this.pos = pos;
            this.spawnTime = spawnTime;
        }
    }
}
