// Stand-in for Minecraft's ServerLevel (1.20.1): a server dimension with its players, typed entity lookup, particles sent, weather and structures.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.storage.DerivedLevelData;
import net.minecraft.world.level.storage.PrimaryLevelData;
import net.minecraft.world.level.storage.ServerLevelData;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;

    // The dimension's settings come from the server (the overworld default, or its data/<ns>/dimension json);
    // every dimension but the overworld shares the overworld's time and weather, as in the game.
    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        this(server, dimension, server.stemFor(dimension), dataFor(server, dimension));
    }

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, LevelStem stem, ServerLevelData data) {
        super(dimension, false, data, stem);
        this.server = server;
    }

    private static ServerLevelData dataFor(MinecraftServer server, ResourceKey<Level> dimension) {
        ServerLevel overworld = server.m_129783_();
        if (dimension == Level.f_46428_ || overworld == null) {
            return new PrimaryLevelData();
        }
        return new DerivedLevelData((ServerLevelData) overworld.m_6106_());
    }

    @Override
    public MinecraftServer m_7654_() {
        return server;
    }

    // getLevel
    @Override
    public ServerLevel m_6018_() {
        return this;
    }

    @Override
    public List<ServerPlayer> m_6907_() {
        // Builds a new list from the level's entities on each call, whereas Minecraft returns the
        // level's own player list.
        List<ServerPlayer> out = new ArrayList<>();
        for (Entity e : entityList()) {
            if (e instanceof ServerPlayer p) {
                out.add(p);
            }
        }
        return out;
    }

    // getPlayers
    public List<ServerPlayer> m_8795_(Predicate<? super ServerPlayer> filter) {
        List<ServerPlayer> out = new ArrayList<>();
        for (ServerPlayer p : m_6907_()) {
            if (filter.test(p)) {
                out.add(p);
            }
        }
        return out;
    }

    // getEntities (entity lookup)
    @Override
    public LevelEntityGetter<Entity> m_142646_() {
        return super.m_142646_();
    }

    // getEntities(EntityTypeTest, Predicate)
    public <T extends Entity> List<? extends T> m_143280_(EntityTypeTest<Entity, T> test, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : entityList()) {
            T t = test.m_141992_(e);
            if (t != null && filter.test(t)) {
                out.add(t);
            }
        }
        return out;
    }

    // getStructureManager
    public StructureTemplateManager m_215082_() {
        return server.m_236738_();
    }

    // sendParticles: recorded once; returns how many players were within 32 blocks to receive it
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count,
            double xDist, double yDist, double zDist, double speed) {
        // Records the particle once in this level instead of sending a packet to each nearby
        // player; xDist, yDist, zDist and speed are ignored here.
        particles.add(new Particle(particle.m_5942_(), x, y, z, count));
        int reached = 0;
        for (ServerPlayer p : m_6907_()) {
            if (p.m_20275_(x, y, z) < 32.0 * 32.0) {
                reached++;
            }
        }
        return reached;
    }

    // setWeatherParameters
    public void m_8606_(int clearTime, int weatherTime, boolean raining, boolean thundering) {
        levelData.setClearWeatherTime(clearTime);
        levelData.setRainTime(weatherTime);
        levelData.setThunderTime(weatherTime);
        levelData.setRaining(raining);
        levelData.setThundering(thundering);
    }

    @Override
    public String toString() {
        return "ServerLevel[" + m_46472_().m_135782_() + "]";
    }
}
