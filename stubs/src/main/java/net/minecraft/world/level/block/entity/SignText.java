// Stand-in for Minecraft's SignText (1.20.1): four immutable lines of one sign side; setMessage returns a new text.
package net.minecraft.world.level.block.entity;

import java.util.Arrays;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;

public class SignText {
    private final Component[] messages;
    private final Component[] filteredMessages;
    /**
     * The game's SignText also holds a dye colour, saved as color; this stub has none, so colour
     * is neither kept nor written.
     */
    private final boolean hasGlowingText;

    public SignText() {
        this(emptyMessages(), emptyMessages(), false);
    }

    public SignText(Component[] messages, Component[] filteredMessages, boolean hasGlowingText) {
        this.messages = messages;
        this.filteredMessages = filteredMessages;
        this.hasGlowingText = hasGlowingText;
    }

    private static Component[] emptyMessages() {
        Component[] lines = new Component[4];
        Arrays.fill(lines, Component.m_237119_());
        return lines;
    }

    public Component getMessage(int line, boolean filtered) {
        return (filtered ? filteredMessages : messages)[line];
    }

    // setMessage
    public SignText m_276913_(int line, Component text) {
        return setMessage(line, text, text);
    }

    public SignText setMessage(int line, Component text, Component filtered) {
        Component[] newMessages = messages.clone();
        Component[] newFiltered = filteredMessages.clone();
        newMessages[line] = text;
        newFiltered[line] = filtered;
        return new SignText(newMessages, newFiltered, hasGlowingText);
    }

    // the NBT form the game writes ("messages" as JSON text, "filtered_messages" only when they differ)
    CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("messages", toList(messages));
        if (!Arrays.equals(messages, filteredMessages)) tag.m_128365_("filtered_messages", toList(filteredMessages));
        tag.m_128379_("has_glowing_text", hasGlowingText);
        return tag;
    }

    static SignText load(CompoundTag tag) {
        Component[] lines = fromList(tag.m_128437_("messages", 8));
        Component[] filtered = tag.m_128441_("filtered_messages") ? fromList(tag.m_128437_("filtered_messages", 8)) : lines.clone();
        return new SignText(lines, filtered, tag.m_128471_("has_glowing_text"));
    }

    private static ListTag toList(Component[] lines) {
        ListTag list = new ListTag();
        for (Component line : lines) list.add(StringTag.m_129297_(Component.Serializer.m_130703_(line)));
        return list;
    }

    private static Component[] fromList(ListTag list) {
        Component[] lines = emptyMessages();
        for (int i = 0; i < Math.min(4, list.size()); i++) {
            String json = list.m_128778_(i);
            try {
                Component parsed = Component.Serializer.m_130701_(json);
                lines[i] = parsed == null ? Component.m_237119_() : parsed;
            } catch (RuntimeException e) {
                lines[i] = Component.m_237113_(json);
            }
        }
        return lines;
    }
}
