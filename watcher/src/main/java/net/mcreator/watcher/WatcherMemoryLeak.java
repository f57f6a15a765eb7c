/*
 * Shows a timed fake "system scan" in the local player's chat, on the client only. Each client
 * tick counts down a random delay. Once the delay reaches zero, each tick has a 1 in 5000 chance
 * to run the sequence and reset the delay to a longer range. The sequence runs on its own thread,
 * which only sleeps and hands every chat line and sound back to the client thread through
 * mc.execute.
 */
package net.mcreator.watcher;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class WatcherMemoryLeak {
    private static final Random RANDOM = new Random();
    private static int nextLeakDelay = 24000 + RANDOM.nextInt(12000);

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase counts, so the countdown moves once per tick rather than twice.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        if (nextLeakDelay > 0) {
            nextLeakDelay--;
        } else {
            // After the delay runs out, this roll takes about 5000 ticks on average to succeed,
            // about four minutes at 20 ticks per second.
            if (RANDOM.nextInt(5000) == 0) {
                executeMemoryLeak(mc);
                // Every later gap is longer, 48000 to 71999 ticks.
                nextLeakDelay = 48000 + RANDOM.nextInt(24000);
            }
        }
    }

    private static void executeMemoryLeak(Minecraft mc) {
        // Both values are read up front on the calling thread, so the background thread only uses
        // these copies.
        String playerName = mc.f_91074_.m_36316_().getName();
        String gameVersion = mc.m_91388_();

        new Thread(() -> {
            try {
                String[] folderList = {"world/playerdata", "config/tbs_core", "logs/latest.log", "memory/sector_0x666"};
                for (String folder : folderList) {
                    // One line about every second, four lines in all, followed by a two-second
                    // pause before the final message.
                    Thread.sleep(1000);
                    mc.execute(() -> {
                        // This is checked again inside each task because the player may leave the
                        // world during the sleeps.
                        if (mc.f_91074_ != null && mc.f_91073_ != null) {
                            mc.f_91074_.m_5661_(Component.m_237113_("§7[System]: Reading " + folder + "... §aOK"), false);
                            mc.f_91073_.m_7785_(mc.f_91074_.m_20185_(), mc.f_91074_.m_20186_(),
                                    mc.f_91074_.m_20189_(), SoundEvents.f_12490_.get(), SoundSource.MASTER, 0.5f, 2.0f, false);
                        }
                    });
                }

                Thread.sleep(2000);

                mc.execute(() -> {
                    if (mc.f_91074_ != null && mc.f_91073_ != null) {
                        mc.f_91074_.m_5661_(Component.m_237113_("§4[Watcher]: §fSubject §n" + playerName + "§f localized. Integrity check: §cFAILED§f."), false);

                        mc.f_91073_.m_7785_(mc.f_91074_.m_20185_(), mc.f_91074_.m_20186_(),
                                mc.f_91074_.m_20189_(), SoundEvents.f_11851_, SoundSource.MASTER, 1.0f, 0.1f, false);

                        mc.f_91074_.m_5661_(Component.m_237113_("§8§oLegacy client " + gameVersion + " is no longer private."), false);
                    }
                });

            } catch (Exception e) {
            }
        }).start();
    }
}
