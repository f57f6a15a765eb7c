/*
 * Runs on the client only. trigger opens a fake error screen, plays a sound and starts a
 * 24000-tick cooldown. Closing that screen sets glitchTicks to 40, and while it is above zero,
 * onRenderOverlay draws random black and red rectangles over the HUD. onClientTick counts both
 * counters down and, with a level loaded, the game not paused and the cooldown at zero, calls
 * trigger with a 1% chance on game times divisible by 6000. The static fields are the only state
 * the handlers share.
 */
package net.mcreator.watcher;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class FakeCrashEvent {
    /**
     * This counts client ticks left for the overlay, and only the screen's m_7379_ override sets
     * it.
     */
    private static int glitchTicks = 0;
    private static final Random random = new Random();
    /**
     * The counter drops once per client tick, and while it is above zero trigger returns at once.
     */
    private static int globalCooldown = 0; // 20 минут игрового времени (24000)

    public static void trigger() {
        Minecraft mc = Minecraft.m_91087_();
        // Returning here happens before the cooldown is set, so a rejected call does not use it
        // up.
        if (mc.f_91074_ == null || globalCooldown > 0) return;

        // The screen change and the sound are queued onto the client thread with execute, while
        // the cooldown below is set at once.
        mc.execute(() -> {
            mc.m_91152_(new FakeCrashScreen());
            mc.f_91073_.m_5594_(mc.f_91074_, mc.f_91074_.m_20183_(), 
                SoundEvents.f_12600_, SoundSource.MASTER, 1.0f, 0.5f);
        });
        
        // The cooldown is set before the queued task runs, so a second call in the meantime is
        // rejected.
        globalCooldown = 24000; // Ставим кулдаун
    }

    public static class FakeCrashScreen extends Screen {
        public FakeCrashScreen() { super(Component.m_237113_("System Error")); }

        public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
            // The fill covers the whole screen with alpha 0xCC, so the game stays faintly visible.
            guiGraphics.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0xCC000000); // Слегка прозрачный фон
            // The three lines are centred on the screen, at 20 pixels above the middle, at the
            // middle and 40 pixels below it.
            int x = this.f_96543_ / 2;
            int y = this.f_96544_ / 2;
            guiGraphics.m_280137_(this.f_96547_, "§cCRITICAL_GRAPHICS_FAILURE", x, y - 20, 0xFFFFFF);
            guiGraphics.m_280137_(this.f_96547_, "§7Attempting to recover driver state...", x, y, 0xAAAAAA);
            guiGraphics.m_280137_(this.f_96547_, "§8Press ESC to ignore", x, y + 40, 0x444444);
        }

        @Override
        public void m_7379_() {
            // 40 client ticks is two seconds at 20 ticks per second.
            FakeCrashEvent.glitchTicks = 40; // Глитч-оверлей после закрытия
            super.m_7379_();
        }
    }

    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiOverlayEvent.Post event) {
        if (glitchTicks > 0) {
            GuiGraphics guiGraphics = event.getGuiGraphics();
            int width = Minecraft.m_91087_().m_91268_().m_85445_();
            int height = Minecraft.m_91087_().m_91268_().m_85446_();
            // Fifteen rectangles are redrawn at new random spots each frame, so they flicker. Each
            // side is 10 to 89 pixels, and a rectangle may run past the screen edge.
            for (int i = 0; i < 15; i++) {
                int x1 = random.nextInt(width);
                int y1 = random.nextInt(height);
                int sizeX = 10 + random.nextInt(80);
                int sizeY = 10 + random.nextInt(80);
                int color = random.nextBoolean() ? 0xFF000000 : 0xFFFF0000; // Чёрные и красные блоки
                guiGraphics.m_280509_(x1, y1, x1 + sizeX, y1 + sizeY, color);
            }
        }
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        // Both counters drop before the check below, so a cooldown that reaches 0 on this tick
        // allows a trigger on the same tick.
        if (glitchTicks > 0) glitchTicks--;
        if (globalCooldown > 0) globalCooldown--;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ != null && !mc.m_91104_() && globalCooldown <= 0) {
            // Шанс 1% раз в 6000 тиков
            if (mc.f_91073_.m_46467_() % 6000 == 0 && random.nextFloat() < 0.01f) {
                trigger();
            }
        }
    }
}
