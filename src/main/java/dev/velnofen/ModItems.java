/*
 * Registers the guide book item, limited to stacks of one, with lore text that ModBlocks.tooltip
 * builds from the same name used for its id.
 */
package dev.velnofen;

import dev.velnofen.item.GuideBookItem;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

public final class ModItems {
	public static final Item GUIDE_BOOK = registerGuide("guide_book");

	private ModItems() {
	}

	public static void initialize() {
	}

	private static Item registerGuide(String name) {
		Identifier id = Identifier.fromNamespaceAndPath(VelnoFen.MOD_ID, name);
		ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, id);
		// The same key goes into the properties and into the registry call below, so the item
		// carries the id it is registered under.
		Item item = new GuideBookItem(new Item.Properties()
			.stacksTo(1)
			.setId(key)
			.component(DataComponents.LORE, ModBlocks.tooltip(name)));
		return Registry.register(BuiltInRegistries.ITEM, key, item);
	}
}
