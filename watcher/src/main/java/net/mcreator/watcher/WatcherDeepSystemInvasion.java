/*
 * Applies escalating disturbances on the client while any WatcherEntity1 is near the local player.
 * Each END tick queries the level around the player's box. While the query finds something,
 * invasionTicks counts consecutive ticks and handleDeepInvasion uses that count to time its
 * effects. When nothing is found, the count and flag are reset once.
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
public class WatcherDeepSystemInvasion {
    private static final Random RANDOM = new Random();
    private static int invasionTicks = 0;
    private static boolean isEffectActive = false;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        // Наблюдатель в радиусе 10 блоков от игрока
        boolean isWatcherClose = !mc.f_91073_.m_45976_(
                WatcherEntity1.class, mc.f_91074_.m_20191_().m_82400_(10.0)
        ).isEmpty();

        if (isWatcherClose) {
            // Counts consecutive nearby ticks, so the first nearby tick sees 1.
            invasionTicks++;
            isEffectActive = true;
            handleDeepInvasion(mc);
        } else if (isEffectActive) {
            // The reset runs only on the change from near to far, so later idle ticks do nothing.
            isEffectActive = false;
            invasionTicks = 0;
        }
    }

    private static void handleDeepInvasion(Minecraft mc) {
        // Дрожание камеры
        if (invasionTicks % 2 == 0) {
            // Each offset falls between -1 and 1 degrees. The first is clamped to ±90 when
            // applied, while the second is added unclamped.
            float shakeX = (RANDOM.nextFloat() - 0.5f) * 2.0f;
            float shakeY = (RANDOM.nextFloat() - 0.5f) * 2.0f;
            mc.f_91074_.m_146926_(Math.max(-90.0f, Math.min(90.0f, mc.f_91074_.m_146909_() + shakeX)));
            mc.f_91074_.m_146922_(mc.f_91074_.m_146908_() + shakeY);
        }

        // A 5% chance per tick to run the three f_91067_ calls in sequence.
        if (RANDOM.nextInt(100) < 5) {
            mc.f_91067_.m_91589_();
            mc.f_91067_.m_91594_();
            mc.f_91067_.m_91599_();
        }

        // Fires on ticks 100, 200 and so on, but only half the time, with the sound placed 2
        // blocks toward negative z.
        if (invasionTicks % 100 == 0 && RANDOM.nextBoolean()) {
            mc.f_91073_.m_7785_(mc.f_91074_.m_20185_(), mc.f_91074_.m_20186_(), mc.f_91074_.m_20189_() - 2.0,
                    SoundEvents.f_11851_, SoundSource.AMBIENT, 0.5f, 0.1f, false);
        }

        // A 1 in 500 chance per tick to show one of the three strings.
        if (RANDOM.nextInt(500) == 0) {
            String[] systemErrors = {
                "§4MEMORY_CORRUPTION_AT_0x000",
                "§8RUN_WHILE_YOU_CAN",
                "§0[DATA_EXPUNGED]"
            };
            mc.f_91074_.m_5661_(Component.m_237113_(systemErrors[RANDOM.nextInt(systemErrors.length)]), true);
        }
    }
}
