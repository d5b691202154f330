// Stand-in for Minecraft's Shapes.
package net.minecraft.world.phys.shapes;

import java.util.*;

import net.minecraft.world.phys.*;

public final class Shapes {
    private static final VoxelShape BLOCK = new VoxelShape(List.of(new AABB(0, 0, 0, 1, 1, 1)));
    private static final VoxelShape EMPTY = new VoxelShape(List.of());

    public static VoxelShape block() { return BLOCK; }
    public static VoxelShape empty() { return EMPTY; }

    /**
     * Only appends the box lists, while Minecraft merges the shapes, so overlapping boxes stay
     * separate here.
     */
    public static VoxelShape or(VoxelShape first, VoxelShape... others) {
        List<AABB> boxes = new ArrayList<>(first.toAabbs());
        for (VoxelShape other : others) {
            boxes.addAll(other.toAabbs());
        }
        return new VoxelShape(boxes);
    }
}
