// Stand-in for Minecraft's ItemEntity: falls, lands on collision boxes, then touches the blocks it is inside.
package net.minecraft.world.entity.item;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public class ItemEntity extends Entity {
    private ItemStack item;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(level, 0.25, 0.25);
        setPos(x, y, z);
        this.item = item;
    }

    public ItemStack getItem() { return item; }
    public void setItem(ItemStack item) { this.item = item; }

    @Override
    public void tick() {
        Vec3 motion = getDeltaMovement();
        double motionY = motion.y - 0.04;
        double fromY = getY();
        double toY = fromY + motionY;
        // Horizontal motion meets no collision, so items pass through walls, unlike Minecraft,
        // which stops them.
        setPos(getX() + motion.x, fromY, getZ() + motion.z);
        if (motionY < 0) {
            double floor = floorBetween(toY, fromY);
            if (floor >= toY) {
                toY = floor;
                motionY = 0;
            }
        }
        setPos(getX(), toY, getZ());
        // The 0.98 drag applies on the ground too; Minecraft's grounded items also take block
        // friction, 0.6 for most blocks, giving 0.588.
        setDeltaMovement(motion.x * 0.98, motionY * 0.98, motion.z * 0.98);
        forEachCell(getBoundingBox(), (pos, state) -> {
            if (!state.isAir() && !isRemoved()) {
                state.entityInside(level, pos, this, null, true);
            }
        });
    }

    /** The highest collision box top under this item's footprint between the two heights. */
    private double floorBetween(double lowY, double highY) {
        AABB box = getBoundingBox();
        AABB path = new AABB(box.minX, lowY, box.minZ, box.maxX, highY, box.maxZ);
        double[] floor = {Double.NEGATIVE_INFINITY};
        forEachCell(path, (pos, state) -> {
            for (AABB part : state.getCollisionShape(level, pos).toAabbs()) {
                AABB placed = part.move(pos.getX(), pos.getY(), pos.getZ());
                if (placed.maxY <= highY + 1.0E-7 && placed.maxX > box.minX && placed.minX < box.maxX
                    && placed.maxZ > box.minZ && placed.minZ < box.maxZ) {
                    floor[0] = Math.max(floor[0], placed.maxY);
                }
            }
        });
        return floor[0];
    }

    private void forEachCell(AABB box, java.util.function.BiConsumer<BlockPos, BlockState> action) {
        for (int x = (int) Math.floor(box.minX); x < box.maxX; x++) {
            for (int y = (int) Math.floor(box.minY); y < box.maxY; y++) {
                for (int z = (int) Math.floor(box.minZ); z < box.maxZ; z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    action.accept(pos, level.getBlockState(pos));
                }
            }
        }
    }
}
