// Stand-in for Minecraft's InsideBlockEffectApplier: the mod applies no block effects.
package net.minecraft.world.entity;

public interface InsideBlockEffectApplier {
}
