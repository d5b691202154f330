/*
 * Block entity that lifts dropped items upward in a column above the block while easing them
 * toward its centre line. `tick` rewrites each item's motion in the column on both sides, and only
 * the server plays the sound and grants the advancement.
 */
package dev.velnofen.block;

import dev.velnofen.ModAdvancements;
import dev.velnofen.ModBlockEntities;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public final class ItemFanBlockEntity extends BlockEntity {
    /**
     * Height in blocks of the updraft column measured from the block's base.
     */
    private static final double LIFT_HEIGHT = 6.0;
    private static final double LIFT_ACCELERATION = 0.06;
    private static final double MAX_LIFT_SPEED = 0.30;
    private static final double HORIZONTAL_DAMPING = 0.88;
    private static final double CENTERING_ACCELERATION = 0.035;
    /**
     * Caps each tick's sideways pull so items far from the centre line are not flung across it.
     */
    private static final double MAX_CENTERING_ACCELERATION = 0.025;

    public ItemFanBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.ITEM_FAN, pos, state);
    }

    /**
     * Has no client-side guard, so the motion change runs on both sides and client motion tracks
     * the server's.
     */
    public static void tick(Level level, BlockPos pos, BlockState state, ItemFanBlockEntity fan) {
        // Inset 0.12 on each horizontal side and starting 0.08 above the base, so only items over
        // the fan's face are lifted.
        AABB updraft = new AABB(pos.getX() + 0.12, pos.getY() + 0.08, pos.getZ() + 0.12,
            pos.getX() + 0.88, pos.getY() + LIFT_HEIGHT, pos.getZ() + 0.88);

        List<ItemEntity> items = level.getEntitiesOfClass(ItemEntity.class, updraft);
        for (ItemEntity item : items) {
            Vec3 motion = item.getDeltaMovement();
            double toCenterX = pos.getX() + 0.5 - item.getX();
            double toCenterZ = pos.getZ() + 0.5 - item.getZ();
            // The pull is proportional to the offset. An item 0.3 off centre gets 0.3 × 0.035 =
            // 0.0105 per tick.
            double pullX = clamp(toCenterX * CENTERING_ACCELERATION, -MAX_CENTERING_ACCELERATION, MAX_CENTERING_ACCELERATION);
            double pullZ = clamp(toCenterZ * CENTERING_ACCELERATION, -MAX_CENTERING_ACCELERATION, MAX_CENTERING_ACCELERATION);
            // Falling speed is discarded before adding lift, so an item dropping at −0.2 rises at
            // 0.06 on its first tick. Repeated ticks climb by 0.06 up to the 0.30 cap.
            double lift = Math.min(MAX_LIFT_SPEED, Math.max(motion.y, 0.0) + LIFT_ACCELERATION);

            item.setDeltaMovement(motion.x * HORIZONTAL_DAMPING + pullX, lift, motion.z * HORIZONTAL_DAMPING + pullZ);
        }

        // Fires once every 40 game ticks while items are present, limiting how often the sound
        // plays and the advancement check runs.
        if (!items.isEmpty() && !level.isClientSide() && level.getGameTime() % 40L == 0L) {
            level.playSound(null, pos, SoundEvents.BUBBLE_COLUMN_UPWARDS_AMBIENT, SoundSource.BLOCKS, 0.4F, 1.2F);
            ModAdvancements.awardNearest(level, pos, "fan_lift");
        }
    }

    private static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }
}
