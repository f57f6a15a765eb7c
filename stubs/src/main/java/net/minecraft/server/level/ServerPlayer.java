// Stand-in for Minecraft's ServerPlayer (1.20.1): the server-side player with its connection, server, game mode and level changes.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import java.util.Locale;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    // connection (set when the player list places the player)
    public ServerGamePacketListenerImpl f_8906_;
    // server
    public final MinecraftServer f_8924_;
    private GameType gameMode = GameType.SURVIVAL;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, profile);
        this.f_8924_ = server;
        // world spawn: the surface at 0, 0
        m_7678_(0.5, level.m_6924_(Heightmap.Types.MOTION_BLOCKING, 0, 0), 0.5, 0.0F, 0.0F);
    }

    // serverLevel
    public ServerLevel m_284548_() {
        return (ServerLevel) m_9236_();
    }

    // setGameMode
    public boolean m_143403_(GameType type) {
        if (type == gameMode) {
            return false;
        }
        gameMode = type;
        type.updatePlayerAbilities(m_150110_());
        m_6885_();
        return true;
    }

    // isSpectator
    @Override
    public boolean m_5833_() {
        return gameMode == GameType.SPECTATOR;
    }

    // isCreative
    @Override
    public boolean m_7500_() {
        return gameMode == GameType.CREATIVE;
    }

    // playNotifySound: sent to this player only; recorded at the player's position
    @Override
    public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) {
        if (sound != null) {
            m_9236_().sounds.add(new Level.Sound(sound.m_11660_().toString(), source.name().toLowerCase(Locale.ROOT),
                    m_20185_(), m_20186_(), m_20189_(), volume, pitch));
        }
    }

    // teleportTo(ServerLevel, x, y, z, yaw, pitch): within the level by the connection, else moves to the other level
    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        if (level == m_9236_()) {
            if (f_8906_ != null) {
                f_8906_.m_9774_(x, y, z, yRot, xRot);
            } else {
                m_7678_(x, y, z, yRot, xRot);
            }
            return;
        }
        m_9236_().removeEntity(this);
        m_7678_(x, y, z, yRot, xRot);
        level.m_7967_(this);
    }
}
