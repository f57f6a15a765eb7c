// Stand-in for Minecraft's ClientboundContainerSetContentPacket (1.20.1): every slot of an open container plus the carried item (copied).
package net.minecraft.network.protocol.game;

import net.minecraft.core.NonNullList;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.item.ItemStack;

public class ClientboundContainerSetContentPacket implements Packet<ClientGamePacketListener> {
    public ClientboundContainerSetContentPacket(int containerId, int stateId, NonNullList<ItemStack> items, ItemStack carried) {
    }
}
