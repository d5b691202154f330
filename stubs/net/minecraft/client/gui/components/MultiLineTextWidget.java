// Stand-in for Minecraft's MultiLineTextWidget: text wrapped at a maximum width.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;

public class MultiLineTextWidget extends AbstractWidget {
    private int maxWidth = Integer.MAX_VALUE;

    public MultiLineTextWidget(Component message, Font font) {
        super(0, 0, font.width(message.getString()), 9, message);
    }

    public MultiLineTextWidget setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }
}
