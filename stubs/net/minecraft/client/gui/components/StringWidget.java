// Stand-in for Minecraft's StringWidget: one line of text.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;

public class StringWidget extends AbstractWidget {
    public StringWidget(Component message, Font font) { super(message); }
}
