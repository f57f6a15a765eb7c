/*
 * Reacts when a player places a door block while carrying the "watcher:strangetransceiver" item:
 * it plays the "watcher:door_place_lore" sound, if that sound is registered, and sends a chat
 * line. The "door_lore_fired_once" flag in persistent data limits this to once per player. The
 * flag is set only when the item is present, so placing a door without the item leaves the event
 * available.
 */
package net.mcreator.watcher;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class DoorLogic {

    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        // Blocks placed by entities that are not players are ignored.
        if (event.getEntity() instanceof Player player) {
            Level world = player.m_9236_();
            CompoundTag data = player.getPersistentData();

            // Проверяем, что поставлена именно дверь и лор еще не вызывался
            if (event.getPlacedBlock().m_60734_() instanceof DoorBlock) {
                if (!data.m_128471_("door_lore_fired_once")) {
                    
                    // The item is looked up again on every door placement that passes the flag
                    // check, and the inventory check below tests for a stack built from it.
                    Item radio = ForgeRegistries.ITEMS.getValue(new ResourceLocation("watcher:strangetransceiver"));

                    // Условие: Рация в инвентаре
                    if (player.m_150109_().m_36063_(new ItemStack(radio))) {
                        
                        // The flag is set before the sound lookup, so the event does not repeat
                        // even when the sound is missing.
                        data.m_128379_("door_lore_fired_once", true);

                        ResourceLocation soundId = new ResourceLocation("watcher:door_place_lore");
                        SoundEvent voiceLine = ForgeRegistries.SOUND_EVENTS.getValue(soundId);

                        // If the sound id is unregistered, no audio plays, but the chat line below
                        // is still sent.
                        if (voiceLine != null) {
                            world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), 
                                    voiceLine, SoundSource.PLAYERS, 1.0f, 1.0f);
                        }
                        
                        player.m_5661_(Component.m_237113_("§4[РАЦИЯ]: §fГолос звучит прямо из твоего рюкзака..."), false);
                    }
                }
            }
        }
    }
}
