/*
 * Works like the diamond handler for two other ore blocks. The first such break by a server player
 * yields curseddisc_2 renamed as carrier #02. The disc goes into the inventory, or is dropped when
 * there is no room, and two chat lines follow. The watcher_gave_cave_disc flag in persistent data
 * limits this to once per player.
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
public class IronMineEvent {

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (event.getPlayer() instanceof ServerPlayer player) {
            // Проверяем железную руду
            if (event.getState().m_60734_() == Blocks.f_49996_ || event.getState().m_60734_() == Blocks.f_152468_) {
                CompoundTag data = player.getPersistentData();
                
                // Если игрок ещё не получал диск
                if (!data.m_128471_("watcher_gave_cave_disc")) {
                    ResourceLocation discRL = new ResourceLocation("watcher", "curseddisc_2");
                    // An unknown name resolves to an empty stack, which the next check catches.
                    ItemStack discStack = new ItemStack(ForgeRegistries.ITEMS.getValue(discRL));
                    
                    // The flag is written only inside this branch. If the registry entry is
                    // missing, the player stays eligible on every later break.
                    if (!discStack.m_41619_()) {
                        discStack.m_41714_(Component.m_237113_("§4Поврежденный носитель #02"));
                        
                        // Если в инвентаре нет места, выбрасываем предмет рядом с игроком
                        if (!player.m_150109_().m_36054_(discStack)) {
                            player.m_36176_(discStack, false);
                        }
                        
                        // Отмечаем, что диск получен, чтобы "система" больше не выдавала запасных
                        data.m_128379_("watcher_gave_cave_disc", true);
                        
                        // Сообщение в стиле системы
                        player.m_213846_(Component.m_237113_("§8[SYSTEM]: §7Найден инородный объект в структуре породы."));
                        player.m_213846_(Component.m_237113_("§c§o«Оно — дыра в ткани этого мира...»"));
                    }
                }
            }
        }
    }
}
