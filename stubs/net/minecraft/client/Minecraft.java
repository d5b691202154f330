// Stand-in for Minecraft's client: a font, a client level and the open screen.
package net.minecraft.client;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.multiplayer.*;

public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Font font = new Font();
    public final ClientLevel level = new ClientLevel();
    public Screen screen;

    public static Minecraft getInstance() { return INSTANCE; }

    /** Opens the screen at the stand-in's window size of 480 by 270. */
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(480, 270);
        }
    }
}
