// Stand-in for Minecraft's SoundEvents that the mod plays.
package net.minecraft.sounds;

public final class SoundEvents {
    public static final SoundEvent ITEM_PICKUP = new SoundEvent();
    public static final SoundEvent BUBBLE_COLUMN_UPWARDS_AMBIENT = new SoundEvent();
}
