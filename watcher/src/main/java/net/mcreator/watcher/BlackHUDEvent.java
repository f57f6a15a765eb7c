/*
 * Client-side static counter drives a timed HUD overlay. trigger sets activeTicks to 80, and each
 * client tick's END phase lowers it by one. While activeTicks is positive, onRenderGui draws
 * filled black rectangles, flickering strips and blinking labels after the hotbar overlay renders.
 * Besides outside calls to trigger, onClientTick can restart the counter by a small random roll. A
 * new trigger during a run resets the count to 80 rather than adding to it.
 */
package net.mcreator.watcher;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class BlackHUDEvent {
    /**
     * Ticks left for the overlay; zero or less means onRenderGui draws nothing.
     */
    private static int activeTicks = 0;
    private static final Random random = new Random();

    public static void trigger() {
        activeTicks = 80;
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.END && activeTicks > 0) {
            activeTicks--;
        }

        // Рандомный триггер
        if (!Minecraft.m_91087_().m_91104_() && random.nextFloat() < 0.00005) {
            trigger();
        }
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiOverlayEvent.Post event) {
        if (activeTicks <= 0)
            return;

        // Рисуем только поверх хотбара
        if (event.getOverlay().id().equals(VanillaGuiOverlay.HOTBAR.id())) {
            GuiGraphics guiGraphics = event.getGuiGraphics();
            int width = Minecraft.m_91087_().m_91268_().m_85445_();
            int height = Minecraft.m_91087_().m_91268_().m_85446_();

            // The alpha byte is 0xFF and the RGB bytes are zero.
            int black = 0xFF000000;

            // 1. Черная полоса под HP
            guiGraphics.m_280509_(width / 2 - 92, height - 50, width / 2 - 5, height - 25, black);

            // 2. Черная полоса под голод/броню
            guiGraphics.m_280509_(width / 2 + 5, height - 50, width / 2 + 92, height - 25, black);

            // 3. Черная полоса на опыте
            guiGraphics.m_280509_(width / 2 - 91, height - 31, width / 2 + 91, height - 23, black);

            // Дополнительные эффекты: "дырки" и помехи
            for (int i = 0; i < 3; i++) {
                if (random.nextBoolean()) {
                    int ry = random.nextInt(height);
                    int rh = random.nextInt(5) + 2;
                    guiGraphics.m_280509_(0, ry, width, ry + rh, black);
                }
            }

            // Мигающий текст ошибки
            if (activeTicks % 10 < 5) {
                guiGraphics.m_280056_(Minecraft.m_91087_().f_91062_, "§4CORRUPTED", width / 2 - 90, height - 45,
                        0x550000, false);
                guiGraphics.m_280056_(Minecraft.m_91087_().f_91062_, "§4NULL", width / 2 + 65, height - 45, 0x550000,
                        false);
            }
        }
    }
}
