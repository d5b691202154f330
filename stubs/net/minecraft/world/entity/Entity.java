// Stand-in for Minecraft's Entity: a position, a motion and a box of the entity's width and height.
package net.minecraft.world.entity;

import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class Entity {
    protected final Level level;
    private final double width;
    private final double height;
    private double x;
    private double y;
    private double z;
    private Vec3 deltaMovement = Vec3.ZERO;
    private boolean removed;

    protected Entity(Level level, double width, double height) {
        this.level = level;
        this.width = width;
        this.height = height;
    }

    public Level level() { return level; }
    /**
     * Does nothing here, while Minecraft's entity tick runs the base tick.
     */
    public void tick() { }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }
    public void setDeltaMovement(double x, double y, double z) { setDeltaMovement(new Vec3(x, y, z)); }

    public AABB getBoundingBox() {
        return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    public double distanceToSqr(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }

    /**
     * Only marks the entity; Minecraft's discard also removes it from its level.
     */
    public void discard() { removed = true; }
    public boolean isRemoved() { return removed; }
}
