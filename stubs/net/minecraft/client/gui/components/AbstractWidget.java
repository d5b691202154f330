// Stand-in for Minecraft's AbstractWidget: a positioned widget with a message.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.*;

public abstract class AbstractWidget {
    protected final int width;
    protected final int height;
    protected float alpha = 1.0F;
    private final Component message;
    private int x;
    private int y;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public Component getMessage() { return message; }
    public void setAlpha(float alpha) { this.alpha = alpha; }
}
