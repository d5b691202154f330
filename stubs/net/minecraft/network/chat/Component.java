// Stand-in for Minecraft's Component: literal text, or a key looked up in the lang files on the classpath.
package net.minecraft.network.chat;

import com.google.gson.*;
import com.google.gson.reflect.*;

import java.io.*;
import java.nio.charset.*;
import java.util.*;

public final class Component {
    private static final Map<String, Map<String, String>> LANGUAGES = new HashMap<>();
    private final String text;
    private final boolean translatable;

    private Component(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static Component literal(String text) { return new Component(text, false); }
    public static Component translatable(String key) { return new Component(key, true); }

    /** A key such as block.conveyor_lite.x is read from assets/conveyor_lite/lang/en_us.json; a missing one shows itself. */
    public String getString() {
        if (!translatable) {
            return text;
        }
        String[] parts = text.split("\\.");
        String namespace = parts.length > 1 ? parts[1] : "minecraft";
        return LANGUAGES.computeIfAbsent(namespace, Component::loadLanguage).getOrDefault(text, text);
    }

    private static Map<String, String> loadLanguage(String namespace) {
        InputStream in = Component.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
        if (in == null) {
            return Map.of();
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, new TypeToken<Map<String, String>>() { }.getType());
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
