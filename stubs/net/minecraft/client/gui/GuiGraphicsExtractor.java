// Stand-in for Minecraft's GuiGraphicsExtractor: the stand-in has no renderer, so nothing is drawn.
package net.minecraft.client.gui;

public class GuiGraphicsExtractor {
    public void fill(int x1, int y1, int x2, int y2, int color) { }
}
