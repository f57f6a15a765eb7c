// Stand-in for Minecraft's LocalPlayer (1.20.1): the client's view of the server player (shared state), whose chat and drops go to the server.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.server.level.ServerPlayer;

public class LocalPlayer extends net.minecraft.world.entity.player.Player {
    public final ClientPacketListener f_108617_; // connection
    private final ServerPlayer serverPlayer;

    public LocalPlayer(Minecraft minecraft, ClientLevel level, ClientPacketListener connection, ServerPlayer serverPlayer) {
        super(serverPlayer, level);
        this.f_108617_ = connection;
        this.serverPlayer = serverPlayer;
        level.setLocalPlayer(this);
    }

    public ServerPlayer serverPlayer() {
        return serverPlayer;
    }

    // drop: asks the server to drop the selected stack (or one item); true if there was something to drop
    public boolean m_108700_(boolean fullStack) {
        if (m_150109_().m_36056_().m_41619_()) {
            return false;
        }
        f_108617_.sendDrop(fullStack);
        return true;
    }

    @Override
    public boolean m_5833_() { // isSpectator
        return serverPlayer.m_5833_();
    }

    @Override
    public boolean m_7500_() { // isCreative
        return serverPlayer.m_7500_();
    }
}
