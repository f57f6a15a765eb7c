// Stand-in for Minecraft's GuiGraphics (1.20.1): records the rectangles and strings it is asked to draw, through its pose.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GuiGraphics {
    public record Fill(int x1, int y1, int x2, int y2, int color) {
    }

    public record Text(String text, int x, int y, int color) {
    }

    private final PoseStack pose = new PoseStack();
    public final List<Object> drawn = Collections.synchronizedList(new ArrayList<>());

    /**
     * The Minecraft argument is ignored and nothing reaches the screen; calls are only recorded in
     * drawn.
     */
    public GuiGraphics(Minecraft minecraft) {
    }

    public PoseStack m_280168_() { // pose
        return pose;
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) { // fill
        if (x1 > x2) {
            int t = x1; x1 = x2; x2 = t;
        }
        if (y1 > y2) {
            int t = y1; y1 = y2; y2 = t;
        }
        drawn.add(new Fill(Math.round(pose.mapX(x1)), Math.round(pose.mapY(y1)),
                Math.round(pose.mapX(x2)), Math.round(pose.mapY(y2)), color));
    }

    public int m_280488_(Font font, String text, int x, int y, int color) { // drawString (with shadow)
        return m_280056_(font, text, x, y, color, true);
    }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean dropShadow) { // drawString
        if (text == null) {
            return 0;
        }
        drawn.add(new Text(text, Math.round(pose.mapX(x)), Math.round(pose.mapY(y)), color));
        return x + font.m_92895_(text) + (dropShadow ? 1 : 0);
    }

    public void m_280137_(Font font, String text, int x, int y, int color) { // drawCenteredString
        m_280488_(font, text, x - font.m_92895_(text) / 2, y, color);
    }

    public List<Fill> fills() {
        synchronized (drawn) {
            return drawn.stream().filter(Fill.class::isInstance).map(Fill.class::cast).toList();
        }
    }

    public List<Text> texts() {
        synchronized (drawn) {
            return drawn.stream().filter(Text.class::isInstance).map(Text.class::cast).toList();
        }
    }
}
