/*
 * Registers the supply crate's menu type. The item catcher uses the vanilla one-row chest menu, so
 * it needs none of its own.
 */
package dev.velnofen.menu;

import dev.velnofen.VelnoFen;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;

public final class ModMenus {
	public static final MenuType<SupplyCrateMenu> SUPPLY_CRATE = Registry.register(
		BuiltInRegistries.MENU,
		Identifier.fromNamespaceAndPath(VelnoFen.MOD_ID, "supply_crate"),
		new MenuType<>(SupplyCrateMenu::new, FeatureFlags.VANILLA_SET)
	);

	private ModMenus() {
	}

	/**
	 * Empty: calling it only loads the class, which runs the registration above.
	 */
	public static void initialize() {
	}
}
