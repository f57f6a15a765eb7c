// Stand-in for Forge's ScreenEvent (1.20.1): a screen was initialised (Init.Post, with its widget list) or drawn (Render.Post).
package net.minecraftforge.client.event;

import java.util.Collections;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Event;

public abstract class ScreenEvent extends Event {
    private final Screen screen;

    protected ScreenEvent(Screen screen) {
        this.screen = screen;
    }

    public Screen getScreen() {
        return screen;
    }

    public abstract static class Init extends ScreenEvent {
        private final List<GuiEventListener> listenerList;

        protected Init(Screen screen, List<GuiEventListener> list) {
            super(screen);
            // The game's Init can also add and remove widgets through callbacks; this stub only
            // lets the list be read.
            this.listenerList = Collections.unmodifiableList(list);
        }

        public List<GuiEventListener> getListenersList() {
            return listenerList;
        }

        public static class Post extends Init {
            public Post(Screen screen, List<GuiEventListener> list) {
                super(screen, list);
            }
        }
    }

    public abstract static class Render extends ScreenEvent {
        protected Render(Screen screen, GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
            super(screen);
        }

        public static class Post extends Render {
            public Post(Screen screen, GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
                super(screen, guiGraphics, mouseX, mouseY, partialTick);
            }
        }
    }
}
