/*
 * Drives three per-player cues from flags and a counter in the player's persistent data. On first
 * login the player receives the transceiver item, and a 600-tick quiet period starts. The first
 * stone block broken triggers a one-time reaction. After the quiet period, rare random radio
 * sounds play while that item is in the main hand. Every sound goes through playWatcherSound,
 * which plays nothing for an unregistered id.
 */
package net.mcreator.watcher;

import net.minecraft.nbt.CompoundTag;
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
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class ThresholdLogic {

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        Player player = event.getEntity();
        Level world = player.m_9236_();
        CompoundTag data = player.getPersistentData();

        // --- СОБЫТИЕ 1: РЕГИСТРАЦИЯ В СВЯЗИ ---
        if (!data.m_128471_("threshold_intro_done")) {
            // The lookup result is compared with the air item as well as null, so an unregistered
            // id gives the player nothing.
            Item radio = ForgeRegistries.ITEMS.getValue(new ResourceLocation("watcher", "strangetransceiver"));
            if (radio != null && radio != Blocks.f_50016_.m_5456_()) {
                player.m_150109_().m_36054_(new ItemStack(radio));
            }

            playWatcherSound(world, player, "radio_start");
            player.m_5661_(Component.m_237113_("§c[СВЯЗЬ]:§f Установлено соединение. Слушай протокол."), false);
            // Once set, this flag stops the whole block from running again for this player while
            // persistent data keeps it.
            data.m_128379_("threshold_intro_done", true);
            data.m_128405_("intro_voice_timer", 600); // 30 сек покой
        }
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        Level world = (Level) event.getLevel();
        CompoundTag data = player.getPersistentData();

        // --- СОБЫТИЕ 2: КАМЕННЫЙ ИНЦИДЕНТ ---
        if (event.getState().m_60734_() == Blocks.f_50069_ && !data.m_128471_("stone_lore_done")) {
            // The two effects last 100 and 140 ticks. The stone_lore_done flag set below stops
            // them from repeating on later stone breaks.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100, 0));
            player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 140, 0));

            playWatcherSound(world, player, "stone_break_lore");

            player.m_5661_(Component.m_237113_("§4[РАЦИЯ]:§f Особь Т-0 реагирует на изменения..."), false);
            data.m_128379_("stone_lore_done", true);
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            Player player = event.player;
            Level world = player.m_9236_();
            CompoundTag data = player.getPersistentData();

            // 1. Таймер интро-паузы (чтобы 30 сек не было звуков)
            if (data.m_128451_("intro_voice_timer") > 0) {
                // The counter stops at 0, which is the condition the radio cue waits for.
                data.m_128405_("intro_voice_timer", data.m_128451_("intro_voice_timer") - 1);
            }

            Item radio = ForgeRegistries.ITEMS.getValue(new ResourceLocation("watcher", "strangetransceiver"));
            if (radio != null && player.m_21205_().m_41720_() == radio) {

                // --- СОБЫТИЕ 3: ТИХИЙ РАДИО-СБОЙ ---
                // Только после интро-паузы и с малым случайным шансом
                if (data.m_128451_("intro_voice_timer") <= 0 && world.f_46441_.m_188503_(30000) < 5) {
                    // The roll above passes 5 times in 30000, or on average once per 6000 ticks
                    // held. This second roll, from 0 to 2, picks radio_stalk_1, radio_stalk_2 or
                    // radio_stalk_3.
                    int rand = world.f_46441_.m_188503_(3);
                    String soundName = "radio_stalk_" + (rand + 1);

                    playWatcherSound(world, player, soundName);
                }
            }
        }
    }

    // Универсальный постановщик звука
    private static void playWatcherSound(Level world, Player player, String soundName) {
        // The sound plays at the player's position with volume and pitch 1. A missing id is
        // skipped without error.
        ResourceLocation id = new ResourceLocation("watcher", soundName);
        SoundEvent s = ForgeRegistries.SOUND_EVENTS.getValue(id);
        if (s != null) {
            world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), s, SoundSource.PLAYERS, 1.0F, 1.0F);
        }
    }
}
