// Stand-in for Minecraft's AbstractContainerMenu (1.20.1): a menu's id, slots and state id; changes are tracked per slot.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_(); // slots
    public final int f_38840_; // containerId
    private final NonNullList<ItemStack> lastSlots = NonNullList.m_122779_();
    private int stateId;

    protected AbstractContainerMenu(int containerId) {
        this.f_38840_ = containerId;
    }

    // addSlot
    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        lastSlots.add(ItemStack.f_41583_);
        return slot;
    }

    // incrementStateId
    public int m_182424_() {
        stateId = stateId + 1 & 32767;
        return stateId;
    }

    // broadcastChanges: remembers what each slot now holds (what the client was told)
    public void m_38946_() {
        for (int i = 0; i < f_38839_.size(); i++) {
            ItemStack now = f_38839_.get(i).m_7993_();
            ItemStack last = lastSlots.get(i);
            if (!ItemStack.m_150942_(last, now) || last.m_41613_() != now.m_41613_()) {
                lastSlots.set(i, now.m_41777_());
            }
        }
    }
}
