// Stand-in for Minecraft's ImageWidget: shows a texture.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.*;
import net.minecraft.resources.*;

public class ImageWidget extends AbstractWidget {
    private ImageWidget(int width, int height) { super(0, 0, width, height, Component.literal("")); }

    public static ImageWidget texture(int width, int height, Identifier texture, int textureWidth, int textureHeight) {
        return new ImageWidget(width, height);
    }
}
