// Stand-in for Forge's BuildCreativeModeTabContentsEvent (1.20.1): one creative tab's key and the items added to it.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class BuildCreativeModeTabContentsEvent extends Event implements IModBusEvent {
    private final ResourceKey<CreativeModeTab> tabKey;
    private final List<ItemStack> entries = new ArrayList<>();

    public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey) {
        this.tabKey = tabKey;
    }

    public ResourceKey<CreativeModeTab> getTabKey() {
        return tabKey;
    }

    // accept (CreativeModeTab.Output)
    public void m_246326_(ItemLike item) {
        entries.add(new ItemStack(item));
    }

    // Host: what was added to the tab, in order.
    public List<ItemStack> getEntries() {
        return Collections.unmodifiableList(entries);
    }
}
