// Stand-in for Minecraft's ImageWidget: a texture, which the stand-in does not draw.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.*;
import net.minecraft.resources.*;

public class ImageWidget extends AbstractWidget {
    private ImageWidget() { super(Component.literal("")); }

    public static ImageWidget texture(int width, int height, Identifier texture, int textureWidth, int textureHeight) {
        return new ImageWidget();
    }
}
