// Stand-in for Minecraft's BlockPlaceContext: a player placing a stack against a clicked face.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

/**
 * Always offsets from the hit block; Minecraft's keeps the hit block when it is replaceable.
 */
public record BlockPlaceContext(Player player, InteractionHand hand, ItemStack itemInHand, BlockHitResult hitResult) {
    public BlockPos getClickedPos() { return hitResult.getBlockPos().relative(hitResult.getDirection()); }
    public Level getLevel() { return player.level(); }
    public Direction getHorizontalDirection() { return player.getDirection(); }
    public ItemStack getItemInHand() { return itemInHand; }
}
