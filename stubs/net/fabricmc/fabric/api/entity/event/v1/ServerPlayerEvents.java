// Stand-in for Fabric API's ServerPlayerEvents: JOIN fires when MinecraftServer.join lets a player in.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.*;
import net.minecraft.server.level.*;

public final class ServerPlayerEvents {
    public static final Event<Join> JOIN = new Event<>(listeners -> player -> listeners.forEach(listener -> listener.onJoin(player)));

    @FunctionalInterface
    public interface Join {
        void onJoin(ServerPlayer player);
    }
}
