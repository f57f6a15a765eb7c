// Stand-in for Minecraft's Slot (1.20.1): one menu slot showing one slot of a container.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final int slot;
    public final Container f_40218_; // container
    public int f_40219_; // index (slot number within the menu)

    public Slot(Container container, int slot, int x, int y) {
        this.f_40218_ = container;
        this.slot = slot;
    }

    // getItem
    public ItemStack m_7993_() {
        return f_40218_.m_8020_(slot);
    }
}
