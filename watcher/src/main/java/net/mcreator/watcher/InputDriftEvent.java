/*
 * Drives a per-player "drift" sequence on the server, with its state in the player's persistent
 * NBT under drift_active, drift_timer and drift_pity. While the sequence is inactive and the day
 * time is past 13000 of the 24000-tick cycle, a chance is rolled at most once per 100 game ticks.
 * Each failed roll raises the pity, which raises the next chance. Once active, the timer plays a
 * fixed script: a sound and an action-bar line, forced view rotation, a sudden 180-degree turn
 * with a chat line, and finally a reset, a small hit and a disconnect.
 */
package net.mcreator.watcher;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "watcher")
public class InputDriftEvent {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) return;

        ServerPlayer player = (ServerPlayer) event.player;
        Level world = player.m_9236_();
        CompoundTag data = player.getPersistentData();
        long time = world.m_46468_() % 24000;

        if (!data.m_128471_("drift_active") && time > 13000) {
            int pity = data.m_128451_("drift_pity");
            // Rolling only when the total world time is a multiple of 100 limits attempts to one
            // per 100 ticks.
            if (world.m_46467_() % 100 == 0) {
                // The chance is 0.02 + 0.05 * pity: pity 0 gives 2% and pity 4 gives 22%. From
                // pity 20 the bound is 1.02, so the roll always succeeds.
                if (world.f_46441_.m_188501_() < (0.02f + (pity * 0.05f))) {
                    data.m_128379_("drift_active", true);
                    data.m_128405_("drift_timer", 0);
                    data.m_128405_("drift_pity", 0);
                } else {
                    data.m_128405_("drift_pity", pity + 1);
                }
            }
            // Returning here keeps the active branch from running on the tick the sequence starts.
            return;
        }

        if (data.m_128471_("drift_active")) {
            // The timer is read before it is incremented, so each check sees the previous tick's
            // value. The first active tick sees 0, which means the timer == 1 step fires on the
            // second tick.
            int timer = data.m_128451_("drift_timer");
            data.m_128405_("drift_timer", timer + 1);

            if (timer == 1) {
                world.m_5594_(null, player.m_20183_(), SoundEvents.f_12170_.get(), SoundSource.PLAYERS, 1.2f, 0.5f);
                player.m_5661_(Component.m_237113_("§c[!] SYSTEM_ERR: MouseInput.dll_HANG"), true);
            }

            // For timer values 11..59 the yaw is pushed by 1 + timer/15 each tick and the pitch by
            // a quarter of that. At timer 30 that is +3.0 yaw and +0.75 pitch. The 5-tick effect
            // is reapplied every tick, so it lasts the whole window.
            if (timer > 10 && timer < 60) {
                float driftSpeed = 1.0f + (timer / 15.0f);
                player.f_8906_.m_9774_(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_() + driftSpeed, player.m_146909_() + (driftSpeed / 4.0f));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 5, 3, false, false));
            }

            if (timer == 70) {
                player.f_8906_.m_9774_(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_() + 180, player.m_146909_());
                player.m_5661_(Component.m_237113_("§4КТО УПРАВЛЯЕТ ТОБОЙ?"), false);
                world.m_5594_(null, player.m_20183_(), SoundEvents.f_11851_, SoundSource.HOSTILE, 1.0f, 0.2f);
            }

            if (timer >= 85) {
                // State is cleared before the disconnect so the sequence does not resume. The pity
                // was already zeroed when the sequence started.
                data.m_128379_("drift_active", false);
                data.m_128405_("drift_timer", 0);
                player.m_6469_(player.m_269291_().m_269264_(), 0.1f);
                player.f_8906_.m_9942_(Component.m_237113_("§0§lFATAL ERROR\n\n§cВнешнее управление заблокировано.\n§4ОБЪЕКТ ОБНАРУЖЕН В СИСТЕМЕ."));
            }
        }
    }
}
