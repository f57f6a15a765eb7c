// Stand-in for Minecraft's Font (1.20.1): line height and string widths of the default font (formatting codes skipped).
package net.minecraft.client.gui;

/**
 * Widths come from this fixed table, not from loaded font glyphs as in Minecraft's Font, so any
 * character not listed counts as 6.
 */
public class Font {
    // Advance of one character in the default font (glyph width + 1).
    public int charWidth(char c) {
        switch (c) {
            case '!': case '\'': case ',': case '.': case ':': case ';': case 'i': case '|':
                return 2;
            case '`': case 'l':
                return 3;
            case ' ': case 'I': case 't': case '[': case ']':
                return 4;
            case '"': case '(': case ')': case '*': case '<': case '>': case 'f': case 'k': case '{': case '}':
                return 5;
            case '@': case '~':
                return 7;
            default:
                return 6;
        }
    }

    public int m_92895_(String text) { // width
        if (text == null) {
            return 0;
        }
        int width = 0;
        boolean bold = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\u00a7' && i + 1 < text.length()) {
                char code = Character.toLowerCase(text.charAt(++i));
                if (code == 'l') {
                    bold = true;
                } else if (code == 'r' || (code >= '0' && code <= '9') || (code >= 'a' && code <= 'f')) {
                    bold = false;
                }
                continue;
            }
            width += charWidth(c) + (bold ? 1 : 0);
        }
        return width;
    }
}
