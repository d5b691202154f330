// Stand-in for Minecraft's ClientLevel: the client's side of a level.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.*;

public class ClientLevel extends Level {
    public ClientLevel() { super(true); }
}
