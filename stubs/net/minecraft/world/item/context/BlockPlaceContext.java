// Stand-in for Minecraft's BlockPlaceContext: a player placing a stack against a clicked face.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public record BlockPlaceContext(Player player, InteractionHand hand, ItemStack itemInHand, BlockHitResult hitResult) {
    public BlockPos getClickedPos() { return hitResult.getBlockPos().relative(hitResult.getDirection()); }
    public Level getLevel() { return player.level(); }
    public Direction getHorizontalDirection() { return player.getDirection(); }
    public ItemStack getItemInHand() { return itemInHand; }
}
