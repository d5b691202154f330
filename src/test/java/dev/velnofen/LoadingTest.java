/*
 * Checks, in one test, everything loading the mod registers: the block and item ids in order, each
 * block's BlockItem, the four block entity types, the menu, the contents of the redstone creative
 * tab, and the client's belt renderer, guide opener and crate screen.
 */
package dev.velnofen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import dev.velnofen.client.screen.SupplyCrateScreen;
import dev.velnofen.item.GuideBookItem;
import dev.velnofen.menu.ModMenus;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

import org.junit.jupiter.api.Test;

class LoadingTest {
    /**
     * Listed in registration order. The list equality below checks the order as well as
     * membership.
     */
    private static final List<String> BLOCKS = List.of("conveyor_belt", "iron_conveyor_belt", "gold_conveyor_belt",
        "chest_connector", "belt_splitter", "cargo_counter", "supply_crate", "item_fan", "item_catcher");

    @Test
    void loadingRegistersTheModAndItsClientParts() {
        TestWorld world = new TestWorld();

        assertEquals(BLOCKS, modIds(BuiltInRegistries.BLOCK));
        List<String> items = new ArrayList<>(BLOCKS);
        // The guide book is expected after all nine block items.
        items.add("guide_book");
        assertEquals(items, modIds(BuiltInRegistries.ITEM));
        for (String name : BLOCKS) {
            Block block = BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath(VelnoFen.MOD_ID, name));
            // Checks the round trip: each block's item is a BlockItem that points back at the same
            // block.
            assertSame(block, assertInstanceOf(BlockItem.class, block.asItem()).getBlock());
        }
        assertEquals(List.of("belt", "supply_crate", "item_fan", "item_catcher"), modIds(BuiltInRegistries.BLOCK_ENTITY_TYPE));
        assertEquals(List.of("supply_crate"), modIds(BuiltInRegistries.MENU));

        List<ItemLike> tab = new ArrayList<>();
        // Calling the event's invoker with tab::add records what the mod's listener puts into the
        // redstone tab, in its order. That order differs from registration order.
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.REDSTONE_BLOCKS).invoker().modifyOutput(tab::add);
        assertEquals(List.of(ModBlocks.CONVEYOR_BELT, ModBlocks.IRON_CONVEYOR_BELT, ModBlocks.GOLD_CONVEYOR_BELT,
            ModBlocks.BELT_SPLITTER, ModBlocks.CHEST_CONNECTOR, ModBlocks.SUPPLY_CRATE, ModBlocks.ITEM_FAN,
            ModBlocks.ITEM_CATCHER, ModBlocks.CARGO_COUNTER, ModItems.GUIDE_BOOK), tab);

        // The client part: the belt renderer, the crate's screen and the guide opener.
        assertNotNull(BlockEntityRendererRegistry.get(ModBlockEntities.BELT));
        assertNotNull(GuideBookItem.clientOpener);
        // create opens the screen registered for the menu type, so the class of the current screen
        // shows which factory the client registered.
        MenuScreens.create(ModMenus.SUPPLY_CRATE, 1, world.player.getInventory(), Component.literal("Crate"));
        assertInstanceOf(SupplyCrateScreen.class, Minecraft.getInstance().screen);
    }

    private static List<String> modIds(Registry<?> registry) {
        // Keeps this mod's ids in registry order and reduces each to its path.
        return registry.keySet().stream().filter(id -> id.namespace().equals(VelnoFen.MOD_ID)).map(Identifier::path).toList();
    }
}
