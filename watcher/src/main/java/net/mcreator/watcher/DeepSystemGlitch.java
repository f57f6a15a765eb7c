/*
 * Runs a scripted sequence for each player on the END phase of every level tick. While a player is
 * inactive, each tick has a 1 in 25000 roll that sets "deep_glitch_active" in their persistent
 * data. Once that flag is set, "deep_timer" rises by one per tick, and fixed timer values fire
 * action-bar lines, chat lines, an effect, sounds, a weather change and finally a disconnect. Both
 * values live in the player's persistent tag, so each player's run is separate. The flag and the
 * timer are reset only in the final step, and only for a ServerPlayer.
 */
package net.mcreator.watcher;

import java.util.List;
import java.util.Random;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class DeepSystemGlitch {
    /**
     * One generator is shared by all levels and players, and it is used only for the enrollment
     * roll.
     */
    private static final Random RANDOM = new Random();

    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        // Only the END phase is handled, so the script advances at most once per level tick, and
        // levels for which m_5776_ is true are skipped.
        if (event.phase != TickEvent.Phase.END || event.level.m_5776_()) return;
        
        Level world = event.level;
        List<? extends Player> players = world.m_6907_();

        for (Player player : players) {
            CompoundTag data = player.getPersistentData();
            // The roll happens only while the flag is false, and once set the flag stays true
            // until the timer step at 340 clears it.
            if (!data.m_128471_("deep_glitch_active") && RANDOM.nextInt(25000) == 0) data.m_128379_("deep_glitch_active", true);
            if (!data.m_128471_("deep_glitch_active")) continue;

            // A missing key reads as 0, and every step below compares the value read before the
            // increment, so the first active tick sees 0.
            int timer = data.m_128451_("deep_timer");
            data.m_128405_("deep_timer", timer + 1);

            // 1. STATUS BAR ANOMALIES
            if (timer > 20 && timer < 180 && timer % 30 == 0) {
                // This fires at 30, 60, 90, 120 and 150, the multiples of 30 strictly between 20
                // and 180. The address is timer * 1542 in hex, for example 30 gives 46260, shown
                // as "b4b4".
                player.m_5661_(Component.m_237113_("§4[CRITICAL]: §7Memory corruption at 0x" + Integer.toHexString(timer * 1542)), true);
                world.m_5594_(null, player.m_20183_(), SoundEvents.f_12170_.get(), SoundSource.PLAYERS, 0.8f, 0.5f);
            }

            // 2. FORCE CHAT SPAM (Зачисление в лог)
            if (timer == 200) {
                // Each later step matches one exact timer value, so it fires once per run.
                player.m_213846_(Component.m_237113_("§k################################################"));
                player.m_213846_(Component.m_237113_("§7[CORE]: §fИнициализация протокола стирания..."));
            }

            if (timer == 230) {
                player.m_213846_(Component.m_237113_("§cЗагрузка ресурсов лора... 34%"));
                // The effect lasts 140 ticks at amplifier 0, with both trailing flags false.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 140, 0, false, false));
            }

            // 3. ATMOSPHERE OVERRIDE
            if (timer == 260) {
                player.m_213846_(Component.m_237113_("§cЗагрузка ресурсов лора... §lОШИБКА ДОСТУПА"));
                world.m_5594_(null, player.m_20183_(), SoundEvents.f_11922_, SoundSource.AMBIENT, 0.6f, 0.1f);
                world.m_5594_(null, player.m_20183_(), SoundEvents.f_11913_, SoundSource.AMBIENT, 1.2f, 0.1f);
            }

            // 4. CHAT FINAL
            if (timer == 300) {
                player.m_5661_(Component.m_237113_("§4§lТЫ НЕ ДОЛЖЕН БЫЛ ЭТОГО ВИДЕТЬ"), false);
                // The pattern match guards the weather call, so on any other Level type only the
                // message above is sent.
                if (world instanceof ServerLevel _level) {
                    // Гроза на 200 тиков
                    _level.m_8606_(0, 200, true, true);
                }
            }

            // 5. FINAL DISCONNECT (Java Exception)
            if (timer == 340) {
                // Clearing the flag and zeroing the timer before the disconnect lets a later roll
                // start the player over from 0.
                if (player instanceof ServerPlayer _ent) {
                    data.m_128379_("deep_glitch_active", false);
                    data.m_128405_("deep_timer", 0);
                    
                    Component reason = Component.m_237113_("§fInternal Exception: java.io.IOException: §7Broken pipe\n\n" +
                            "§8Remote host closed connection during handshake.\n" +
                            "§c§lПРИЧИНА: §4Попытка несанкционированного чтения данных T0.\n\n" +
                            "§7Ваш мир был §8§lАРХИВИРОВАН.");
                    // The disconnect carries the multi-line reason built above, and the reset has
                    // already been written to persistent data.
                    _ent.f_8906_.m_9942_(reason);
                }
            }
        }
    }
}
