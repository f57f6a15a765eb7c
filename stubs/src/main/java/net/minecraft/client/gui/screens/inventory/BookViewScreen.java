// Stand-in for Minecraft's BookViewScreen (1.20.1): shows a written book's pages with the page indicator, page buttons and Done.
package net.minecraft.client.gui.screens.inventory;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import java.util.ArrayList;
import java.util.List;

public class BookViewScreen extends Screen {
    public static final int PAGE_TEXT_WIDTH = 114;
    public static final int PAGE_LINES = 14;

    public interface BookAccess {
        int getPageCount();

        String getPageRaw(int index);

        default String getPage(int index) {
            return index >= 0 && index < getPageCount() ? getPageRaw(index) : "";
        }
    }

    // Pages of a written book: each page a JSON text component in the "pages" list of the stack's tag.
    public static class WrittenBookAccess implements BookAccess {
        private final List<String> pages = new ArrayList<>();

        public WrittenBookAccess(ItemStack stack) {
            ListTag list = stack.m_41784_().m_128437_("pages", 8);
            for (int i = 0; i < list.size(); i++) {
                pages.add(list.m_128778_(i));
            }
        }

        @Override
        public int getPageCount() {
            return pages.size();
        }

        @Override
        public String getPageRaw(int index) {
            String raw = pages.get(index);
            try {
                return plainText(JsonParser.parseString(raw));
            } catch (RuntimeException e) {
                return raw;
            }
        }

        /**
         * Keeps only "text" and "extra", dropping styles and other kinds such as "translate",
         * whereas Minecraft's book keeps the parsed component with its styling.
         */
        private static String plainText(JsonElement json) {
            if (json.isJsonPrimitive()) {
                return json.getAsString();
            }
            StringBuilder out = new StringBuilder();
            if (json.isJsonArray()) {
                json.getAsJsonArray().forEach(e -> out.append(plainText(e)));
            } else if (json.isJsonObject()) {
                var obj = json.getAsJsonObject();
                if (obj.has("text")) {
                    out.append(obj.get("text").getAsString());
                }
                if (obj.has("extra")) {
                    out.append(plainText(obj.get("extra")));
                }
            }
            return out.toString();
        }
    }

    private final BookAccess bookAccess;
    private int currentPage;
    private Button forwardButton;
    private Button backButton;

    public BookViewScreen(BookAccess bookAccess) {
        super(Component.m_237113_(""));
        this.bookAccess = bookAccess;
    }

    public BookAccess bookAccess() {
        return bookAccess;
    }

    @Override
    protected void m_7856_() { // init
        m_142416_(Button.m_253074_(Component.m_237113_("Done"), b -> m_7379_())
                .m_252987_(f_96543_ / 2 - 100, 196, 200, 20).m_253136_());
        int left = (f_96543_ - 192) / 2;
        forwardButton = m_142416_(Button.m_253074_(Component.m_237113_(""), b -> pageForward())
                .m_252987_(left + 116, 159, 23, 13).m_253136_());
        backButton = m_142416_(Button.m_253074_(Component.m_237113_(""), b -> pageBack())
                .m_252987_(left + 43, 159, 23, 13).m_253136_());
        updateButtonVisibility();
    }

    public void pageForward() {
        if (currentPage < bookAccess.getPageCount() - 1) {
            currentPage++;
        }
        updateButtonVisibility();
    }

    public void pageBack() {
        if (currentPage > 0) {
            currentPage--;
        }
        updateButtonVisibility();
    }

    private void updateButtonVisibility() {
        forwardButton.f_93624_ = currentPage < bookAccess.getPageCount() - 1;
        backButton.f_93624_ = currentPage > 0;
    }

    // The current page split into lines no wider than the page.
    public List<String> pageLines() {
        List<String> lines = new ArrayList<>();
        for (String paragraph : bookAccess.getPage(currentPage).split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (String word : paragraph.split(" ", -1)) {
                String candidate = line.length() == 0 ? word : line + " " + word;
                // Wraps only at spaces, so a word wider than the page stays whole on an overlong
                // line, whereas Minecraft's line splitter also breaks such a word.
                if (line.length() > 0 && f_96547_.m_92895_(candidate) > PAGE_TEXT_WIDTH) {
                    lines.add(line.toString());
                    line = new StringBuilder(word);
                } else {
                    line = new StringBuilder(candidate);
                }
            }
            lines.add(line.toString());
        }
        return lines;
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) { // render
        m_280273_(guiGraphics);
        int left = (f_96543_ - 192) / 2;
        String indicator = "Page " + (currentPage + 1) + " of " + Math.max(bookAccess.getPageCount(), 1);
        guiGraphics.m_280056_(f_96547_, indicator, left - f_96547_.m_92895_(indicator) + 192 - 44, 18, 0, false);
        List<String> lines = pageLines();
        for (int i = 0; i < Math.min(PAGE_LINES, lines.size()); i++) {
            guiGraphics.m_280056_(f_96547_, lines.get(i), left + 36, 32 + i * 9, 0, false);
        }
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }
}
