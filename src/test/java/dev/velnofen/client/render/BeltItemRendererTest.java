/*
 * Checks where the belt renderer draws cargo on a straight belt, a turned belt and a splitter.
 * After items settle for 8 ticks, it builds the registered renderer, extracts a render state half
 * a tick on, and submits it with a callback that records, for each item box, the transformed
 * centre and top-centre points. Each centre must lie on BeltBlock.pathPoint at the expected
 * progress, and both points must sit at height 0.2822, so every drawn box is flat at one height.
 */
package dev.velnofen.client.render;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.velnofen.ModBlockEntities;
import dev.velnofen.ModBlocks;
import dev.velnofen.TestWorld;
import dev.velnofen.block.BeltBlock;
import dev.velnofen.block.BeltBlockEntity;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class BeltItemRendererTest {
    private final TestWorld w = new TestWorld();

    @Test
    void cargoLiesFlatOnThePath() {
        w.place(ModBlocks.CONVEYOR_BELT, pos(0), Direction.EAST);
        w.place(ModBlocks.CONVEYOR_BELT, new BlockPos(-1, 1, 3), Direction.EAST);
        w.place(ModBlocks.CONVEYOR_BELT, pos(3), Direction.NORTH);
        w.place(ModBlocks.BELT_SPLITTER, pos(-3), Direction.EAST);
        // The splitter at z -3 gets two drops, so it must draw two items.
        for (int z : new int[] {0, 3, -3, -3}) {
            w.drop(new ItemStack(Items.DIRT), pos(z), 1);
        }
        w.tick(8);
        var renderer = BlockEntityRendererRegistry.get(ModBlockEntities.BELT)
            .create(new BlockEntityRendererProvider.Context(new ItemModelResolver()));
        check(renderer, pos(0), .6f);
        check(renderer, pos(3), .6f);
        // The two splitter items have travelled different distances, at progress 0.52 and 0.92.
        check(renderer, pos(-3), .52f, .92f);
    }

    private <S extends BlockEntityRenderState> void check(BlockEntityRenderer<BeltBlockEntity, S> renderer, BlockPos pos,
        float... progress) {
        S state = renderer.createRenderState();
        // A partial tick of 0.5 places the drawn items half a tick past their last ticked
        // position.
        renderer.extractRenderState((BeltBlockEntity) w.level.getBlockEntity(pos), state, .5f, Vec3.ZERO, null);
        List<Vector3f> points = new ArrayList<>();
        renderer.submit(state, new PoseStack(), (pose, stack, box, light, overlay) -> {
            float x = (float) (box.minX + box.maxX) / 2;
            float z = (float) (box.minZ + box.maxZ) / 2;
            // Transforms the box centre by the current pose, so the renderer's translations and
            // rotations are included.
            points.add(pose.last().pose().transformPosition(x, (float) (box.minY + box.maxY) / 2, z, new Vector3f()));
            points.add(pose.last().pose().transformPosition(x, (float) box.maxY, z, new Vector3f()));
        }, new CameraRenderState());
        // Exactly two points per expected item means no extra items were submitted.
        assertEquals(progress.length * 2, points.size());
        for (int i = 0; i < progress.length; i++) {
            // The third argument is true only for the second expected item, which only the
            // splitter check has.
            Vec3 point = BeltBlock.pathPoint(w.level.getBlockState(pos), progress[i], i == 1);
            Vector3f centre = points.get(2 * i);
            assertEquals(point.x, centre.x, 1e-4);
            assertEquals(point.z, centre.z, 1e-4);
            assertEquals(.2822, centre.y, 1e-4);
            assertEquals(.2822, points.get(2 * i + 1).y, 1e-4);
        }
    }

    private static BlockPos pos(int z) {
        return new BlockPos(0, 1, z);
    }
}
