// Stand-in for Minecraft's Packet (1.20.1): a message for a listener of type T; packets are recorded, not serialised.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
