// Stand-in for Minecraft's TextColor (1.20.1): an RGB text colour, named when it is a legacy colour.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public final class TextColor {
    private final int value;
    private final String name;

    private TextColor(int value, String name) {
        this.value = value;
        this.name = name;
    }

    // fromLegacyFormat
    public static TextColor m_131270_(ChatFormatting format) {
        Integer c = format.m_126664_() ? format.m_126665_() : null;
        return c == null ? null : new TextColor(c, format.m_126666_());
    }

    // fromRgb
    public static TextColor m_131266_(int rgb) {
        for (ChatFormatting f : ChatFormatting.values()) {
            if (f.m_126664_() && f.m_126665_() == (rgb & 0xFFFFFF)) return new TextColor(rgb & 0xFFFFFF, f.m_126666_());
        }
        return new TextColor(rgb & 0xFFFFFF, null);
    }

    // parseColor
    public static TextColor m_131268_(String s) {
        if (s.startsWith("#")) {
            try {
                return m_131266_(Integer.parseInt(s.substring(1), 16));
            } catch (NumberFormatException e) {
                return null;
            }
        }
        ChatFormatting f = ChatFormatting.m_126657_(s);
        return f == null ? null : m_131270_(f);
    }

    // serialize
    public String m_131274_() {
        return name != null ? name : String.format("#%06X", value);
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof TextColor t && value == t.value);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public String toString() {
        return m_131274_();
    }
}
