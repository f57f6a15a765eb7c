/*
 * On each END player tick, in levels where f_46443_ is false, a player carrying the
 * "watcher:strangetransceiver" item gets a 5 in 35000 roll for an event. A second roll on the
 * level's random source picks one of two variants, and each applies effects, plays a mod sound
 * through playEffectSound and shows an action-bar line. No state is kept between ticks, so every
 * tick is an independent roll.
 */
package net.mcreator.watcher;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class EventLogic {
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            Player player = event.player;
            Level world = player.m_9236_();
            // Returning here skips the registry lookup and the inventory scan.
            if (world.f_46443_) return;

            // Проверка, есть ли рация в инвентаре (или в руках)
            Item radio = ForgeRegistries.ITEMS.getValue(new ResourceLocation("watcher", "strangetransceiver"));
            // Players without the item never reach the roll.
            if (!player.m_150109_().m_36063_(new ItemStack(radio))) return;

            // Шанс события: 5 из 35000 за тик
            if (world.f_46441_.m_188503_(35000) < 5) {
                // The same level random source picks the variant, so each branch has roughly half
                // of the events.
                boolean isGlitch = world.f_46441_.m_188499_();

                if (isGlitch) {
                    // --- СОБЫТИЕ: ГЛИТЧ ---
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 120, 0));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 40, 0));
                    playEffectSound(world, player, "glitch_heavy");
                    player.m_5661_(Component.m_237113_("§4[ERROR]:§f Потеря пакетов реальности..."), true);
                } else {
                    // --- СОБЫТИЕ: ХРИПЛЫЕ ЗВУКИ ---
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80, 2));
                    playEffectSound(world, player, "heavy_breathing");
                    player.m_5661_(Component.m_237113_("§0Оно подошло слишком близко."), true);
                }
            }
        }
    }

    /**
     * Resolves the name under the "watcher" namespace and plays the sound at the player's
     * coordinates, at volume 0.8 and pitch 1.0. An unregistered name plays nothing and throws
     * nothing.
     */
    private static void playEffectSound(Level world, Player player, String soundName) {
        ResourceLocation id = new ResourceLocation("watcher", soundName);
        SoundEvent s = ForgeRegistries.SOUND_EVENTS.getValue(id);
        if (s != null) {
            world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), s, SoundSource.PLAYERS, 0.8f, 1.0f);
        }
    }
}
