/*
 * Gives each server player a one-time starter package about 60 ticks after this handler first sees
 * them. Persistent data holds both the countdown and the done flag. The timer rises by one on each
 * END-phase player tick. At 60 the handler gives one vanilla item and, if the disc is registered,
 * a renamed watcher disc with two chat lines.
 */
package net.mcreator.watcher.events;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "watcher")
public class FirstJoinEvent {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END && event.player instanceof ServerPlayer player) {
            CompoundTag data = player.getPersistentData();
            if (!data.m_128471_("watcher_final_release_v1")) {
                int timer = data.m_128451_("watcher_join_timer");
                
                // Stored values 0 to 59 only count. The grant happens on the tick the stored value
                // is 60, about 3 seconds in.
                if (timer < 60) {
                    data.m_128405_("watcher_join_timer", timer + 1);
                } else {
                    ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(Items.f_41984_));

                    // Получаем предмет через ForgeRegistries
                    Item discItem = ForgeRegistries.ITEMS.getValue(new ResourceLocation("watcher", "curseddisc_0"));
                    
                    // Если предмет зарегистрировался (не воздух), выдаем
                    if (discItem != Items.f_41852_ && discItem != null) {
                        ItemStack discStack = new ItemStack(discItem);
                        discStack.m_41714_(Component.m_237113_("§4Поврежденный носитель #00"));
                        ItemHandlerHelper.giveItemToPlayer(player, discStack);
                        
                        // Сообщения
                        player.m_213846_(Component.m_237113_("§8[SYSTEM]: §7Архивный пакет десериализован."));
                        player.m_213846_(Component.m_237113_("§4§oСлушай внимательно..."));
                    }

                    // The flag is set even when the disc was not found, so the grant never retries
                    // and the vanilla item is never given twice.
                    data.m_128379_("watcher_final_release_v1", true);
                }
            }
        }
    }
}
