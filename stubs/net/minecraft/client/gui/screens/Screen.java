// Stand-in for Minecraft's Screen: a title and widgets that init() builds.
package net.minecraft.client.gui.screens;

import java.util.*;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.*;

public abstract class Screen {
    protected final Component title;
    protected int width;
    protected int height;
    protected Font font;
    private final List<AbstractWidget> widgets = new ArrayList<>();

    protected Screen(Component title) { this.title = title; }

    public final void init(int width, int height) {
        this.width = width;
        this.height = height;
        font = Minecraft.getInstance().font;
        // Rebuilds the widgets on every call, while Minecraft's Screen runs init() only the first
        // time and repositions its widgets after that.
        rebuildWidgets();
    }

    protected void init() { }

    protected void rebuildWidgets() {
        widgets.clear();
        init();
    }

    protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
        widgets.add(widget);
        return widget;
    }

    public List<AbstractWidget> children() { return widgets; }

    /** The stand-in has no renderer, so the widgets draw nothing. */
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) { }
}
