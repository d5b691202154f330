/*
 * Registers the mod's nine blocks under the conveyor_lite namespace, each with a block item that
 * carries the lore line tooltip builds from the same name.
 */
package dev.velnofen;

import dev.velnofen.block.BeltBlock;
import dev.velnofen.block.BeltSplitterBlock;
import dev.velnofen.block.CargoCounterBlock;
import dev.velnofen.block.ChestConnectorBlock;
import dev.velnofen.block.GoldBeltBlock;
import dev.velnofen.block.IronBeltBlock;
import dev.velnofen.block.ItemCatcherBlock;
import dev.velnofen.block.ItemFanBlock;
import dev.velnofen.block.SupplyCrateBlock;

import java.util.List;
import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Each field calls register when the class initialises, in declaration order, so these nine lines
 * fix the order in which the blocks and their items enter the registries; LoadingTest compares
 * that order exactly.
 */
public final class ModBlocks {
	/**
	 * register sets the block's registry key on the properties before calling the factory, so each
	 * constructor already sees its id.
	 */
	public static final Block CONVEYOR_BELT = register("conveyor_belt", BeltBlock::new);
	public static final Block IRON_CONVEYOR_BELT = register("iron_conveyor_belt", IronBeltBlock::new);
	public static final Block GOLD_CONVEYOR_BELT = register("gold_conveyor_belt", GoldBeltBlock::new);
	public static final Block CHEST_CONNECTOR = register("chest_connector", ChestConnectorBlock::new);
	public static final Block BELT_SPLITTER = register("belt_splitter", BeltSplitterBlock::new);
	public static final Block CARGO_COUNTER = register("cargo_counter", CargoCounterBlock::new);
	public static final Block SUPPLY_CRATE = register("supply_crate", SupplyCrateBlock::new);
	public static final Block ITEM_FAN = register("item_fan", ItemFanBlock::new);
	public static final Block ITEM_CATCHER = register("item_catcher", ItemCatcherBlock::new);

	private ModBlocks() {
	}

	/**
	 * Empty: calling it only loads the class, which runs the field registrations above.
	 */
	public static void initialize() {
	}

	/**
	 * Builds a one-line lore holding a translation key of "tooltip", the mod id and the name
	 * joined by dots; for "item_fan" the key ends in ".item_fan". The text itself comes from the
	 * language file.
	 */
	static ItemLore tooltip(String name) {
		return new ItemLore(List.of(Component.translatable("tooltip." + VelnoFen.MOD_ID + "." + name)));
	}

	/**
	 * The block and its item share one identifier. The block is registered first because the item
	 * is built around the registered instance.
	 */
	private static Block register(String name, Function<BlockBehaviour.Properties, Block> factory) {
		Identifier id = Identifier.fromNamespaceAndPath(VelnoFen.MOD_ID, name);
		ResourceKey<Block> blockKey = ResourceKey.create(Registries.BLOCK, id);
		ResourceKey<Item> itemKey = ResourceKey.create(Registries.ITEM, id);
		// As in ModItems.registerGuide, each key goes into the properties and into the registry call.
		Block block = Registry.register(BuiltInRegistries.BLOCK, blockKey,
			factory.apply(BlockBehaviour.Properties.of().setId(blockKey)));
		// useBlockDescriptionPrefix gives the item the block's description id, so the item and the
		// block show the same translated name.
		Registry.register(BuiltInRegistries.ITEM, itemKey, new BlockItem(block, new Item.Properties()
			.setId(itemKey)
			.useBlockDescriptionPrefix()
			.component(DataComponents.LORE, tooltip(name))));
		// Returns the registered instance, so the static field and the registry hold the same
		// block.
		return block;
	}
}
