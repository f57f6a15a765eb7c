// Stand-in for Minecraft's ClientGamePacketListener (1.20.1): the client side of the game protocol (packet target type).
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
