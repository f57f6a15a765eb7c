/*
 * Draws random black specks over the HUD for a set number of client ticks. startEffect stores the
 * tick count, onClientTick lowers it by one at the END phase of each client tick, and onRenderGui
 * draws only while the count is still positive.
 */
package net.mcreator.watcher;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class BlackDotsOverlay {
    private static int activeTicks = 0;
    private static final Random random = new Random();

    /**
     * Replaces any time left rather than adding to it; a value of zero or less switches the effect
     * off before the next frame.
     */
    public static void startEffect(int ticks) {
        activeTicks = ticks;
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.END && activeTicks > 0) {
            activeTicks--;
        }
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        if (activeTicks <= 0)
            return;

        // Черные точки-помехи по всему экрану
        GuiGraphics guiGraphics = event.getGuiGraphics();
        int width = Minecraft.m_91087_().m_91268_().m_85445_();
        int height = Minecraft.m_91087_().m_91268_().m_85446_();
        // Each frame draws 40 squares with a side of 1 to 3 at new random positions in [0, width)
        // by [0, height), so the pattern changes every frame.
        for (int i = 0; i < 40; i++) {
            int x = random.nextInt(width);
            int y = random.nextInt(height);
            int size = random.nextInt(3) + 1;
            guiGraphics.m_280509_(x, y, x + size, y + size, 0xFF000000);
        }
    }
}
