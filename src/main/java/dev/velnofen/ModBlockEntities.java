/*
 * Registers the mod's block entity types under the conveyor_lite namespace as static fields, so
 * each registration runs once, when initialize() first loads the class. One type, BELT, is shared
 * by the three belt tiers, the chest connector, the splitter and the cargo counter. The supply
 * crate, item fan and item catcher each get their own type.
 */
package dev.velnofen;

import dev.velnofen.block.BeltBlockEntity;
import dev.velnofen.block.ItemCatcherBlockEntity;
import dev.velnofen.block.ItemFanBlockEntity;
import dev.velnofen.block.SupplyCrateBlockEntity;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class ModBlockEntities {
	/**
	 * Every block listed here must create a BeltBlockEntity, and any block that does must be
	 * listed, because the type only accepts the blocks given to the builder.
	 */
	public static final BlockEntityType<BeltBlockEntity> BELT = Registry.register(
		BuiltInRegistries.BLOCK_ENTITY_TYPE,
		Identifier.fromNamespaceAndPath("conveyor_lite", "belt"),
		FabricBlockEntityTypeBuilder.create(
			BeltBlockEntity::new,
			ModBlocks.CONVEYOR_BELT,
			ModBlocks.IRON_CONVEYOR_BELT,
			ModBlocks.GOLD_CONVEYOR_BELT,
			ModBlocks.CHEST_CONNECTOR,
			ModBlocks.BELT_SPLITTER,
			ModBlocks.CARGO_COUNTER
		).build()
	);

	public static final BlockEntityType<SupplyCrateBlockEntity> SUPPLY_CRATE = Registry.register(
		BuiltInRegistries.BLOCK_ENTITY_TYPE,
		Identifier.fromNamespaceAndPath("conveyor_lite", "supply_crate"),
		FabricBlockEntityTypeBuilder.create(
			SupplyCrateBlockEntity::new,
			ModBlocks.SUPPLY_CRATE
		).build()
	);

	public static final BlockEntityType<ItemFanBlockEntity> ITEM_FAN = Registry.register(
		BuiltInRegistries.BLOCK_ENTITY_TYPE,
		Identifier.fromNamespaceAndPath("conveyor_lite", "item_fan"),
		FabricBlockEntityTypeBuilder.create(ItemFanBlockEntity::new, ModBlocks.ITEM_FAN).build()
	);

	public static final BlockEntityType<ItemCatcherBlockEntity> ITEM_CATCHER = Registry.register(
		BuiltInRegistries.BLOCK_ENTITY_TYPE,
		Identifier.fromNamespaceAndPath("conveyor_lite", "item_catcher"),
		FabricBlockEntityTypeBuilder.create(ItemCatcherBlockEntity::new, ModBlocks.ITEM_CATCHER).build()
	);

	private ModBlockEntities() {
	}

	/**
	 * Empty: calling it only loads the class, which runs the field registrations above.
	 */
	public static void initialize() {
	}
}
