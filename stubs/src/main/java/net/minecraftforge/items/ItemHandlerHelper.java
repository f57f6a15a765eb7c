// Stand-in for Forge's ItemHandlerHelper (47): giving an item to a player (inventory first, the rest dropped).
package net.minecraftforge.items;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Items that do not fit are left to the player's own drop here, whereas Forge spawns an item
 * entity half a block above the player with no sideways motion.
 */
public class ItemHandlerHelper {
    private ItemHandlerHelper() {
    }

    public static void giveItemToPlayer(Player player, ItemStack stack) {
        if (stack.m_41619_()) return;
        Level level = player.m_9236_();
        int before = stack.m_41613_();
        player.m_150109_().m_36054_(stack);
        if (stack.m_41619_() || stack.m_41613_() != before) {
            SoundEvent pickup = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.pickup"));
            if (pickup != null) {
                float pitch = ((level.f_46441_.m_188501_() - level.f_46441_.m_188501_()) * 0.7F + 1.0F) * 2.0F;
                level.m_6263_(null, player.m_20185_(), player.m_20186_() + 0.5, player.m_20189_(), pickup, SoundSource.PLAYERS, 0.2F, pitch);
            }
        }
        if (!stack.m_41619_() && !level.f_46443_) player.m_36176_(stack, false);
    }
}
