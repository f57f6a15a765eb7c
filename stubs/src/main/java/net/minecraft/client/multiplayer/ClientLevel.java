// Stand-in for Minecraft's ClientLevel (1.20.1): the client's view of a server level; blocks set here are seen only by the client until the server changes them.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraft.world.level.storage.ServerLevelData;
import net.minecraft.world.phys.AABB;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

/**
 * Unlike Minecraft's ClientLevel, which keeps its own chunks, entities and weather filled in from
 * server packets, this one reads all of them straight from the given ServerLevel and keeps only
 * its own block overrides.
 */
public class ClientLevel extends net.minecraft.world.level.Level {
    // A block the client set itself, and what the server had there at that moment.
    private record ClientBlock(BlockState state, BlockState serverState) {
    }

    private final ServerLevel serverLevel;
    private final Map<BlockPos, ClientBlock> clientBlocks = new ConcurrentHashMap<>();
    private LocalPlayer localPlayer;

    public ClientLevel(ClientPacketListener connection, ServerLevel serverLevel) {
        super(serverLevel.m_46472_(), true, (ServerLevelData) serverLevel.m_6106_(), serverLevel.levelStem());
        this.serverLevel = serverLevel;
    }

    public ServerLevel serverLevel() {
        return serverLevel;
    }

    public void setLocalPlayer(LocalPlayer player) {
        this.localPlayer = player;
    }

    // ---- blocks: the server's, except positions the client changed (dropped once the server changes them) ----

    private static BlockPos keyOf(BlockPos pos) {
        return new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
    }

    private ClientBlock clientBlock(BlockPos key) {
        ClientBlock cb = clientBlocks.get(key);
        // An override is dropped on the first read that finds the server's state there differing
        // from the one recorded when the client set it, for example after the server places a
        // block.
        if (cb != null && serverLevel.m_8055_(key) != cb.serverState()) {
            clientBlocks.remove(key, cb);
            return null;
        }
        return cb;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) { // getBlockState
        BlockPos key = keyOf(pos);
        ClientBlock cb = clientBlock(key);
        return cb != null ? cb.state() : serverLevel.m_8055_(key);
    }

    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) { // setBlock
        BlockPos key = keyOf(pos);
        if (m_151562_(key.m_123342_()) || m_8055_(key) == state) {
            return false;
        }
        BlockState serverState = serverLevel.m_8055_(key);
        if (state == serverState) {
            clientBlocks.remove(key);
        } else {
            clientBlocks.put(key, new ClientBlock(state, serverState));
        }
        return true;
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) { // getBlockEntity
        BlockPos key = keyOf(pos);
        // A position the client has overridden has no block entity here, whatever block it shows.
        return clientBlock(key) != null ? null : serverLevel.m_7702_(key);
    }

    // ---- entities: the server level's, with this client's player seen as the LocalPlayer ----

    private Entity view(Entity e) {
        LocalPlayer lp = localPlayer;
        // The server's entity for this client's player comes back as the LocalPlayer.
        return lp != null && e == lp.serverPlayer() ? lp : e;
    }

    @Override
    public List<Entity> entityList() {
        List<Entity> out = new ArrayList<>();
        for (Entity e : serverLevel.entityList()) {
            out.add(view(e));
        }
        return out;
    }

    @Override
    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) { // getEntities
        List<Entity> out = new ArrayList<>();
        for (Entity e : entityList()) {
            if (e != except && box.m_82381_(e.m_20191_()) && filter.test(e)) {
                out.add(e);
            }
        }
        return out;
    }

    @Override
    public <T extends Entity> List<T> m_6443_(Class<T> cls, AABB box, Predicate<? super T> filter) { // getEntitiesOfClass
        List<T> out = new ArrayList<>();
        for (Entity e : entityList()) {
            if (cls.isInstance(e) && box.m_82381_(e.m_20191_()) && filter.test(cls.cast(e))) {
                out.add(cls.cast(e));
            }
        }
        return out;
    }

    @Override
    public List<? extends Player> m_6907_() { // players
        List<Player> out = new ArrayList<>();
        for (Entity e : entityList()) {
            if (e instanceof Player p) {
                out.add(p);
            }
        }
        return out;
    }

    @Override
    protected LevelEntityGetter<Entity> m_142646_() { // getEntities
        return new LevelEntityGetter<>() {
            public Entity m_142694_(UUID uuid) {
                for (Entity e : entityList()) {
                    if (e.m_20148_().equals(uuid)) {
                        return e;
                    }
                }
                return null;
            }

            public Iterable<Entity> m_142273_() {
                return entityList();
            }
        };
    }

    // ---- weather as the server has it ----

    @Override
    public float m_46722_(float partialTick) { // getRainLevel
        return serverLevel.m_46722_(partialTick);
    }

    @Override
    public float m_46661_(float partialTick) { // getThunderLevel
        return serverLevel.m_46661_(partialTick);
    }

    // ---- sounds: a sound "for everyone but player" is heard here only when played by this client's player ----

    @Override
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        if (except == Minecraft.m_91087_().f_91074_) {
            super.m_6263_(except, x, y, z, sound, source, volume, pitch);
        }
    }
}
