// Stand-in for Minecraft's SoundEvent: the stand-in plays no sound.
package net.minecraft.sounds;

public final class SoundEvent {
}
