// Stand-in for Minecraft's ServerPlayer: a player in a server level with advancement progress.
package net.minecraft.server.level;

import net.minecraft.server.*;
import net.minecraft.world.entity.player.*;

public class ServerPlayer extends Player {
    private final PlayerAdvancements advancements;

    public ServerPlayer(ServerLevel level, PlayerAdvancements advancements) {
        super(level);
        this.advancements = advancements;
    }

    @Override
    public ServerLevel level() { return (ServerLevel) level; }
    public PlayerAdvancements getAdvancements() { return advancements; }
}
