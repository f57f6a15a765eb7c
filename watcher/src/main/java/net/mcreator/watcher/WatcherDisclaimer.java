/*
 * Shows a full-screen text notice once per client run, shortly after the player logs in. The login
 * handler starts a thread that waits 2.5 seconds, then queues work on the client thread that opens
 * DisclaimerScreen and sets the static showedDisclaimer flag. Later logins skip it while the flag
 * stays true. The screen draws centered lines of text, and its single button leaves the screen by
 * passing null to m_91152_.
 */
package net.mcreator.watcher;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class WatcherDisclaimer {
    private static boolean showedDisclaimer = false;

    @SubscribeEvent
    public static void onPlayerLoggedIn(ClientPlayerNetworkEvent.LoggingIn event) {
        if (!showedDisclaimer) {
            new Thread(() -> {
                // An interrupted sleep is ignored and the screen still opens.
                try { Thread.sleep(2500); } catch (Exception ignored) {}
                Minecraft.m_91087_().execute(() -> {
                    Minecraft.m_91087_().m_91152_(new DisclaimerScreen());
                    // The flag is set only once the screen is actually opened, on the client
                    // thread.
                    showedDisclaimer = true;
                });
            }).start();
        }
    }

    public static class DisclaimerScreen extends Screen {
        public DisclaimerScreen() {
            super(Component.m_237113_("Disclaimer"));
        }

        /**
         * Centers a 200-wide button 40 pixels above the bottom edge. For example, a width of 427
         * gives x = 213 - 100 = 113.
         */
        @Override
        protected void m_7856_() {
            // Кнопка внизу экрана
            this.m_142416_(Button.m_253074_(Component.m_237113_("ИСПОЛНИТЬ ПРОТОКОЛ"), b -> {
                this.f_96541_.m_91152_(null);
            }).m_252987_(this.f_96543_ / 2 - 100, this.f_96544_ - 40, 200, 20).m_253136_());
        }

        @Override
        public void m_88315_(GuiGraphics gfx, int mouseX, int mouseY, float partialTicks) {
            // Drawn first so the text lies on top of the background.
            this.m_280273_(gfx);

            // Заголовок
            gfx.m_280137_(this.f_96547_, "§4§l[ ВНИМАНИЕ: СИСТЕМНЫЙ РЕГЛАМЕНТ THE WATCHER: TBS ]", this.f_96543_ / 2, 30, 0xFFFFFF);

            // Lines are spaced 15 apart, with larger jumps of 30 and 35 to separate the groups.
            int y = 60;
            // Лор в стиле консоли
            gfx.m_280137_(this.f_96547_, "§7Данный проект использует методы мета-хоррора и децепции.", this.f_96543_ / 2, y, 0xFFFFFF);
            gfx.m_280137_(this.f_96547_, "§7Запуская скрипт §c'watcher.jar'§7, вы подтверждаете следующее:", this.f_96543_ / 2, y + 15, 0xFFFFFF);
            
            // Список пунктов
            gfx.m_280137_(this.f_96547_, "§4• §8Мимикрия: §7Мод имитирует ошибки системы и доступ к диску (C:).", this.f_96543_ / 2, y + 45, 0xFFFFFF);
            gfx.m_280137_(this.f_96547_, "§4• §8Инвазия: §7Эмуляция несанкционированных процессов и сбоев JVM.", this.f_96543_ / 2, y + 60, 0xFFFFFF);
            gfx.m_280137_(this.f_96547_, "§4• §8Распаковщик: §7Ваше восприятие реальности может быть искажено.", this.f_96543_ / 2, y + 75, 0xFFFFFF);

            gfx.m_280137_(this.f_96547_, "§fВсе системные сообщения являются частью игрового процесса.", this.f_96543_ / 2, y + 110, 0xFFFFFF);
            gfx.m_280137_(this.f_96547_, "§eОтключить ивенты: /watcher_stop", this.f_96543_ / 2, y + 125, 0xFFFFFF);

            // Цитата снизу
            gfx.m_280137_(this.f_96547_, "§8«Я не в файлах. Я в твоих сомнениях...»", this.f_96543_ / 2, this.f_96544_ - 70, 0x555555);

            // Called last so the button registered in m_7856_ is drawn over the text.
            super.m_88315_(gfx, mouseX, mouseY, partialTicks);
        }

        @Override
        public boolean m_6913_() { return false; }
    }
}
