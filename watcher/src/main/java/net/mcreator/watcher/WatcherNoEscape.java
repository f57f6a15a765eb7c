/*
 * Works on the client while WatcherSystem.isWatcherInTab is set. After a pause screen is built, a
 * 70% roll disables every button whose lowercase label contains quit, title, menu or exit by
 * clearing f_93623_, and gives each one a random label from a fixed list. A sound then plays at
 * the player's position.
 */
package net.mcreator.watcher;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class WatcherNoEscape {
    private static final Random RANDOM = new Random();

    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init.Post event) {
        // Nothing in this handler runs while this WatcherSystem flag is false.
        if (!WatcherSystem.isWatcherInTab) return;

        // The roll happens on every screen init, so each reopening of the menu rolls again, and
        // about 3 in 10 openings leave the buttons untouched.
        if (event.getScreen() instanceof PauseScreen && RANDOM.nextFloat() < 0.7f) {
            event.getListenersList().stream()
                    .filter(listener -> listener instanceof Button)
                    .map(listener -> (Button) listener)
                    .forEach(button -> {
                        // Matching uses the displayed label text, so it depends on the client
                        // language. Labels without these English words are left as they are.
                        String text = button.m_6035_().getString().toLowerCase();
                        if (text.contains("quit") || text.contains("title") || text.contains("menu") || text.contains("exit")) {
                            button.f_93623_ = false;

                            String[] scaryMessages = {
                                    "§4ПУТИ НАЗАД НЕТ",
                                    "§0ОСТАВАЙСЯ ТУТ",
                                    "§4Я ЕЩЕ НЕ ЗАКОНЧИЛ",
                                    "§8[ERROR_ACCESS_DENIED]"
                            };
                            // A separate message is picked for each matched button.
                            button.m_93666_(Component.m_237113_(scaryMessages[RANDOM.nextInt(scaryMessages.length)]));
                        }
                    });

            // Plays whenever the 70% roll passes, even if no button matched.
            Minecraft.m_91087_().f_91073_.m_7785_(
                    Minecraft.m_91087_().f_91074_.m_20185_(),
                    Minecraft.m_91087_().f_91074_.m_20186_(),
                    Minecraft.m_91087_().f_91074_.m_20189_(),
                    SoundEvents.f_11851_, SoundSource.MASTER, 0.5f, 0.1f, false
            );
        }
    }

    @SubscribeEvent
    public static void onScreenRender(ScreenEvent.Render.Post event) {
        if (event.getScreen() instanceof PauseScreen && WatcherSystem.isWatcherInTab) {
            if (RANDOM.nextInt(10) == 0) {
            }
        }
    }
}
