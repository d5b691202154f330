// Stand-in for Minecraft's ChestType: a single chest or one half of a double chest.
package net.minecraft.world.level.block.state.properties;

import java.util.*;

import net.minecraft.util.*;

public enum ChestType implements StringRepresentable {
    SINGLE, LEFT, RIGHT;

    @Override
    public String getSerializedName() { return name().toLowerCase(Locale.ROOT); }
}
