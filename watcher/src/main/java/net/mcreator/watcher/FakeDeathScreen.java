/*
 * A screen that fills the display in dark red, shows two jittering text lines and a "reconnecting"
 * percentage based on wall-clock time since construction. Each render closes the screen when the
 * elapsed time exceeds the duration or when the f_92098_ key mapping reports down. The game keeps
 * running behind it, and the escape key does not close it.
 */
package net.mcreator.watcher;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class FakeDeathScreen extends Screen {

    /**
     * The duration is in milliseconds, widened from the int argument of the constructor.
     */
    private final long duration;
    /**
     * The start time is captured at construction, so the countdown starts when the object is
     * built, not when it is first drawn.
     */
    private final long startTime;
    private final Random random = new Random();
    private static long lastTimeShown = 0;

    public FakeDeathScreen(int durationMs) {
        super(Component.m_237113_("You died"));
        this.duration = durationMs;
        this.startTime = System.currentTimeMillis();
    }

    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Тёмно-красный фон "Смерти"
        guiGraphics.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0xEF050000);

        long elapsed = System.currentTimeMillis() - startTime;

        // Эффект дрожания текста на экране "смерти"
        int ox = (elapsed % 100 < 10) ? random.nextInt(3) - 1 : 0;
        int oy = (elapsed % 150 < 10) ? random.nextInt(3) - 1 : 0;

        // Основное сообщение
        guiGraphics.m_280137_(this.f_96547_, "ВЫ ПОКИНУЛИ БЕЗОПАСНУЮ ЗОНУ", this.f_96543_ / 2 + ox, this.f_96544_ / 2 - 15 + oy, 0xFFFFFF);
        
        // Фейковая ошибка в стиле Minecraft
        guiGraphics.m_280137_(this.f_96547_, "§8[Ошибка сегментации данных: soul.obj]§r", this.f_96543_ / 2 - ox, this.f_96544_ / 2 + 5, 0xAA0000);

        // Длинный загрузочный текст
        int barWidth = (int) Math.min(100, (elapsed / (float)duration) * 100);
        guiGraphics.m_280137_(this.f_96547_, "§k0101§r Переподключение: " + barWidth + "% §k0101§r", this.f_96543_ / 2, this.f_96544_ - 30, 0x555555);

        // Проверка выхода
        if (Minecraft.m_91087_().f_91066_.f_92098_.m_90857_()) {
            m_7379_();
        }

        // The comparison is strict, so the screen closes on the first frame after the duration has
        // fully passed.
        if (elapsed > duration) {
            m_7379_();
        }
    }

    @Override
    public void m_7379_() {
        Minecraft.m_91087_().m_91152_(null);
        super.m_7379_();
    }

    /**
     * Returning false keeps the game from pausing.
     */
    public boolean m_7043_() {
        return false; // Игра продолжает идти в фоне
    }

    public boolean m_6913_() {
        return false; // Нельзя закрыть через ESC, пока таймер не выйдет
    }
}
