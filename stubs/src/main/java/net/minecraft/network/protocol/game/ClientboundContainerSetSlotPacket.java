// Stand-in for Minecraft's ClientboundContainerSetSlotPacket (1.20.1): one slot's item shown in an open container (copied).
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.item.ItemStack;

public class ClientboundContainerSetSlotPacket implements Packet<ClientGamePacketListener> {
    private final ItemStack itemStack;

    public ClientboundContainerSetSlotPacket(int containerId, int stateId, int slot, ItemStack itemStack) {
        this.itemStack = itemStack.m_41777_();
    }

    public ItemStack getItem() {
        return itemStack;
    }
}
