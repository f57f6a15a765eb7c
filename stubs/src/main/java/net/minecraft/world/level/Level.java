// Stand-in for Minecraft's Level (1.20.1): blocks over flat terrain, block entities, entities, time, weather, biome; records sounds, particles and level events.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.level.storage.ServerLevelData;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor {
    // OVERWORLD
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));

    private static final ResourceKey<Registry<Biome>> BIOME_REGISTRY = ResourceKey.m_135788_(new ResourceLocation("worldgen/biome"));
    private static final Map<ResourceLocation, Holder<Biome>> BIOMES = new ConcurrentHashMap<>();
    private static final float[] MOON_BRIGHTNESS_PER_PHASE = {1.0F, 0.75F, 0.5F, 0.25F, 0.0F, 0.25F, 0.5F, 0.75F};

    public record Sound(String id, String source, double x, double y, double z, float volume, float pitch) {
    }

    public record Particle(String id, double x, double y, double z, int count) {
    }

    // isClientSide
    public final boolean f_46443_;
    // random
    public final RandomSource f_46441_ = RandomSource.m_216327_();

    public final List<Sound> sounds = Collections.synchronizedList(new ArrayList<>());
    public final List<Particle> particles = Collections.synchronizedList(new ArrayList<>());
    public final List<Integer> levelEvents = Collections.synchronizedList(new ArrayList<>());

    protected final ServerLevelData levelData;
    private final ResourceKey<Level> dimension;
    private final LevelStem stem;
    private final Map<Long, BlockState> blocks = new ConcurrentHashMap<>();
    private final Map<Long, BlockEntity> blockEntities = new ConcurrentHashMap<>();
    private final Map<Long, Long> inhabitedTime = new ConcurrentHashMap<>();
    private final List<Entity> entities = new CopyOnWriteArrayList<>();
    private float rainLevel;
    private float thunderLevel;

    protected Level(ResourceKey<Level> dimension, boolean isClientSide, ServerLevelData levelData, LevelStem stem) {
        this.dimension = dimension;
        this.f_46443_ = isClientSide;
        this.levelData = levelData;
        this.stem = stem;
    }

    private static long key(int x, int y, int z) {
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | ((long) y & 0xFFFL);
    }

    private static long key(BlockPos pos) {
        return key(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
    }

    // dimension
    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    public LevelStem levelStem() {
        return stem;
    }

    // ---- height ----

    public int m_141928_() {
        return stem.type().height();
    }

    public int m_141937_() {
        return stem.type().minY();
    }

    // ---- blocks ----

    private BlockState terrainAt(int y) {
        int i = y - m_141937_();
        List<BlockState> layers = stem.layers();
        return i >= 0 && i < layers.size() ? layers.get(i) : Blocks.f_50016_.m_49966_();
    }

    public BlockState m_8055_(BlockPos pos) {
        int y = pos.m_123342_();
        // Outside the build height this stub gives plain air, where Minecraft gives void air.
        if (m_151562_(y)) {
            return Blocks.f_50016_.m_49966_();
        }
        BlockState state = blocks.get(key(pos));
        return state != null ? state : terrainAt(y);
    }

    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(key(pos));
    }

    /**
     * The flags are ignored. No neighbour updates, placement or removal hooks, or lighting run,
     * whatever the flags ask.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        int x = pos.m_123341_(), y = pos.m_123342_(), z = pos.m_123343_();
        if (m_151562_(y)) {
            return false;
        }
        BlockState old = m_8055_(pos);
        if (old == state) {
            return false;
        }
        long k = key(x, y, z);
        if (state == terrainAt(y)) {
            blocks.remove(k);
        } else {
            blocks.put(k, state);
        }
        if (old.m_60734_() != state.m_60734_()) {
            blockEntities.remove(k);
            BlockPos at = new BlockPos(x, y, z);
            BlockEntity be = state.m_60734_().newBlockEntity(at, state);
            if (be != null) {
                be.setLevel(this);
                blockEntities.put(k, be);
            }
        }
        return true;
    }

    // setBlockAndUpdate
    public boolean m_46597_(BlockPos pos, BlockState state) {
        return m_7731_(pos, state, 3);
    }

    /**
     * The block's own item is dropped instead of its loot table being rolled, so stone gives stone
     * here but cobblestone in Minecraft.
     */
    public boolean m_46961_(BlockPos pos, boolean dropBlock) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) {
            return false;
        }
        m_46796_(2001, pos, Block.m_49956_(state));
        if (dropBlock && !f_46443_) {
            ItemStack drop = new ItemStack(state.m_60734_().m_5456_());
            if (!drop.m_41619_()) {
                m_7967_(new ItemEntity(this, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, drop));
            }
        }
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    // sendBlockUpdated: clients read the server's blocks directly, nothing to send
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    // canSeeSky: sky light reaches the position when no opaque block is above it
    public boolean m_45527_(BlockPos pos) {
        if (!stem.type().hasSkyLight()) {
            return false;
        }
        int x = pos.m_123341_(), z = pos.m_123343_();
        for (int y = m_151558_() - 1; y >= pos.m_123342_() && y >= m_141937_(); y--) {
            BlockPos at = new BlockPos(x, y, z);
            BlockState s = m_8055_(at);
            if (!s.m_60795_() && s.m_60804_(this, at)) {
                return false;
            }
        }
        return true;
    }

    // getHeight: the first position above the highest block the heightmap counts
    public int m_6924_(Heightmap.Types type, int x, int z) {
        Predicate<BlockState> counts = type.isOpaque();
        for (int y = m_151558_() - 1; y >= m_141937_(); y--) {
            if (counts.test(m_8055_(new BlockPos(x, y, z)))) {
                return y + 1;
            }
        }
        return m_141937_();
    }

    /**
     * Every position gets the dimension's single biome, because pos is ignored; Minecraft varies
     * the biome by position.
     */
    public Holder<Biome> m_204166_(BlockPos pos) {
        ResourceLocation id = stem.biome();
        return BIOMES.computeIfAbsent(id, k -> new Holder.Reference<>(ResourceKey.m_135785_(BIOME_REGISTRY, k), new Biome()));
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    // ---- entities ----

    // Live list of the level's entities; safe to iterate while entities are added or removed.
    public List<Entity> entityList() {
        return entities;
    }

    /**
     * This always returns true, even for an entity already listed, while a Minecraft server level
     * returns false for a UUID it already holds.
     */
    public boolean m_7967_(Entity entity) {
        if (entity.m_9236_() != this) {
            entity.setLevel(this);
        }
        if (!entities.contains(entity)) {
            entities.add(entity);
        }
        return true;
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity);
    }

    // getEntities (entity lookup)
    protected LevelEntityGetter<Entity> m_142646_() {
        return new LevelEntityGetter<>() {
            public Entity m_142694_(UUID uuid) {
                for (Entity e : entities) {
                    if (e.m_20148_().equals(uuid)) {
                        return e;
                    }
                }
                return null;
            }

            public Iterable<Entity> m_142273_() {
                return new ArrayList<>(entities);
            }
        };
    }

    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : entities) {
            if (e != except && box.m_82381_(e.m_20191_()) && filter.test(e)) {
                out.add(e);
            }
        }
        return out;
    }

    public <T extends Entity> List<T> m_6443_(Class<T> cls, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities) {
            if (cls.isInstance(e)) {
                T t = cls.cast(e);
                if (box.m_82381_(e.m_20191_()) && filter.test(t)) {
                    out.add(t);
                }
            }
        }
        return out;
    }

    public List<? extends Player> m_6907_() {
        List<Player> out = new ArrayList<>();
        for (Entity e : entities) {
            if (e instanceof Player p) {
                out.add(p);
            }
        }
        return out;
    }

    // ---- time, weather, difficulty ----

    public LevelData m_6106_() {
        return levelData;
    }

    // getGameTime
    public long m_46467_() {
        return levelData.m_6793_();
    }

    // getDayTime
    public long m_46468_() {
        return levelData.m_6792_();
    }

    public void setDayTime(long time) {
        levelData.setDayTime(time);
    }

    // getRainLevel
    public float m_46722_(float partialTick) {
        // partialTick is ignored here and in the thunder level below, where Minecraft blends the
        // previous and current values.
        return rainLevel;
    }

    // getThunderLevel
    public float m_46661_(float partialTick) {
        return thunderLevel * rainLevel;
    }

    // isThundering
    public boolean m_46470_() {
        DimensionType type = stem.type();
        return type.hasSkyLight() && !type.hasCeiling() && m_46661_(1.0F) > 0.9F;
    }

    // getMoonPhase
    public int m_46941_() {
        return (int) (Math.floorMod(m_46468_() / 24000L, 8L));
    }

    // getMoonBrightness
    public float m_46940_() {
        return MOON_BRIGHTNESS_PER_PHASE[m_46941_()];
    }

    public DifficultyInstance m_6436_(BlockPos pos) {
        long chunk = key(pos.m_123341_() >> 4, 0, pos.m_123343_() >> 4);
        return new DifficultyInstance(m_46791_(), m_46468_(), inhabitedTime.getOrDefault(chunk, 0L), m_46940_());
    }

    // One tick of the level clock: weather cycle, game time +1, day time +1, chunk inhabited time for players.
    public void advanceTime() {
        // Weather and day time always advance here, while Minecraft skips each when the
        // doWeatherCycle or doDaylightCycle game rule is off.
        advanceWeather();
        levelData.setGameTime(levelData.m_6793_() + 1L);
        levelData.setDayTime(levelData.m_6792_() + 1L);
        // Only the chunk each player stands in gains time, once per player, so two players in one
        // chunk add 2 per tick; Minecraft adds 1 per tick to each ticking chunk near any player.
        for (Player p : m_6907_()) {
            BlockPos at = p.m_20183_();
            inhabitedTime.merge(key(at.m_123341_() >> 4, 0, at.m_123343_() >> 4), 1L, Long::sum);
        }
    }

    private int uniform(int min, int max) {
        return min + f_46441_.m_188503_(max - min + 1);
    }

    private void advanceWeather() {
        ServerLevelData d = levelData;
        if (stem.type().hasSkyLight()) {
            int clear = d.getClearWeatherTime();
            if (clear > 0) {
                d.setClearWeatherTime(clear - 1);
                d.setThunderTime(d.m_6534_() ? 0 : 1);
                d.setRainTime(d.m_6533_() ? 0 : 1);
                d.setThundering(false);
                d.setRaining(false);
            } else {
                int thunder = d.getThunderTime();
                if (thunder > 0) {
                    d.setThunderTime(--thunder);
                    if (thunder == 0) {
                        d.setThundering(!d.m_6534_());
                    }
                } else {
                    d.setThunderTime(d.m_6534_() ? uniform(3600, 15600) : uniform(12000, 180000));
                }
                int rain = d.getRainTime();
                if (rain > 0) {
                    d.setRainTime(--rain);
                    if (rain == 0) {
                        d.setRaining(!d.m_6533_());
                    }
                } else {
                    d.setRainTime(d.m_6533_() ? uniform(12000, 24000) : uniform(12000, 180000));
                }
            }
        }
        thunderLevel = Math.max(0.0F, Math.min(1.0F, thunderLevel + (levelData.m_6534_() ? 0.01F : -0.01F)));
        rainLevel = Math.max(0.0F, Math.min(1.0F, rainLevel + (levelData.m_6533_() ? 0.01F : -0.01F)));
    }

    public RandomSource m_213780_() {
        return f_46441_;
    }

    public MinecraftServer m_7654_() {
        // This is always null, where a server-side level in Minecraft returns its server.
        return null;
    }

    // ---- sounds, particles, level events (recorded) ----

    private static String sourceName(SoundSource source) {
        return source.name().toLowerCase(Locale.ROOT);
    }

    // playSound(Player except, x, y, z, ...)
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        if (sound == null) {
            return;
        }
        // except is ignored, so each call is recorded once, on either side.
        sounds.add(new Sound(sound.m_11660_().toString(), sourceName(source), x, y, z, volume, pitch));
    }

    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(except, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }

    // playLocalSound: heard on the client only; a no-op on the server
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        if (f_46443_ && sound != null) {
            sounds.add(new Sound(sound.m_11660_().toString(), sourceName(source), x, y, z, volume, pitch));
        }
    }

    // addParticle: client-side particle; a no-op on the server
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double xs, double ys, double zs) {
        if (f_46443_) {
            particles.add(new Particle(particle.m_5942_(), x, y, z, 1));
        }
    }

    public void m_5898_(Player except, int type, BlockPos pos, int data) {
        // Only the event type is kept; pos, data and except are dropped, and nothing is sent to
        // players.
        levelEvents.add(type);
    }
}
