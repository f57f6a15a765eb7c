// Stand-in for Minecraft's ChatFormatting (1.20.1): the legacy colour and format codes with their RGB values.
package net.minecraft;

import java.util.Locale;

public enum ChatFormatting {
    BLACK('0', false, 0),
    DARK_BLUE('1', false, 170),
    DARK_GREEN('2', false, 43520),
    DARK_AQUA('3', false, 43690),
    DARK_RED('4', false, 11141120),
    DARK_PURPLE('5', false, 11141290),
    GOLD('6', false, 16755200),
    GRAY('7', false, 11184810),
    DARK_GRAY('8', false, 5592405),
    BLUE('9', false, 5592575),
    GREEN('a', false, 5635925),
    AQUA('b', false, 5636095),
    RED('c', false, 16733525),
    LIGHT_PURPLE('d', false, 16733695),
    YELLOW('e', false, 16777045),
    WHITE('f', false, 16777215),
    OBFUSCATED('k', true, null),
    BOLD('l', true, null),
    STRIKETHROUGH('m', true, null),
    UNDERLINE('n', true, null),
    ITALIC('o', true, null),
    RESET('r', false, null);

    public static final char PREFIX_CODE = '\u00a7';

    private final char code;
    private final boolean isFormat;
    private final Integer color;

    ChatFormatting(char code, boolean isFormat, Integer color) {
        this.code = code;
        this.isFormat = isFormat;
        this.color = color;
    }

    // isColor
    public boolean m_126664_() {
        return !isFormat && this != RESET;
    }

    // getColor
    public Integer m_126665_() {
        return color;
    }

    // getName
    public String m_126666_() {
        return name().toLowerCase(Locale.ROOT);
    }

    // getByName
    public static ChatFormatting m_126657_(String name) {
        // Only the exact enum name in lower case matches, so "darkred" gives null here, while
        // Minecraft strips non-letters from both names first and finds DARK_RED.
        if (name == null) return null;
        for (ChatFormatting f : values()) {
            if (f.m_126666_().equals(name.toLowerCase(Locale.ROOT))) return f;
        }
        return null;
    }

    @Override
    public String toString() {
        return "" + PREFIX_CODE + code;
    }
}
