/*
 * Tests block storage end to end in a TestWorld: the supply crate's menu, screen and shift-click
 * moves, its refusal of crates, and its contents surviving a save and a break; the item fan
 * lifting drops up to a catcher that fills a neighbouring chest, along with the advancements this
 * earns; and the catcher's own slots, menu and drops. Helpers read a block entity as a Container,
 * click a block's top face, and copy a block's saved data into a second world to check
 * persistence.
 */
package dev.velnofen.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.velnofen.ModBlocks;
import dev.velnofen.TestWorld;
import dev.velnofen.client.screen.SupplyCrateScreen;
import dev.velnofen.menu.SupplyCrateMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;

import org.junit.jupiter.api.Test;

class StorageTest {
    /**
     * Most tests place their block here, and reloaded() reads only this position, so any test that
     * calls it must place its block at AT.
     */
    private static final BlockPos AT = new BlockPos(2, 1, 0);
    /**
     * JUnit makes a new test instance for each test method by default, so each test starts with an
     * empty world.
     */
    private final TestWorld world = new TestWorld();

    /**
     * The cast fails with ClassCastException if the block entity is not a Container.
     */
    private Container box(BlockPos pos) {
        return (Container) world.level.getBlockEntity(pos);
    }

    private void use(BlockPos pos) {
        // Clicks the top face with an empty hand, the same way a player opens the block.
        world.level.getBlockState(pos).useWithoutItem(world.level, world.player, TestWorld.hit(pos, Direction.UP));
    }

    private static void assertHolds(Container box, int slot, Item item, int count) {
        assertTrue(box.getItem(slot).is(item));
        assertEquals(count, box.getItem(slot).getCount());
    }

    /**
     * Places the same block in a fresh world and loads it from this world's saved data, so a match
     * proves the data round-trips through save and load.
     */
    private Container reloaded() {
        TestWorld other = new TestWorld();
        other.place(world.level.getBlockState(AT).getBlock(), AT, Direction.NORTH);
        other.level.getBlockEntity(AT).loadCustomOnly(world.level.getBlockEntity(AT).saveCustomOnly(null));
        return (Container) other.level.getBlockEntity(AT);
    }

    @Test
    void crateOpensAndShiftClicksBothWays() {
        world.place(ModBlocks.SUPPLY_CRATE, AT, Direction.NORTH);
        // Clearing the screen first means the next assertion proves that the click opened the
        // crate screen, not an earlier test.
        Minecraft.getInstance().screen = null;
        use(AT);
        SupplyCrateMenu menu = assertInstanceOf(SupplyCrateMenu.class, world.player.containerMenu);
        assertInstanceOf(SupplyCrateScreen.class, Minecraft.getInstance().screen);
        world.player.getInventory().setItem(0, new ItemStack(Items.DIRT, 64));
        // Menu slot 37 holds player inventory slot 0 here; the next two assertions check that its
        // 64 dirt moved into crate slot 0.
        menu.quickMoveStack(world.player, 37);
        assertHolds(box(AT), 0, Items.DIRT, 64);
        assertTrue(world.player.getInventory().getItem(0).isEmpty());
        menu.quickMoveStack(world.player, 0);
        // Moving the stack back lands in player slot 8, not slot 0, so the move fills the player's
        // slots from the far end.
        assertHolds(world.player.getInventory(), 8, Items.DIRT, 64);
        assertTrue(box(AT).getItem(0).isEmpty());
    }

    @Test
    void crateRefusesCrates() {
        world.place(ModBlocks.SUPPLY_CRATE, AT, Direction.NORTH);
        use(AT);
        SupplyCrateMenu menu = (SupplyCrateMenu) world.player.containerMenu;
        ItemStack crate = new ItemStack(ModBlocks.SUPPLY_CRATE);
        assertFalse(menu.getSlot(0).mayPlace(crate));
        world.player.getInventory().setItem(0, crate);
        // An empty result means nothing moved; assertSame then shows that the same stack object is
        // still in the player's slot.
        assertTrue(menu.quickMoveStack(world.player, 37).isEmpty());
        assertSame(crate, world.player.getInventory().getItem(0));
    }

    @Test
    void crateKeepsContentsThroughSaveAndBreaking() {
        world.place(ModBlocks.SUPPLY_CRATE, AT, Direction.NORTH);
        // Slot 9 is used rather than slot 0 to show that a slot's position is kept, not just its
        // contents.
        box(AT).setItem(9, new ItemStack(Items.ENDER_PEARL, 5));
        assertHolds(reloaded(), 9, Items.ENDER_PEARL, 5);
        world.level.destroyBlock(AT, true, world.player);
        var drops = world.itemsNear(AT, 2);
        // A single drop means the contents do not spill out as separate items; they travel inside
        // the crate item that drops.
        assertEquals(1, drops.size());
        ItemStack dropped = drops.get(0).getItem();
        BlockPos next = new BlockPos(-3, 1, 0);
        ((BlockItem) dropped.getItem()).place(new BlockPlaceContext(world.player, InteractionHand.MAIN_HAND, dropped,
            TestWorld.hit(next.relative(Direction.DOWN), Direction.UP)));
        assertHolds(box(next), 9, Items.ENDER_PEARL, 5);
    }

    @Test
    void fanLiftsDropsToCatcherWhichFillsChest() {
        BlockPos fan = new BlockPos(3, 1, 3);
        BlockPos catcher = new BlockPos(3, 4, 3);
        world.place(ModBlocks.ITEM_FAN, fan, Direction.NORTH);
        world.place(ModBlocks.ITEM_CATCHER, catcher, Direction.NORTH);
        world.level.setBlock(catcher.relative(Direction.EAST), Blocks.CHEST.defaultBlockState(), 3);
        // Ten drops of 4 dirt, five ticks apart, make 40 dirt in total; the extra 40 ticks let the
        // last drop finish rising.
        for (int i = 0; i < 10; i++) {
            world.drop(new ItemStack(Items.DIRT, 4), fan, 1.5);
            world.tick(5);
        }
        world.tick(40);
        // All 40 dirt fit in the chest's slot 0 because dirt stacks to 64.
        assertHolds(box(catcher.relative(Direction.EAST)), 0, Items.DIRT, 40);
        for (String name : new String[] {"fan_lift", "catcher_sort"}) {
            // Both advancements must be complete for the player; the name is the failure message,
            // so a failure shows which one it was.
            assertTrue(world.player.getAdvancements().getOrStartProgress(world.server.getAdvancements()
                .get(Identifier.fromNamespaceAndPath("conveyor_lite", name))).isDone(), name);
        }
    }

    @Test
    void fanDrawsItemsToItsCentreLineSixBlocksUp() {
        BlockPos fan = new BlockPos(3, 1, 3);
        world.place(ModBlocks.ITEM_FAN, fan, Direction.NORTH);
        var item = world.drop(new ItemStack(Items.DIRT), fan, 1.5);
        // Starts the item 0.3 east of the fan's centre line at x 3.5, so the x check below proves
        // it was pulled sideways.
        item.setPos(3.8, 2.5, 3.5);
        world.tick(100);
        assertEquals(3.5, item.getX(), 0.05);
        // A height of 7 is six blocks above the fan's base at y 1.
        assertEquals(7, item.getY(), 0.3);
    }

    @Test
    void catcherFillsBothChestHalvesWithinStackLimit() {
        world.place(ModBlocks.ITEM_CATCHER, AT, Direction.NORTH);
        BlockPos left = AT.relative(Direction.EAST);
        BlockState chest = Blocks.CHEST.defaultBlockState().setValue(ChestBlock.FACING, Direction.NORTH);
        world.level.setBlock(left, chest.setValue(ChestBlock.TYPE, ChestType.LEFT), 3);
        // Finds the right half from the left half's state instead of working out the direction by
        // hand.
        BlockPos right = left.relative(ChestBlock.getConnectedDirection(world.level.getBlockState(left)));
        world.level.setBlock(right, chest.setValue(ChestBlock.TYPE, ChestType.RIGHT), 3);
        // Sticks fill left slots 1 to 26, so the left half's only free room is slot 0, which
        // starts with 10 pearls.
        for (int i = 1; i < 27; i++) {
            box(left).setItem(i, new ItemStack(Items.STICK));
        }
        box(left).setItem(0, new ItemStack(Items.ENDER_PEARL, 10));
        world.drop(new ItemStack(Items.ENDER_PEARL, 40), AT, 0.5);
        world.tick(1);
        // Ender pearls stack to 16: 6 of the 40 top up left slot 0, which leaves 34 for the right
        // half; its slots 1 and 2 end at 16 and 2.
        assertHolds(box(left), 0, Items.ENDER_PEARL, 16);
        assertHolds(box(right), 1, Items.ENDER_PEARL, 16);
        assertHolds(box(right), 2, Items.ENDER_PEARL, 2);
    }

    @Test
    void catcherCapsSlotsOpensSavesAndDrops() {
        world.place(ModBlocks.ITEM_CATCHER, AT, Direction.NORTH);
        world.drop(new ItemStack(Items.ENDER_PEARL, 40), AT, 0.5);
        world.tick(1);
        // 40 pearls split into stacks of 16, 16 and 8; slot 1 is checked here and slot 2 after
        // reloading.
        assertHolds(box(AT), 1, Items.ENDER_PEARL, 16);
        assertHolds(reloaded(), 2, Items.ENDER_PEARL, 8);
        use(AT);
        ChestMenu menu = assertInstanceOf(ChestMenu.class, world.player.containerMenu);
        assertSame(box(AT), menu.getContainer());
        // A chest menu also adds the player's 36 slots, so 45 slots leaves 9 for the catcher.
        assertEquals(45, menu.slots.size());
        world.level.destroyBlock(AT, true, world.player);
        // Sums item entities within 2 blocks, so the pearls may drop in any number of stacks as
        // long as all 40 come back.
        assertEquals(40, world.itemsNear(AT, 2).stream().mapToInt(item -> item.getItem().getCount()).sum());
    }
}
