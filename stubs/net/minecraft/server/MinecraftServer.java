// Stand-in for Minecraft's server: one level, the advancements, and players joining by name.
package net.minecraft.server;

import java.util.*;

import net.fabricmc.fabric.api.entity.event.v1.*;
import net.minecraft.server.level.*;

public class MinecraftServer {
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final Map<String, PlayerAdvancements> progressByName = new HashMap<>();
    private final ServerLevel level = new ServerLevel(this);

    public ServerAdvancementManager getAdvancements() { return advancements; }
    public ServerLevel overworld() { return level; }

    /** A new player under this name, who keeps the progress of earlier joins under it. */
    public ServerPlayer join(String name) {
        ServerPlayer player = new ServerPlayer(level, progressByName.computeIfAbsent(name, key -> new PlayerAdvancements()));
        level.players().add(player);
        ServerPlayerEvents.JOIN.invoker().onJoin(player);
        return player;
    }
}
