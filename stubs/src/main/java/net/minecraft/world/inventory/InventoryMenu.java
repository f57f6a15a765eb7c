// Stand-in for Minecraft's InventoryMenu (1.20.1): the player's own menu (crafting 0-4, armour 5-8, inventory 9-35, hotbar 36-44, off hand 45).
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class InventoryMenu extends AbstractContainerMenu {
    /**
     * This grid only stores five stacks and never crafts, unlike the game, where items in the 2x2
     * grid produce a result in the result slot.
     */
    private final Container craftSlots = new CraftingGrid();

    public InventoryMenu(Inventory inventory, boolean active, Player owner) {
        super(0);
        m_38897_(new Slot(craftSlots, 0, 154, 28));
        for (int i = 0; i < 4; i++) m_38897_(new Slot(craftSlots, i + 1, 98 + i % 2 * 18, 18 + i / 2 * 18));
        for (int i = 0; i < 4; i++) m_38897_(new Slot(inventory, 39 - i, 8, 8 + i * 18));
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) m_38897_(new Slot(inventory, col + (row + 1) * 9, 8 + col * 18, 84 + row * 18));
        }
        for (int col = 0; col < 9; col++) m_38897_(new Slot(inventory, col, 8 + col * 18, 142));
        m_38897_(new Slot(inventory, 40, 77, 62));
    }

    // the 2x2 crafting grid and its result slot
    private static final class CraftingGrid implements Container {
        private final NonNullList<ItemStack> items = NonNullList.m_122780_(5, ItemStack.f_41583_);

        public int m_6643_() {
            return items.size();
        }

        public ItemStack m_8020_(int slot) {
            return items.get(slot);
        }

        public void m_6836_(int slot, ItemStack stack) {
            items.set(slot, stack);
        }

        public void m_6596_() {
        }
    }
}
