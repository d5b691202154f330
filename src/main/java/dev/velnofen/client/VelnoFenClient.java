/*
 * Client entry point that registers the belt item renderer and the supply crate screen, and gives
 * `GuideBookItem` a callback that opens the guide screen. The callback finds the screen-setting
 * method on `Minecraft` by reflection.
 */
package dev.velnofen.client;

import dev.velnofen.ModBlockEntities;
import dev.velnofen.client.render.BeltItemRenderer;
import dev.velnofen.client.screen.GuideScreen;
import dev.velnofen.client.screen.SupplyCrateScreen;
import dev.velnofen.item.GuideBookItem;
import dev.velnofen.menu.ModMenus;

import java.lang.reflect.Method;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;

public final class VelnoFenClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        BlockEntityRendererRegistry.register(ModBlockEntities.BELT, BeltItemRenderer::new);
        MenuScreens.register(ModMenus.SUPPLY_CRATE, SupplyCrateScreen::new);
        // Stored in a static field so item code shared with the server can open the screen without
        // referring to client classes.
        GuideBookItem.clientOpener = VelnoFenClient::openGuide;
    }

    private static void openGuide() {
        Minecraft minecraft = Minecraft.getInstance();
        Screen screen = new GuideScreen();
        // Looks the screen setter up by name so either method variant works
        for (String name : new String[] {"setScreenAndShow", "setScreen"}) {
            for (Method method : Minecraft.class.getDeclaredMethods()) {
                if (!method.getName().equals(name) || method.getParameterCount() != 1
                    || !method.getParameterTypes()[0].isAssignableFrom(Screen.class)) {
                    continue;
                }
                try {
                    // Opened up in case the matching declared method is not public.
                    method.setAccessible(true);
                    method.invoke(minecraft, screen);
                    // Stops at the first call that succeeds. A failed call falls through to the
                    // next candidate, and if none succeed no screen opens.
                    return;
                } catch (ReflectiveOperationException | RuntimeException ignored) {
                }
            }
        }
    }
}
