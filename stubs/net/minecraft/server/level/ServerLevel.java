// Stand-in for Minecraft's ServerLevel: a level with scheduled block ticks and a server.
package net.minecraft.server.level;

import net.minecraft.core.*;
import net.minecraft.server.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.ticks.*;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final LevelTicks<Block> blockTicks = new LevelTicks<>();
    private final RandomSource random = RandomSource.create();

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public MinecraftServer getServer() { return server; }
    public LevelTicks<Block> getBlockTicks() { return blockTicks; }

    /**
     * There is no priority argument here, unlike Minecraft's scheduleTick overloads, which also
     * order due ticks by priority.
     */
    public void scheduleTick(BlockPos pos, Block block, int delay) {
        blockTicks.schedule(new LevelTicks.ScheduledTick<>(block, pos, gameTime + delay));
    }

    /** A due tick runs only if its block is still there. */
    @Override
    protected void tickBlocks() {
        for (LevelTicks.ScheduledTick<Block> tick : blockTicks.takeDue(gameTime)) {
            BlockState state = getBlockState(tick.pos());
            if (state.is(tick.type())) {
                state.tick(this, tick.pos(), random);
            }
        }
    }
}
