// Stand-in for Minecraft's MenuType: builds the client's copy of a menu.
package net.minecraft.world.inventory;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.flag.*;

/**
 * Builds a menu through its supplier; the required feature set is ignored, while Minecraft's
 * MenuType keeps it.
 */
public final class MenuType<T extends AbstractContainerMenu> {
    public static final MenuType<ChestMenu> GENERIC_9x1 = new MenuType<>(
        (id, inventory) -> new ChestMenu(MenuType.GENERIC_9x1, id, inventory, new SimpleContainer(9), 1), FeatureFlags.VANILLA_SET);
    public static final MenuType<ChestMenu> GENERIC_9x3 = new MenuType<>(
        (id, inventory) -> new ChestMenu(MenuType.GENERIC_9x3, id, inventory, new SimpleContainer(27), 3), FeatureFlags.VANILLA_SET);
    private final MenuSupplier<T> constructor;

    public MenuType(MenuSupplier<T> constructor, FeatureFlagSet requiredFeatures) { this.constructor = constructor; }
    public T create(int containerId, Inventory inventory) { return constructor.create(containerId, inventory); }

    @FunctionalInterface
    public interface MenuSupplier<T extends AbstractContainerMenu> {
        T create(int containerId, Inventory inventory);
    }
}
