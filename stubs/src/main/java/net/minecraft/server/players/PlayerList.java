// Stand-in for Minecraft's PlayerList (1.20.1): the online players, by UUID, and system-message broadcast.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new CopyOnWriteArrayList<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    // Places a player: gives it a connection if it has none, lists it and adds it to its level.
    public void add(ServerPlayer player) {
        if (player.f_8906_ == null) {
            new ServerGamePacketListenerImpl(server, player);
        }
        if (!players.contains(player)) {
            players.add(player);
        }
        player.m_9236_().m_7967_(player);
    }

    // Takes a player off the list and out of its level.
    public void remove(ServerPlayer player) {
        players.remove(player);
        player.m_9236_().removeEntity(player);
    }

    // getPlayers
    public List<ServerPlayer> m_11314_() {
        return players;
    }

    // getPlayer
    public ServerPlayer m_11259_(UUID uuid) {
        for (ServerPlayer p : players) {
            if (p.m_20148_().equals(uuid)) {
                return p;
            }
        }
        return null;
    }

    // broadcastSystemMessage: to every player, in chat or (overlay) on the action bar
    public void m_240416_(Component message, boolean overlay) {
        for (ServerPlayer p : new ArrayList<>(players)) {
            if (overlay) {
                p.m_5661_(message, true);
            } else {
                p.m_213846_(message);
            }
        }
    }
}
