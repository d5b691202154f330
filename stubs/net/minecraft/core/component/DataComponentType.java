// Stand-in for Minecraft's DataComponentType: a key for a value an item stack carries.
package net.minecraft.core.component;

public final class DataComponentType<T> {
}
