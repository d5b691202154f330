// Stand-in for Minecraft's Direction.
package net.minecraft.core;

import java.util.*;

import net.minecraft.util.*;

/**
 * Only steps, turns and names exist here; Minecraft's enum also carries axes, data values and
 * normals.
 */
public enum Direction implements StringRepresentable {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final int stepX;
    private final int stepY;
    private final int stepZ;

    Direction(int stepX, int stepY, int stepZ) {
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
    }

    /** Yaw 0 looks south and each quarter turn clockwise adds 90. */
    public static Direction fromYRot(double yRot) {
        return new Direction[] {SOUTH, WEST, NORTH, EAST}[Math.floorMod((int) Math.floor(yRot / 90.0 + 0.5), 4)];
    }

    public int getStepX() { return stepX; }
    public int getStepY() { return stepY; }
    public int getStepZ() { return stepZ; }
    public Direction getOpposite() { return values()[ordinal() ^ 1]; }

    public Direction getClockWise() {
        return switch (this) {
            case NORTH -> EAST;
            case EAST -> SOUTH;
            case SOUTH -> WEST;
            case WEST -> NORTH;
            default -> throw new IllegalStateException("No clockwise turn for " + this);
        };
    }

    public Direction getCounterClockWise() { return getClockWise().getOpposite(); }

    @Override
    public String getSerializedName() { return name().toLowerCase(Locale.ROOT); }
}
