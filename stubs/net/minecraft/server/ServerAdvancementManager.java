// Stand-in for Minecraft's ServerAdvancementManager: reads data/<namespace>/advancement/<path>.json when first asked.
package net.minecraft.server;

import com.google.gson.*;

import java.io.*;
import java.nio.charset.*;
import java.util.*;

import net.minecraft.advancements.*;
import net.minecraft.resources.*;

public final class ServerAdvancementManager {
    private final Map<Identifier, Optional<AdvancementHolder>> loaded = new HashMap<>();

    public AdvancementHolder get(Identifier id) {
        return loaded.computeIfAbsent(id, ServerAdvancementManager::load).orElse(null);
    }

    private static Optional<AdvancementHolder> load(Identifier id) {
        InputStream in = ServerAdvancementManager.class.getResourceAsStream(
            "/data/" + id.namespace() + "/advancement/" + id.path() + ".json");
        if (in == null) {
            return Optional.empty();
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            // Only the names of the criteria are read, while Minecraft reads the whole
            // advancement, including its parent, rewards and requirements.
            JsonObject criteria = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("criteria");
            return Optional.of(new AdvancementHolder(id, Set.copyOf(criteria.keySet())));
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
