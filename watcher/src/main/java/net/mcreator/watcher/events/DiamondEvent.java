/*
 * Breaking either of two ore blocks gives a server player one renamed item from the watcher
 * registry, once per player. A flag in the player's persistent data guards the gift. The flag is
 * set only after a non-empty stack is built, so if the item is not registered nothing is given and
 * later breaks keep trying. When the inventory has no room the stack is dropped instead. A sound
 * and two chat lines follow the gift.
 */
package net.mcreator.watcher.events;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "watcher")
public class DiamondEvent {

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (event.getPlayer() instanceof ServerPlayer player) {
            // Проверяем алмазную руду
            if (event.getState().m_60734_() == Blocks.f_50089_ || event.getState().m_60734_() == Blocks.f_152474_) {
                CompoundTag data = player.getPersistentData();
                
                if (!data.m_128471_("watcher_gave_disc_3_diamond")) {
                    ResourceLocation discRL = new ResourceLocation("watcher", "curseddisc_3");
                    ItemStack discStack = new ItemStack(ForgeRegistries.ITEMS.getValue(discRL));
                    
                    // An unregistered name resolves to an empty stack. That skips the whole gift,
                    // including the flag.
                    if (!discStack.m_41619_()) {
                        discStack.m_41714_(Component.m_237113_("§4[ sector_damaged_03 ]"));
                        
                        // The stack is dropped only when it cannot be added to the inventory.
                        if (!player.m_150109_().m_36054_(discStack)) {
                            player.m_36176_(discStack, false);
                        }
                        
                        data.m_128379_("watcher_gave_disc_3_diamond", true);
                        
                        // Эффекты
                        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), 
                            net.minecraft.sounds.SoundEvents.f_11700_, net.minecraft.sounds.SoundSource.PLAYERS, 1.0f, 0.1f);
                        
                        player.m_213846_(Component.m_237113_("§8[SYSTEM]: §7Обнаружена критическая инъекция в поток данных."));
                        player.m_213846_(Component.m_237113_("§c§o«Твой файл — следующий...»"));
                    }
                }
            }
        }
    }
}
