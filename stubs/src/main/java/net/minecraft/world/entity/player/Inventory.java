// Stand-in for Minecraft's Inventory (1.20.1): a player's 36 item slots, 4 armour slots and off hand, with add/contains as in the game.
package net.minecraft.world.entity.player;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public static final int SLOT_OFFHAND = 40;

    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_); // items
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_); // armor
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_); // offhand
    private final List<NonNullList<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);
    public int f_35977_; // selected (hotbar index)
    private int timesChanged;

    /**
     * The player is not kept here, unlike the game's inventory, which stores it and checks its
     * creative mode when adding items.
     */
    public Inventory(Player player) {
    }

    // getSelected
    public ItemStack m_36056_() {
        return f_35977_ >= 0 && f_35977_ < 9 ? f_35974_.get(f_35977_) : ItemStack.f_41583_;
    }

    // getFreeSlot
    public int m_36050_() {
        for (int i = 0; i < f_35974_.size(); i++) {
            if (f_35974_.get(i).m_41619_()) return i;
        }
        return -1;
    }

    // getSlotWithRemainingSpace
    public int m_36062_(ItemStack stack) {
        if (hasRemainingSpaceForItem(m_8020_(f_35977_), stack)) return f_35977_;
        if (hasRemainingSpaceForItem(m_8020_(SLOT_OFFHAND), stack)) return SLOT_OFFHAND;
        for (int i = 0; i < f_35974_.size(); i++) {
            if (hasRemainingSpaceForItem(f_35974_.get(i), stack)) return i;
        }
        return -1;
    }

    private boolean hasRemainingSpaceForItem(ItemStack dest, ItemStack stack) {
        return !dest.m_41619_() && ItemStack.m_150942_(dest, stack) && dest.m_41753_()
                && dest.m_41613_() < dest.m_41741_() && dest.m_41613_() < m_6893_();
    }

    // add: merges into matching stacks, then free slots; shrinks the given stack; true if anything went in
    public boolean m_36054_(ItemStack stack) {
        // Damaged items take the same merge path here, and a creative player's leftover is not
        // cleared; in the game a damaged item goes whole into a free slot, and a creative player's
        // stack that fits nowhere is emptied with true returned.
        if (stack.m_41619_()) return false;
        int before;
        do {
            before = stack.m_41613_();
            stack.m_41764_(addResource(stack));
        } while (!stack.m_41619_() && stack.m_41613_() < before);
        return stack.m_41613_() < before;
    }

    private int addResource(ItemStack stack) {
        int slot = m_36062_(stack);
        if (slot == -1) slot = m_36050_();
        return slot == -1 ? stack.m_41613_() : addResource(slot, stack);
    }

    private int addResource(int slot, ItemStack stack) {
        int remaining = stack.m_41613_();
        ItemStack dest = m_8020_(slot);
        if (dest.m_41619_()) {
            dest = new ItemStack(stack.m_41720_(), 0);
            if (stack.m_41783_() != null) dest.m_41751_(stack.m_41783_().m_6426_());
            m_6836_(slot, dest);
        }
        int max = Math.min(stack.m_41741_(), m_6893_());
        int moved = Math.min(remaining, max - dest.m_41613_());
        if (moved <= 0) return remaining;
        dest.m_41769_(moved);
        m_6596_();
        return remaining - moved;
    }

    // contains: an equal item with equal tag anywhere in the inventory
    public boolean m_36063_(ItemStack stack) {
        for (List<ItemStack> list : compartments) {
            for (ItemStack own : list) {
                if (!own.m_41619_() && ItemStack.m_150942_(own, stack)) return true;
            }
        }
        return false;
    }

    // getContainerSize
    @Override
    public int m_6643_() {
        return f_35974_.size() + f_35975_.size() + f_35976_.size();
    }

    // getItem: 0-35 items, 36-39 armour, 40 off hand
    @Override
    public ItemStack m_8020_(int slot) {
        for (NonNullList<ItemStack> list : compartments) {
            if (slot < list.size()) return list.get(slot);
            slot -= list.size();
        }
        return ItemStack.f_41583_;
    }

    // setItem
    @Override
    public void m_6836_(int slot, ItemStack stack) {
        for (NonNullList<ItemStack> list : compartments) {
            if (slot < list.size()) {
                list.set(slot, stack);
                return;
            }
            slot -= list.size();
        }
    }

    // setChanged
    @Override
    public void m_6596_() {
        timesChanged++;
    }
}
