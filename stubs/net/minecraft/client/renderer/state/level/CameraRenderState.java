// Stand-in for Minecraft's CameraRenderState: the mod's renderer does not read the camera.
package net.minecraft.client.renderer.state.level;

public class CameraRenderState {
}
