// Stand-in for Minecraft's Screen (1.20.1): title, size, widget lists, init with Forge's Init.Post event, render, close.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

import java.util.ArrayList;
import java.util.List;

public abstract class Screen implements Renderable, GuiEventListener {
    protected final Component title;
    private final List<GuiEventListener> children = new ArrayList<>();
    private final List<Renderable> renderables = new ArrayList<>();
    protected Minecraft f_96541_; // minecraft
    public int f_96543_;          // width
    public int f_96544_;          // height
    protected Font f_96547_;      // font
    private boolean initialized;

    protected Screen(Component title) {
        this.title = title;
    }

    public List<GuiEventListener> children() {
        return children;
    }

    // Opened (or resized) at width x height: builds the widgets, then lets Forge listeners see them.
    public final void init(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.f_91062_;
        this.f_96543_ = width;
        this.f_96544_ = height;
        if (initialized) {
            children.clear();
            renderables.clear();
        }
        m_7856_();
        initialized = true;
        MinecraftForge.EVENT_BUS.post(new ScreenEvent.Init.Post(this, children));
    }

    protected void m_7856_() { // init
    }

    protected <T extends GuiEventListener & Renderable> T m_142416_(T widget) { // addRenderableWidget
        renderables.add(widget);
        children.add(widget);
        return widget;
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) { // render
        for (Renderable renderable : List.copyOf(renderables)) {
            renderable.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        }
    }

    public void m_280273_(GuiGraphics guiGraphics) { // renderBackground
        if (f_96541_ != null && f_96541_.f_91073_ != null) {
            guiGraphics.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010); // dim over the world (gradient top colour)
        } else {
            guiGraphics.m_280509_(0, 0, f_96543_, f_96544_, 0xFF404040); // darkened dirt
        }
    }

    public void m_7379_() { // onClose
        f_96541_.m_91152_(null);
    }

    public boolean m_6913_() { // shouldCloseOnEsc
        return true;
    }

    public boolean m_7043_() { // isPauseScreen
        return true;
    }

    // Called when another screen replaces this one.
    public void removed() {
    }
}
