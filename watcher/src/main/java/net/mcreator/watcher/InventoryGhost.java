/*
 * Runs a rare per-player event on END-phase player ticks when m_5776_ on the player's level is
 * false. Its counters are kept in getPersistentData, so each player has separate state. While
 * globalCooldown is positive it only counts down. Otherwise checkCounter climbs to 600 and resets,
 * and a 1-in-250 roll runs executeBoneGhostEvent and sets the cooldown to 36000. The event places
 * one renamed item in the first empty slot and queues WatcherMod work that removes it 100 ticks
 * later.
 */
package net.mcreator.watcher;

import java.util.Random;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class InventoryGhost {
    private static final Random RANDOM = new Random();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END && !event.player.m_9236_().m_5776_()) {
            Player player = event.player;
            CompoundTag data = player.getPersistentData();
            int globalCooldown = data.m_128451_("globalCooldown"); // Кулдаун на всё событие, у каждого игрока свой
            int checkCounter = data.m_128451_("checkCounter");

            // Если кулдаун еще не прошел — ничего не делаем
            if (globalCooldown > 0) {
                // Missing keys read as 0 through m_128451_, so a new player starts with no
                // cooldown; the early return also freezes checkCounter during the cooldown.
                data.m_128405_("globalCooldown", globalCooldown - 1);
                return;
            }

            data.m_128405_("checkCounter", ++checkCounter);
            if (checkCounter >= 600) { // Проверка раз в 30 секунд
                data.m_128405_("checkCounter", 0);

                // Шанс 1 к 250 при каждой проверке.
                // За 9 минут игры (18 проверок) шанс удачи будет ~7%
                if (RANDOM.nextInt(250) == 0) {
                    executeBoneGhostEvent(player);
                    data.m_128405_("globalCooldown", 36000); // После события молчим 30 минут
                }
            }
        }
    }

    private static void executeBoneGhostEvent(Player player) {
        player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12383_, SoundSource.PLAYERS, 1.2f, 0.5f);

        // Effect lengths are 60 and 40 ticks; the flags passed as false apply to both instances.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 5, false, false));
        player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 40, 0, false, false));

        // Scans indices 0 to 35 of m_150109_ and acts only on the first stack reporting m_41619_
        // true; if none does, only the sound and effects happen.
        for (int i = 0; i < 36; i++) {
            if (player.m_150109_().m_8020_(i).m_41619_()) {
                ItemStack ghostItem = new ItemStack(Items.f_42680_);
                ghostItem.m_41714_(Component.m_237113_("§4" + player.m_7755_().getString() + "?"));
                player.m_150109_().m_6836_(i, ghostItem);

                // Copies the loop index into a final local so the queued lambda can capture it.
                final int slotIndex = i;
                player.m_5661_(Component.m_237113_("§8[Internal Error]: Entity_Detected_Behind_You"), true);

                WatcherMod.queueServerWork(100, () -> { // через 5 секунд, на потоке сервера
                        ItemStack currentInSlot = player.m_150109_().m_8020_(slotIndex);
                        // Checks only the item type, not the name, so any stack of Items.f_42680_
                        // in that slot at that moment is replaced with ItemStack.f_41583_;
                        // anything else is left.
                        if (currentInSlot.m_41720_() == Items.f_42680_) {
                            player.m_150109_().m_6836_(slotIndex, ItemStack.f_41583_);
                            player.m_6330_(SoundEvents.f_12423_, SoundSource.PLAYERS, 0.5f, 0.1f);
                        }
                });
                break; // Если пусто - только ОДИН слот
            }
        }
    }
}
