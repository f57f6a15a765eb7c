// Stand-in for Minecraft's ClientboundContainerSetContentPacket (1.20.1): every slot of an open container plus the carried item (copied).
package net.minecraft.network.protocol.game;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.item.ItemStack;

public class ClientboundContainerSetContentPacket implements Packet<ClientGamePacketListener> {
    private final int containerId;
    private final int stateId;
    private final List<ItemStack> items;
    private final ItemStack carriedItem;

    public ClientboundContainerSetContentPacket(int containerId, int stateId, NonNullList<ItemStack> items, ItemStack carried) {
        this.containerId = containerId;
        this.stateId = stateId;
        this.items = NonNullList.m_122780_(items.size(), ItemStack.f_41583_);
        for (int i = 0; i < items.size(); i++) {
            this.items.set(i, items.get(i).m_41777_());
        }
        this.carriedItem = carried.m_41777_();
    }

    public int getContainerId() {
        return containerId;
    }

    public int getStateId() {
        return stateId;
    }

    public List<ItemStack> getItems() {
        return items;
    }

    public ItemStack getCarriedItem() {
        return carriedItem;
    }
}
