// Stand-in for Minecraft's AbstractWidget: a widget with a message; the stand-in draws nothing, so place and look are not kept.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.*;

public abstract class AbstractWidget {
    private final Component message;

    protected AbstractWidget(Component message) { this.message = message; }

    public Component getMessage() { return message; }
    public void setPosition(int x, int y) { }
    public void setAlpha(float alpha) { }
}
