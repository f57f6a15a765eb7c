// Stand-in for Minecraft's PauseScreen (1.20.1): the game menu with its vanilla buttons, labels and layout.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class PauseScreen extends Screen {
    private static final int FULL_WIDTH = 204;
    private static final int HALF_WIDTH = 98;
    private final boolean showPauseMenu;
    private Button disconnectButton;

    public PauseScreen(boolean showPauseMenu) {
        super(Component.m_237113_(showPauseMenu ? "Game Menu" : "Game Paused"));
        this.showPauseMenu = showPauseMenu;
    }

    @Override
    protected void m_7856_() { // init
        if (showPauseMenu) {
            createPauseMenu();
        }
    }

    // Grid of 212 x 166 (cells padded by 4, first row 50 from the top) placed at (0.5, 0.25) of the screen.
    private void createPauseMenu() {
        int left = (f_96543_ - 212) / 2 + 4;
        int top = (int) ((f_96544_ - 166) * 0.25f);
        int right = left + HALF_WIDTH + 8;
        m_142416_(Button.m_253074_(Component.m_237113_("Back to Game"), b -> {
            f_96541_.m_91152_(null);
            f_96541_.f_91067_.grabMouse();
        }).m_252987_(left, top + 50, FULL_WIDTH, 20).m_253136_());
        int row = top + 74;
        // The advancement, statistics, link, options and LAN screens are not part of the stand-in: pressing does nothing.
        m_142416_(Button.m_253074_(Component.m_237113_("Advancements"), b -> { }).m_252987_(left, row, HALF_WIDTH, 20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237113_("Statistics"), b -> { }).m_252987_(right, row, HALF_WIDTH, 20).m_253136_());
        row += 24;
        m_142416_(Button.m_253074_(Component.m_237113_("Give Feedback"), b -> { }).m_252987_(left, row, HALF_WIDTH, 20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237113_("Report Bugs"), b -> { }).m_252987_(right, row, HALF_WIDTH, 20).m_253136_());
        row += 24;
        m_142416_(Button.m_253074_(Component.m_237113_("Options..."), b -> { }).m_252987_(left, row, HALF_WIDTH, 20).m_253136_());
        boolean local = f_96541_.hasSingleplayerServer();
        m_142416_(Button.m_253074_(Component.m_237113_(local ? "Open to LAN" : "Player Reporting"), b -> { })
                .m_252987_(right, row, HALF_WIDTH, 20).m_253136_());
        row += 24;
        disconnectButton = m_142416_(Button.m_253074_(Component.m_237113_(local ? "Save and Quit to Title" : "Disconnect"), b -> {
            b.f_93623_ = false;
            // Only disconnects and leaves no screen open; Minecraft's button then opens the title
            // screen or the server list.
            f_96541_.disconnect();
        }).m_252987_(left, row, FULL_WIDTH, 20).m_253136_());
    }

    public Button disconnectButton() {
        return disconnectButton;
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) { // render
        if (showPauseMenu) {
            m_280273_(guiGraphics);
        }
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.m_280137_(f_96547_, title.getString(), f_96543_ / 2, showPauseMenu ? 40 : 10, 0xFFFFFF);
    }
}
