/*
 * Shows a random message above the hotbar every so often while WatcherSystem.isWatcherInTab is
 * true, as long as WatcherGlobalConfig.IS_ACTIVE is set. A client tick handler counts ticks in a
 * shared static counter, checks every hundredth tick and, three times in ten, hands off to
 * triggerWindowGlitch.
 */
package net.mcreator.watcher;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT)
public class WatcherWindowManager {
    private static final Random RANDOM = new Random();
    private static int tickCounter = 0;
    private static boolean isEffectActive = false;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase counts, so tickCounter goes up once per client tick and not twice.
        if (event.phase != TickEvent.Phase.END || !WatcherGlobalConfig.IS_ACTIVE) return;

        Minecraft mc = Minecraft.m_91087_();
        // With no f_91074_ there is nothing to send a message to, so the tick is skipped and
        // tickCounter is not advanced.
        if (mc.f_91074_ == null) return;

        tickCounter++;

        // Каждые 100 тиков (5 секунд), пока вкладка открыта
        if (WatcherSystem.isWatcherInTab && tickCounter % 100 == 0) {
            if (RANDOM.nextInt(10) < 3) { // 30% вероятность
                triggerWindowGlitch(mc);
                isEffectActive = true;
            }
        }
    }

    private static void triggerWindowGlitch(Minecraft mc) {
        // Случайное сообщение над хотбаром
        String[] messages = {"Я ЗДЕСЬ", "ОБЕРНИСЬ", "000.jar", "SYSTEM_FAILURE"};
        // The index comes from RANDOM.nextInt(messages.length), so it is always in range, and the
        // boolean true is passed on to m_5661_ together with the text.
        mc.f_91074_.m_5661_(Component.m_237113_("§4" + messages[RANDOM.nextInt(messages.length)]), true);
    }
}
