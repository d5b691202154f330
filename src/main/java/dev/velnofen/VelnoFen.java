/*
 * Mod entry point: it forces the mod's registries to load, hooks the guide book handout to player
 * joins, and adds the mod's blocks and the guide book to the Redstone Blocks creative tab.
 */
package dev.velnofen;

import dev.velnofen.menu.ModMenus;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.world.item.CreativeModeTabs;

public final class VelnoFen implements ModInitializer {
	public static final String MOD_ID = "conveyor_lite";

	@Override
	public void onInitialize() {
		// Blocks go first because the block entity types and items registered by the later calls
		// read ModBlocks fields.
		ModBlocks.initialize();
		ModBlockEntities.initialize();
		ModMenus.initialize();
		ModItems.initialize();
		GuideBook.register();

		CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.REDSTONE_BLOCKS)
			.register(entries -> {
				entries.accept(ModBlocks.CONVEYOR_BELT);
				entries.accept(ModBlocks.IRON_CONVEYOR_BELT);
				entries.accept(ModBlocks.GOLD_CONVEYOR_BELT);
				entries.accept(ModBlocks.BELT_SPLITTER);
				entries.accept(ModBlocks.CHEST_CONNECTOR);
				entries.accept(ModBlocks.SUPPLY_CRATE);
				entries.accept(ModBlocks.ITEM_FAN);
				entries.accept(ModBlocks.ITEM_CATCHER);
				entries.accept(ModBlocks.CARGO_COUNTER);
				entries.accept(ModItems.GUIDE_BOOK);
			});
	}
}
