/*
 * After each screen finishes its init, a 15% roll decides whether to relabel some of that screen's
 * buttons with random lines from MESSAGES. Each button then rolls on its own, so anywhere from
 * none to all of them may change.
 */
package net.mcreator.watcher;

import java.util.Random;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class WatcherGuiCorruption {
    private static final Random RANDOM = new Random();
    private static final String[] MESSAGES = {"§4ПОСМОТРИ НАЗАД", "§0Я_ВИЖУ_ТЕБЯ", "§4БЕГИ", "§8НЕ_ВЫХОДИ", "§4SYSTEM_FAILURE", "§0ГДЕ_ТЫ?", "§4ОНО_РЯДОМ"};

    @SubscribeEvent
    public static void onGuiInit(ScreenEvent.Init.Post event) {
        // One roll is made per screen init, and a miss leaves every button untouched.
        if (RANDOM.nextFloat() < 0.15f) {
            for (GuiEventListener listener : event.getListenersList()) {
                if (listener instanceof Button button) {
                    if (RANDOM.nextFloat() < 0.5f) {
                        // Each relabelled button draws its own message, so one screen can show the
                        // same line twice.
                        String randomMsg = MESSAGES[RANDOM.nextInt(MESSAGES.length)];
                        button.m_93666_(Component.m_237113_(randomMsg));
                    }
                }
            }
        }
    }
}
