// Stand-in for Minecraft's Packet: the stand-in runs server and client in one JVM and sends none.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
