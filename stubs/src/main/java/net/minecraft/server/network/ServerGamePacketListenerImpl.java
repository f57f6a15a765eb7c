// Stand-in for Minecraft's ServerGamePacketListenerImpl (1.20.1): a player's connection; records packets sent, disconnect reason, teleports.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    // player
    public final ServerPlayer f_9743_;
    public final List<Packet<?>> sent = Collections.synchronizedList(new ArrayList<>());
    public volatile String disconnectReason;

    public ServerGamePacketListenerImpl(MinecraftServer server, ServerPlayer player) {
        this.f_9743_ = player;
        player.f_8906_ = this;
    }

    public boolean isDisconnected() {
        return disconnectReason != null;
    }

    // send: delivered while connected; a title text shows on the player's screen
    public void m_9829_(Packet<?> packet) {
        if (isDisconnected()) {
            return;
        }
        // Packets are kept in this list instead of being written to a network connection as in
        // Minecraft.
        sent.add(packet);
        if (packet instanceof ClientboundSetTitleTextPacket title) {
            f_9743_.titles.add(title.getText().getString());
        }
    }

    // disconnect
    public void m_9942_(Component reason) {
        if (!isDisconnected()) {
            disconnectReason = reason.getString();
        }
    }

    // teleport
    public void m_9774_(double x, double y, double z, float yRot, float xRot) {
        f_9743_.m_7678_(x, y, z, yRot, xRot);
    }
}
