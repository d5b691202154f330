// Stand-in for Minecraft's BlockStateProperties that the mod and the stand-in's chest use.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.*;

public final class BlockStateProperties {
    public static final EnumProperty<Direction> HORIZONTAL_FACING =
        EnumProperty.create("facing", Direction.class, Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST);
    public static final BooleanProperty POWERED = BooleanProperty.create("powered");
    public static final BooleanProperty LIT = BooleanProperty.create("lit");
    public static final EnumProperty<ChestType> CHEST_TYPE = EnumProperty.create("type", ChestType.class);
}
