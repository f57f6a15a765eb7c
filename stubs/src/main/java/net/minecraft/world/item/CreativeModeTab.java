// Stand-in for Minecraft's CreativeModeTab (1.20.1): a creative tab with its title, and the Output its contents are given to.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component displayName;

    public CreativeModeTab(Component displayName) {
        this.displayName = displayName;
    }

    // getDisplayName
    public Component m_40786_() {
        return displayName;
    }

    public interface Output {
        // accept
        void m_246326_(ItemLike item);
    }
}
