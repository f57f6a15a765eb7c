// Stand-in for Minecraft's Component (1.20.1): text components with style and siblings, and the JSON serializer.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.mojang.brigadier.Message;
import java.util.List;

public interface Component extends Message {
    // getStyle
    Style m_7383_();

    // getSiblings
    List<Component> m_7360_();

    @Override
    String getString();

    // literal
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text);
    }

    // empty
    static MutableComponent m_237119_() {
        return new MutableComponent("");
    }

    class Serializer {
        private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

        private Serializer() {
        }

        // toJson
        public static String m_130703_(Component component) {
            return GSON.toJson(serialize(component));
        }

        // fromJson
        public static MutableComponent m_130701_(String json) {
            if (json == null) return null;
            return deserialize(JsonParser.parseString(json));
        }

        private static JsonObject serialize(Component c) {
            JsonObject o = new JsonObject();
            Style s = c.m_7383_();
            if (s.bold != null) o.addProperty("bold", s.bold);
            if (s.italic != null) o.addProperty("italic", s.italic);
            if (s.underlined != null) o.addProperty("underlined", s.underlined);
            if (s.strikethrough != null) o.addProperty("strikethrough", s.strikethrough);
            if (s.obfuscated != null) o.addProperty("obfuscated", s.obfuscated);
            if (s.color != null) o.addProperty("color", s.color.m_131274_());
            if (!c.m_7360_().isEmpty()) {
                JsonArray extra = new JsonArray();
                for (Component sibling : c.m_7360_()) extra.add(serialize(sibling));
                o.add("extra", extra);
            }
            // Components that are not MutableComponent are written as their flattened string under
            // text, whereas Minecraft writes each kind of content under its own key, such as
            // translate.
            o.addProperty("text", c instanceof MutableComponent m ? m.text : c.getString());
            return o;
        }

        private static MutableComponent deserialize(JsonElement e) {
            if (e.isJsonPrimitive()) return m_237113_(e.getAsString());
            if (e.isJsonArray()) {
                MutableComponent result = null;
                for (JsonElement part : e.getAsJsonArray()) {
                    MutableComponent c = deserialize(part);
                    if (result == null) result = c;
                    else result.m_7220_(c);
                }
                if (result == null) throw new JsonParseException("Unexpected empty array of components");
                return result;
            }
            JsonObject o = e.isJsonObject() ? e.getAsJsonObject() : null;
            // Only literal text objects are read here; Minecraft also reads translate, score,
            // selector, keybind and nbt objects, which this stub rejects with a
            // JsonParseException.
            if (o == null || !o.has("text")) throw new JsonParseException("Don't know how to turn " + e + " into a Component");
            MutableComponent c = m_237113_(o.get("text").getAsString());
            if (o.has("extra")) {
                for (JsonElement part : o.getAsJsonArray("extra")) c.m_7220_(deserialize(part));
            }
            TextColor color = o.has("color") ? TextColor.m_131268_(o.get("color").getAsString()) : null;
            c.m_6270_(new Style(color, flag(o, "bold"), flag(o, "italic"), flag(o, "underlined"),
                    flag(o, "strikethrough"), flag(o, "obfuscated")));
            return c;
        }

        private static Boolean flag(JsonObject o, String key) {
            return o.has(key) ? o.get(key).getAsBoolean() : null;
        }
    }
}
