/*
 * Client-only screen that fills the window with opaque blue and draws fixed text. Its percentage
 * comes from the wall time elapsed since construction, and it closes itself during rendering once
 * the duration has passed. m_6913_ is overridden to return false.
 */
package net.mcreator.watcher;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class BSoDScreen extends Screen {
    /**
     * The duration is given in milliseconds and widened from the int constructor argument.
     */
    private final long duration;
    private final long startTime;

    public BSoDScreen(int durationMs) {
        super(Component.m_237113_("BSoD"));
        this.duration = durationMs;
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Синий экран
        guiGraphics.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0xFF0000AA);

        int centerX = this.f_96543_ / 2;
        int centerY = this.f_96544_ / 2;

        guiGraphics.m_280137_(this.f_96547_, ":(", centerX - 50, centerY - 60, 0xFFFFFF);
        guiGraphics.m_280056_(this.f_96547_, "На вашем ПК возникла проблема, и его необходимо перезагрузить.", centerX - 120, centerY - 20, 0xFFFFFF, false);
        guiGraphics.m_280056_(this.f_96547_, "Мы лишь собираем некоторые сведения об ошибке (т0)...", centerX - 120, centerY, 0xFFFFFF, false);

        long elapsed = System.currentTimeMillis() - startTime;
        // The percentage is capped at 100. For example, 1500 ms elapsed of a 3000 ms duration
        // gives 50.
        int percent = Math.min(100, (int)((float)elapsed / duration * 100));
        guiGraphics.m_280056_(this.f_96547_, percent + "% завершено", centerX - 120, centerY + 30, 0xFFFFFF, false);

        // Серый код ошибки
        guiGraphics.m_280056_(this.f_96547_, "§7Код остановки: T0_CRITICAL_PROCESS_DIED", centerX - 120, centerY + 60, 0xAAAAAA, false);

        // Closing is only checked inside the render pass, so the screen closes on the first frame
        // drawn after the duration rather than at an exact moment.
        if (elapsed > duration) {
            this.m_7379_();
        }
    }

    @Override
    public boolean m_6913_() {
        return false;
    }
}
