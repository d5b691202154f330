/*
 * Exercises belts placed at y 1 on the TestWorld floor, with the level ticked by hand. The tests
 * cover placement and rotation, path geometry and turn choice, the speed tiers, spacing and
 * merging, hand-over, filling containers, pausing by redstone, the connector, splitter
 * alternation, the counter's pulse, and saving and breaking.
 */
package dev.velnofen.block;

import static dev.velnofen.ModBlocks.BELT_SPLITTER;
import static dev.velnofen.block.BeltBlock.POWERED;
import static dev.velnofen.block.BeltBlock.TURN;
import static dev.velnofen.block.BeltBlock.pathPoint;
import static net.minecraft.core.Direction.EAST;
import static net.minecraft.core.Direction.NORTH;
import static net.minecraft.core.Direction.SOUTH;
import static net.minecraft.core.Direction.WEST;
import static net.minecraft.world.item.Items.DIRT;
import static net.minecraft.world.item.Items.ENDER_PEARL;
import static net.minecraft.world.item.Items.STICK;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.velnofen.ModBlocks;
import dev.velnofen.TestWorld;
import dev.velnofen.block.BeltBlock.Turn;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class BeltTest {
    private static final Block BELT = ModBlocks.CONVEYOR_BELT;
    private static final BlockPos A = pos(0, 0);
    private static final BlockPos B = pos(1, 0);
    /**
     * JUnit builds a new instance for each test, so each test starts with a fresh world;
     * cargoSurvivesSaveLoadAndBreaking replaces it partway through.
     */
    private TestWorld w = new TestWorld();

    @Test
    void placeAndRotate() {
        redstone(pos(-1, 0), true);
        assertTrue(w.place(BELT, A, NORTH).getValue(POWERED));
        // B, east of A and facing west, feeds A from the side, so A takes a RIGHT turn.
        w.place(BELT, B, WEST);
        assertEquals(List.of(NORTH, Turn.RIGHT, true), state(A));
        // The stick turns A clockwise to EAST. With B now ahead of A rather than beside it, A goes
        // STRAIGHT.
        w.level.getBlockState(A).useItemOn(new ItemStack(STICK), w.level, w.player, InteractionHand.MAIN_HAND,
            TestWorld.hit(A, Direction.UP));
        assertEquals(List.of(EAST, Turn.STRAIGHT, true), state(A));
        w.player.setShiftKeyDown(true);
        w.level.getBlockState(A).useWithoutItem(w.level, w.player, TestWorld.hit(A, Direction.UP));
        redstone(pos(-1, 0), false);
        assertEquals(List.of(NORTH, Turn.RIGHT, false), state(A));
    }

    @Test
    void pathPointsAndTurnChoice() {
        // A turn follows a quarter circle of radius .5 around the corner between its in and out
        // sides. The midpoint of that arc lies .5(1 - √.5) ≈ .146 from the centre toward each
        // side. For STRAIGHT, in is opposite f, so the two offsets cancel and the midpoint is the
        // centre.
        double m = .5 * (1 - Math.sqrt(.5));
        for (Direction f : List.of(NORTH, EAST, SOUTH, WEST)) {
            for (Turn t : Turn.values()) {
                BlockState s = BELT.defaultBlockState().setValue(BeltBlock.FACING, f).setValue(TURN, t);
                Direction in = BeltBlock.entryDirection(s).getOpposite();
                // Progress values -1 and 2 lie beyond the path, and the expected points are the
                // path's two ends: the middle of the in edge and the middle of the f edge.
                near(pathPoint(s, -1), .5, in);
                near(pathPoint(s, .5), m, in, f);
                near(pathPoint(s, 2), .5, f);
                // No rail, the only boxes above 4 pixels, stands on the path.
                Vec3 p = pathPoint(s, .3);
                for (AABB box : s.getCollisionShape(w.level, A).toAabbs()) {
                    assertFalse(box.maxY > .3 && box.minX < p.x && p.x < box.maxX && box.minZ < p.z && p.z < box.maxZ);
                }
            }
            // A splitter is entered from the back, passes the block centre at progress .45, and
            // leaves through whichever side outputDirection gives for each value of right.
            BlockState s = BELT_SPLITTER.defaultBlockState().setValue(BeltBlock.FACING, f);
            for (boolean right : new boolean[] {false, true}) {
                near(pathPoint(s, 0, right), .5, f.getOpposite());
                near(pathPoint(s, .45, right), 0);
                near(pathPoint(s, 1, right), .5, BeltSplitterBlock.outputDirection(s, right));
            }
        }
        w.place(BELT, A, NORTH);
        w.place(BELT, B, WEST);
        assertEquals(Turn.RIGHT, get(A, TURN));
        w.place(BELT_SPLITTER, pos(-1, 0), SOUTH);
        assertEquals(Turn.LEFT, get(A, TURN));
        w.place(BELT, pos(0, 1), NORTH);
        // A belt directly behind A, to the south, feeds it straight, and A goes STRAIGHT even
        // though both side feeders are still there.
        assertEquals(Turn.STRAIGHT, get(A, TURN));
    }

    @Test
    void itemsRideEachTierIntoAChest() {
        w.place(BELT, A, EAST);
        w.place(ModBlocks.IRON_CONVEYOR_BELT, B, EAST);
        w.place(ModBlocks.GOLD_CONVEYOR_BELT, pos(2, 0), EAST);
        Container chest = chest(pos(3, 0));
        drop(DIRT);
        w.tick(4);
        assertEquals(.24f, at(A, 0), 1e-4f);
        w.tick(12);
        assertEquals(.32f, at(B, 0), 1e-4f);
        w.tick(7);
        assertEquals(.48f, at(pos(2, 0), 0), 1e-4f);
        w.tick(3);
        assertEquals(1, count(chest, DIRT));
    }

    @Test
    void cargoKeepsItsGapAndMergesLikeStacks() {
        w.place(BELT, A, EAST);
        for (ItemLike item : List.of(DIRT, STICK, ENDER_PEARL, ModBlocks.ITEM_FAN, DIRT)) {
            drop(item);
        }
        ItemEntity late = drop(ModBlocks.ITEM_CATCHER);
        w.tick(40);
        float[] at = {at(A, 0), at(A, 1), at(A, 2), at(A, 3)};
        assertArrayEquals(new float[] {.04f, .36f, .68f, 1f}, at, 1e-4f);
        assertEquals(2, belt(A).getCargoItem(0).getCount());
        assertFalse(late.isRemoved());
    }

    @Test
    void handOverOnlyIntoAnUnpoweredEntrySide() {
        w.place(BELT, A, EAST);
        w.place(BELT, pos(1, 1), NORTH);
        w.place(BELT, B, NORTH);
        drop(DIRT);
        w.tick(20);
        assertEquals(1f, at(A, 0));
        redstone(pos(2, 0), true);
        w.level.destroyBlock(pos(1, 1), false, w.player);
        w.tick(10);
        assertFalse(belt(B).hasTransport());
        redstone(pos(2, 0), false);
        w.tick(5);
        assertTrue(belt(B).hasTransport());
    }

    @Test
    void containerFillsToStackLimitThenCargoWaits() {
        w.place(BELT, A, EAST);
        Container chest = chest(B);
        for (int i = 1; i < 27; i++) {
            chest.setItem(i, new ItemStack(STICK, 64));
        }
        chest.setItem(0, new ItemStack(ENDER_PEARL, 10));
        w.drop(new ItemStack(ENDER_PEARL, 20), A, 1);
        w.tick(40);
        assertEquals(List.of(16, 14, 1f), List.of(chest.getItem(0).getCount(), belt(A).getCargoItem(0).getCount(),
            at(A, 0)));
        chest.setItem(5, ItemStack.EMPTY);
        w.tick(4);
        assertEquals(14, chest.getItem(5).getCount());
        assertFalse(belt(A).hasTransport());
    }

    @Test
    void redstonePausesABelt() {
        w.place(BELT, A, EAST);
        drop(DIRT);
        w.tick(5);
        redstone(pos(0, 1), true);
        ItemEntity stick = drop(STICK);
        w.tick(10);
        assertEquals(.32f, at(A, 0), 1e-4f);
        assertFalse(stick.isRemoved());
        redstone(pos(0, 1), false);
        w.tick(2);
        assertEquals(.48f, at(A, 0), 1e-4f);
        assertTrue(stick.isRemoved());
    }

    @Test
    void connectorPullsFromAChestPlacedBehindItLater() {
        Container out = chest(B);
        w.place(ModBlocks.CHEST_CONNECTOR, A, EAST);
        w.tick(10);
        chest(pos(-1, 0)).setItem(3, new ItemStack(DIRT, 5));
        w.tick(20);
        assertEquals(5, count(out, DIRT));
    }

    @Test
    void splitterAlternatesSidesEvenForLikeStacks() {
        Container left = chest(pos(0, -1));
        Container right = chest(pos(0, 1));
        w.place(BELT_SPLITTER, A, EAST);
        drop(DIRT);
        drop(DIRT);
        for (int i = 2; i < 5; i++) {
            w.tick(30);
            assertEquals(List.of((i + 1) / 2, i / 2), List.of(count(left, DIRT), count(right, DIRT)));
            drop(DIRT);
        }
    }

    @Test
    void counterPulsesFourTicksAndPausesNoBelt() {
        w.place(ModBlocks.CARGO_COUNTER, A, EAST);
        w.place(BELT, B, EAST);
        chest(pos(2, 0));
        w.place(BELT, pos(0, 1), EAST);
        int lit = 0;
        for (int t = 0; t < 60; t++) {
            if (t % 30 == 0) {
                drop(DIRT);
            }
            w.tick(1);
            lit += w.level.getSignal(A, EAST) / 15;
            assertFalse(get(pos(0, 1), POWERED));
        }
        assertEquals(8, lit);
        redstone(pos(0, 2), true);
        assertTrue(get(pos(0, 1), POWERED));
    }

    @Test
    void cargoSurvivesSaveLoadAndBreaking() {
        w.place(BELT_SPLITTER, A, EAST);
        drop(DIRT);
        drop(STICK);
        w.tick(4);
        List<Float> before = List.of(at(A, 0), at(A, 1));
        CompoundTag saved = belt(A).saveCustomOnly(null);
        CompoundTag update = belt(A).getUpdateTag(null);
        w.level.destroyBlock(A, true, w.player);
        assertEquals(2, w.itemsNear(A, 1).size());
        w = new TestWorld();
        w.tick(4);
        Container left = chest(pos(0, -1));
        Container right = chest(pos(0, 1));
        w.place(BELT_SPLITTER, A, EAST);
        w.place(BELT_SPLITTER, pos(4, 4), EAST);
        // The saved data goes into a splitter between two chests, and the update tag into one at
        // (4,4) with no chests; the second is checked to show the same positions as before.
        belt(A).loadCustomOnly(saved);
        belt(pos(4, 4)).loadCustomOnly(update);
        assertEquals(before, List.of(at(pos(4, 4), 0), at(pos(4, 4), 1)));
        w.tick(10);
        // Routing survives too: the stick reaches the right chest one tick before the dirt reaches
        // the left.
        assertEquals(List.of(0, 1), List.of(count(left, DIRT), count(right, STICK)));
        w.tick(1);
        assertEquals(1, count(left, DIRT));
    }

    private static BlockPos pos(int x, int z) {
        return new BlockPos(x, 1, z);
    }

    /**
     * Expects the block centre moved r along each step. For example, r .5 with NORTH gives x .5
     * and z 0, the middle of the north edge.
     */
    private static void near(Vec3 point, double r, Direction... steps) {
        double x = .5;
        double z = .5;
        for (Direction d : steps) {
            x += r * d.getStepX();
            z += r * d.getStepZ();
        }
        assertEquals(x, point.x, 1e-6);
        assertEquals(z, point.z, 1e-6);
    }

    private static int count(Container container, Item item) {
        int count = 0;
        for (int i = 0; i < container.getContainerSize(); i++) {
            count += container.getItem(i).is(item) ? container.getItem(i).getCount() : 0;
        }
        return count;
    }

    private ItemEntity drop(ItemLike item) {
        return w.drop(new ItemStack(item), A, 1);
    }

    private <T extends Comparable<T>> T get(BlockPos pos, Property<T> property) {
        return w.level.getBlockState(pos).getValue(property);
    }

    private List<Object> state(BlockPos pos) {
        return List.of(get(pos, BeltBlock.FACING), get(pos, TURN), get(pos, POWERED));
    }

    private BeltBlockEntity belt(BlockPos pos) {
        return (BeltBlockEntity) w.level.getBlockEntity(pos);
    }

    /**
     * Partial tick 0 gives the position at the current tick.
     */
    private float at(BlockPos pos, int slot) {
        return belt(pos).getDisplayProgress(slot, 0f);
    }

    /**
     * UPDATE_ALL tells the belts next to the chest that it is there.
     */
    private Container chest(BlockPos pos) {
        w.level.setBlock(pos, Blocks.CHEST.defaultBlockState(), Block.UPDATE_ALL);
        return (Container) w.level.getBlockEntity(pos);
    }

    private void redstone(BlockPos pos, boolean on) {
        if (on) {
            w.level.setBlock(pos, Blocks.REDSTONE_BLOCK.defaultBlockState(), Block.UPDATE_ALL);
        } else {
            w.level.destroyBlock(pos, false, w.player);
        }
    }
}
