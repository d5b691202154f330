// Stand-in for Minecraft's MultiLineTextWidget: text that would wrap at a maximum width.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;

public class MultiLineTextWidget extends AbstractWidget {
    public MultiLineTextWidget(Component message, Font font) { super(message); }

    public MultiLineTextWidget setMaxWidth(int maxWidth) { return this; }
}
