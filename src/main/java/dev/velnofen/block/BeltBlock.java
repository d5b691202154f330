/*
 * A conveyor belt block whose state holds its output FACING, a TURN chosen from neighbouring
 * belts, and POWERED. Item entities entering the block are handed to BeltBlockEntity.pickUp; if
 * the belt is powered or refuses them, they wait just outside the entry. Movement runs on
 * scheduled ticks: tick asks the block entity for the next delay, and neighborChanged refreshes
 * the state, pauses the entity and restarts the chain. The static helpers describe the path in
 * block-local coordinates, with separate rules for splitters.
 */
package dev.velnofen.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.redstone.Orientation;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BeltBlock extends BaseEntityBlock {
	/**
	 * Speed used by the public constructor; subclasses can pass another value through the
	 * protected one.
	 */
	public static final float DEFAULT_CARGO_SPEED = 0.08F;
	public static final EnumProperty<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;
	public static final EnumProperty<Turn> TURN = EnumProperty.create("turn", Turn.class);
	public static final BooleanProperty POWERED = BlockStateProperties.POWERED;

	/**
	 * Shapes are in pixels: a 3-pixel base, a 6-pixel roller strip down the middle, and two rails
	 * up to height 5 at x 4–5 and 11–12, all running the full length along z; east and west belts
	 * use the same boxes turned to run along x.
	 */
	private static final VoxelShape BASE = Block.box(0, 0, 0, 16, 3, 16);
	private static final VoxelShape ROLLERS = Block.box(5, 3, 0, 11, 4, 16);
	private static final VoxelShape RAIL_WEST = Block.box(4, 3, 0, 5, 5, 16);
	private static final VoxelShape RAIL_EAST = Block.box(11, 3, 0, 12, 5, 16);
	private static final VoxelShape STRAIGHT_SHAPE = Shapes.or(BASE, ROLLERS, RAIL_WEST, RAIL_EAST);
	private static final VoxelShape STRAIGHT_SHAPE_X = Shapes.or(
		BASE, Block.box(0, 3, 5, 16, 4, 11), Block.box(0, 3, 4, 16, 5, 5), Block.box(0, 3, 11, 16, 5, 12));
	/**
	 * Corner shapes indexed as [0 for LEFT, 1 for RIGHT][facingIndex(FACING)], built once when the
	 * class loads.
	 */
	private static final VoxelShape[][] TURN_SHAPES = createTurnShapes();
	private final float cargoSpeed;

	public BeltBlock(BlockBehaviour.Properties properties) {
		this(properties, DEFAULT_CARGO_SPEED);
	}

	protected BeltBlock(BlockBehaviour.Properties properties, float cargoSpeed) {
		super(properties);
		this.cargoSpeed = cargoSpeed;
		registerDefaultState(stateDefinition.any()
			.setValue(FACING, Direction.NORTH)
			.setValue(TURN, Turn.STRAIGHT)
			.setValue(POWERED, false));
	}

	public float getCargoSpeed() {
		return cargoSpeed;
	}

	/**
	 * Checks all six neighbours for a signal above zero. A CargoCounterBlock neighbour is skipped,
	 * so its output never powers the belt beside it.
	 */
	protected static boolean isReceivingSignal(Level level, BlockPos pos) {
		for (Direction direction : Direction.values()) {
			BlockPos neighbour = pos.relative(direction);
			if (level.getBlockState(neighbour).getBlock() instanceof CargoCounterBlock) {
				continue;
			}
			if (level.getSignal(neighbour, direction) > 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(FACING, TURN, POWERED);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		BlockPos pos = context.getClickedPos();
		Level level = context.getLevel();
		// FACING follows the placing player's horizontal look direction. It is set before
		// automaticTurn runs because that method reads FACING from the state it is given.
		BlockState state = defaultBlockState()
			.setValue(FACING, context.getHorizontalDirection())
			.setValue(POWERED, isReceivingSignal(level, pos));
		return state.setValue(TURN, automaticTurn(level, pos, state));
	}

	@Override
	protected VoxelShape getShape(
		BlockState state,
		BlockGetter level,
		BlockPos pos,
		CollisionContext context
	) {
		return shapeFor(state);
	}

	@Override
	protected VoxelShape getCollisionShape(
		BlockState state,
		BlockGetter level,
		BlockPos pos,
		CollisionContext context
	) {
		return shapeFor(state);
	}

	@Override
	protected VoxelShape getEntityInsideCollisionShape(
		BlockState state,
		BlockGetter level,
		BlockPos pos,
		Entity entity
	) {
		return Shapes.block();
	}

	@Override
	public RenderShape getRenderShape(BlockState state) {
		return RenderShape.MODEL;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new BeltBlockEntity(pos, state);
	}

	@Override
	protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		// A powered belt returns without rescheduling, which ends the tick chain; neighborChanged
		// starts it again once power is gone.
		if (state.getValue(POWERED)) {
			return;
		}

		if (!(level.getBlockEntity(pos) instanceof BeltBlockEntity belt)) {
			return;
		}

		// The block entity returns the delay to its next step. Zero or less means nothing is
		// scheduled, so the chain stops until neighborChanged restarts it.
		int nextTickDelay = belt.tickTransport(level, state);
		if (nextTickDelay > 0) {
			level.scheduleTick(pos, this, nextTickDelay);
		}
	}

	@Override
	protected InteractionResult useWithoutItem(
		BlockState state,
		Level level,
		BlockPos pos,
		Player player,
		BlockHitResult hit
	) {
		return rotate(state, level, pos, player);
	}

	@Override
	protected InteractionResult useItemOn(
		ItemStack heldStack,
		BlockState state,
		Level level,
		BlockPos pos,
		Player player,
		InteractionHand hand,
		BlockHitResult hit
	) {
		// The belt rotates whatever the player is holding, and the SUCCESS result ends the
		// interaction there.
		return rotate(state, level, pos, player);
	}

	private InteractionResult rotate(BlockState state, Level level, BlockPos pos, Player player) {
		if (!level.isClientSide()) {
			Direction facing = state.getValue(FACING);
			// Sneaking turns the output counter-clockwise, otherwise clockwise. TURN is then
			// recomputed because the feeding neighbours sit in different positions relative to the
			// new output.
			Direction nextFacing = player.isShiftKeyDown()
				? facing.getCounterClockWise()
				: facing.getClockWise();
			BlockState rotated = state.setValue(FACING, nextFacing);
			rotated = rotated.setValue(TURN, automaticTurn(level, pos, rotated));
			level.setBlock(pos, rotated, Block.UPDATE_ALL);
		}

		return InteractionResult.SUCCESS;
	}

	@Override
	protected void neighborChanged(
		BlockState state,
		Level level,
		BlockPos pos,
		Block neighborBlock,
		Orientation orientation,
		boolean movedByPiston
	) {
		super.neighborChanged(state, level, pos, neighborBlock, orientation, movedByPiston);
		if (level.isClientSide()) {
			return;
		}

		BlockState updated = state.setValue(POWERED, isReceivingSignal(level, pos));
		updated = updated.setValue(TURN, automaticTurn(level, pos, updated));
		// Returning here when nothing changed matters, because setBlock with UPDATE_ALL notifies
		// neighbours, which can call back into this method. A chest connector goes on to the tick
		// below, since a container placed behind it changes nothing in its state.
		if (updated.equals(state) && !(updated.getBlock() instanceof ChestConnectorBlock)) {
			return;
		}

		level.setBlock(pos, updated, Block.UPDATE_ALL);

		if (state.getValue(POWERED) != updated.getValue(POWERED)
			&& level.getBlockEntity(pos) instanceof BeltBlockEntity belt) {
			belt.setTransportPaused(updated.getValue(POWERED));
		}

		// Restarts the chain that tick ends while the belt is powered or has nothing to do. An
		// unpowered belt with cargo, or any chest connector, gets a tick one game tick later,
		// unless one is already queued, so each belt keeps a single chain.
		if (!updated.getValue(POWERED)
			&& level instanceof ServerLevel serverLevel
			&& level.getBlockEntity(pos) instanceof BeltBlockEntity belt
			&& (belt.hasTransport() || updated.getBlock() instanceof ChestConnectorBlock)
			&& !serverLevel.getBlockTicks().hasScheduledTick(pos, this)) {
			serverLevel.scheduleTick(pos, this, 1);
		}
	}

	@Override
	protected void entityInside(
		BlockState state,
		Level level,
		BlockPos pos,
		Entity entity,
		InsideBlockEffectApplier effectApplier,
		boolean isPrecise
	) {
		if (level.isClientSide() || !(entity instanceof ItemEntity item)) {
			return;
		}

		if (item.isRemoved()) {
			return;
		}

		// Items go to the block entity only on an unpowered belt; otherwise they wait at the
		// entry. The ServerLevel cast relies on this running only on the server side.
		if (state.getValue(POWERED)
			|| !(level.getBlockEntity(pos) instanceof BeltBlockEntity belt)
			|| !belt.pickUp(item, (ServerLevel) level)) {
			holdAtEntry(item, state, pos);
		}
	}

	private static void holdAtEntry(
		ItemEntity item,
		BlockState state,
		BlockPos pos
	) {
		// Puts the item 0.08 blocks upstream of the path start, at least 0.25 above the floor, and
		// stops it. Example: a straight belt facing north starts at local (0.5, 1.0) with incoming
		// step z -1, so z becomes 1.08, just past the south edge.
		Vec3 entry = pathPoint(state, 0.0);
		Direction incoming = entryDirection(state);
		item.setPos(
			pos.getX() + entry.x - incoming.getStepX() * 0.08,
			Math.max(item.getY(), pos.getY() + 0.25),
			pos.getZ() + entry.z - incoming.getStepZ() * 0.08
		);
		item.setDeltaMovement(Vec3.ZERO);
	}

	/** Local belt path coordinate: x/z are block-local and y is always zero. */
	public static Vec3 pathPoint(BlockState state, double progress) {
		return pathPoint(state, progress, false);
	}

	public static Vec3 pathPoint(BlockState state, double progress, boolean branchRight) {
		// t runs from 0 at the entry edge to 1 at the output edge, clamped. Splitters compute
		// their own path, and only they use branchRight to pick a side.
		double t = Math.max(0.0, Math.min(1.0, progress));
		if (state.getBlock() instanceof BeltSplitterBlock) {
			return BeltSplitterBlock.pathPoint(state, t, branchRight);
		}
		Direction output = state.getValue(FACING);

		// A straight path runs through the centre from the edge opposite FACING to the FACING
		// edge; for example, facing east goes from (0, 0.5) to (1, 0.5).
		if (state.getValue(TURN) == Turn.STRAIGHT) {
			return new Vec3(
				0.5 - dx(output) * 0.5 + dx(output) * t,
				0.0,
				0.5 - dz(output) * 0.5 + dz(output) * t
			);
		}

		// A turn follows a quarter circle of radius 0.5 around the corner shared by the entry and
		// exit edges. Example: facing north with LEFT, incoming is EAST, so start is (0, 0.5), end
		// is (0.5, 0) and pivot is (0, 0); t = 0.5 gives about (0.354, 0.354).
		Direction incoming = state.getValue(TURN) == Turn.LEFT
			? output.getClockWise()
			: output.getCounterClockWise();
		double startX = 0.5 - dx(incoming) * 0.5;
		double startZ = 0.5 - dz(incoming) * 0.5;
		double endX = 0.5 + dx(output) * 0.5;
		double endZ = 0.5 + dz(output) * 0.5;
		double pivotX = startX + dx(output) * 0.5;
		double pivotZ = startZ + dz(output) * 0.5;
		double angle = t * Math.PI * 0.5;
		double cos = Math.cos(angle);
		double sin = Math.sin(angle);
		double radialStartX = startX - pivotX;
		double radialStartZ = startZ - pivotZ;
		double radialEndX = endX - pivotX;
		double radialEndZ = endZ - pivotZ;
		return new Vec3(
			pivotX + radialStartX * cos + radialEndX * sin,
			0.0,
			pivotZ + radialStartZ * cos + radialEndZ * sin
		);
	}

	private static double dx(Direction direction) {
		return switch (direction) {
			case EAST -> 1.0;
			case WEST -> -1.0;
			default -> 0.0;
		};
	}

	private static double dz(Direction direction) {
		return switch (direction) {
			case SOUTH -> 1.0;
			case NORTH -> -1.0;
			default -> 0.0;
		};
	}

	private static VoxelShape shapeFor(BlockState state) {
		Turn turn = state.getValue(TURN);
		if (turn == Turn.STRAIGHT) {
			return facingIndex(state.getValue(FACING)) % 2 == 1 ? STRAIGHT_SHAPE_X : STRAIGHT_SHAPE;
		}
		// LEFT uses row 0 and RIGHT row 1; the column counts clockwise quarter turns from north.
		return TURN_SHAPES[turn == Turn.LEFT ? 0 : 1][facingIndex(state.getValue(FACING))];
	}

	private static VoxelShape[][] createTurnShapes() {
		VoxelShape[][] result = new VoxelShape[2][4];
		for (int turn = 0; turn < 2; turn++) {
			for (int quarterTurns = 0; quarterTurns < 4; quarterTurns++) {
				result[turn][quarterTurns] = createTurnShape(turn == 1, quarterTurns);
			}
		}
		return result;
	}

	/**
	 * Builds a corner shape from the base plus pixel-row runs of the two
	 * concentric rail arcs, rotated by the given number of quarter turns.
	 */
	private static VoxelShape createTurnShape(boolean right, int quarterTurns) {
		// Adds one box per run of rail pixels in each pixel row, 2 pixels tall above the base. x
		// reaches 16, where rail is false, so a run that touches the east edge is still closed.
		VoxelShape shape = BASE;
		for (int z = 0; z < 16; z++) {
			int runStart = -1;
			for (int x = 0; x <= 16; x++) {
				boolean rail = x < 16 && isCornerRailPixel(x, z, right);
				if (rail && runStart < 0) {
					runStart = x;
				} else if (!rail && runStart >= 0) {
					shape = Shapes.or(shape, rotateBox(runStart, 3, z, x, 5, z + 1, quarterTurns));
					runStart = -1;
				}
			}
		}
		return shape;
	}

	private static boolean isCornerRailPixel(int x, int z, boolean right) {
		// Rail pixels have centres 4 to 5 or 11 to 12 pixels from the corner, matching the
		// straight rails. LEFT measures from x = 0, z = 0 and RIGHT mirrors to x = 16. Example:
		// pixel (4, 0) has centre (4.5, 0.5) and radius squared 20.5, so it is a rail pixel.
		double fromCornerX = right ? 15.5 - x : x + 0.5;
		double fromCornerZ = z + 0.5;
		double radiusSquared = fromCornerX * fromCornerX + fromCornerZ * fromCornerZ;
		return (radiusSquared >= 16.0 && radiusSquared < 25.0)
			|| (radiusSquared >= 121.0 && radiusSquared < 144.0);
	}

	private static VoxelShape rotateBox(
		int x1, int y1, int z1,
		int x2, int y2, int z2,
		int quarterTurns
	) {
		// Each quarter turn rotates the footprint clockwise about the block centre, mapping (x, z)
		// to (16 - z, x). An axis-aligned box is then rebuilt from the extremes of the rotated
		// corners. Example: x 4–5, z 0–1 after one turn becomes x 15–16, z 4–5.
		int[][] corners = {
			{x1, z1}, {x1, z2}, {x2, z1}, {x2, z2}
		};
		int minX = 16;
		int minZ = 16;
		int maxX = 0;
		int maxZ = 0;
		for (int[] corner : corners) {
			int x = corner[0];
			int z = corner[1];
			int rotatedX;
			int rotatedZ;
			switch (quarterTurns) {
				case 1 -> {
					rotatedX = 16 - z;
					rotatedZ = x;
				}
				case 2 -> {
					rotatedX = 16 - x;
					rotatedZ = 16 - z;
				}
				case 3 -> {
					rotatedX = z;
					rotatedZ = 16 - x;
				}
				default -> {
					rotatedX = x;
					rotatedZ = z;
				}
			}
			minX = Math.min(minX, rotatedX);
			minZ = Math.min(minZ, rotatedZ);
			maxX = Math.max(maxX, rotatedX);
			maxZ = Math.max(maxZ, rotatedZ);
		}
		return Block.box(minX, y1, minZ, maxX, y2, maxZ);
	}

	private static int facingIndex(Direction direction) {
		return switch (direction) {
			// Counts clockwise quarter turns from north, matching rotateBox; the default case
			// never applies because FACING is horizontal.
			case NORTH -> 0;
			case EAST -> 1;
			case SOUTH -> 2;
			case WEST -> 3;
			default -> 0;
		};
	}

	public static Direction entryDirection(BlockState state) {
		// Returns the direction of travel as an item enters. A splitter's FACING is its input
		// direction. A belt uses FACING when straight, FACING turned clockwise for LEFT, and
		// counter-clockwise for RIGHT.
		if (state.getBlock() instanceof BeltSplitterBlock) {
			return state.getValue(FACING);
		}
		Direction output = state.getValue(FACING);
		return switch (state.getValue(TURN)) {
			case STRAIGHT -> output;
			case LEFT -> output.getClockWise();
			case RIGHT -> output.getCounterClockWise();
		};
	}

	/** Whether `state` is a belt that sends items out in the given direction. */
	public static boolean outputsInDirection(BlockState state, Direction direction) {
		if (!(state.getBlock() instanceof BeltBlock)) {
			return false;
		}
		// A splitter outputs to both sides of its input direction; other belts output only along
		// FACING, whatever their TURN.
		if (state.getBlock() instanceof BeltSplitterBlock) {
			Direction input = state.getValue(FACING);
			return direction == input.getClockWise()
				|| direction == input.getCounterClockWise();
		}
		return state.getValue(FACING) == direction;
	}

	private static Turn automaticTurn(Level level, BlockPos pos, BlockState state) {
		// Looks for a feeding belt behind this one first, then on the clockwise side, then on the
		// counter-clockwise side. The first match wins, so a straight feed beats side feeds and
		// LEFT beats RIGHT; with no feeder the belt stays straight.
		Direction output = state.getValue(FACING);
		for (Direction incoming : new Direction[] {
			output,
			output.getClockWise(),
			output.getCounterClockWise()
		}) {
			BlockState previous = level.getBlockState(pos.relative(incoming.getOpposite()));
			if (outputsInDirection(previous, incoming)) {
				if (incoming == output) {
					return Turn.STRAIGHT;
				}
				return incoming == output.getClockWise() ? Turn.LEFT : Turn.RIGHT;
			}
		}
		return Turn.STRAIGHT;
	}

	public enum Turn implements StringRepresentable {
		STRAIGHT("straight"),
		LEFT("left"),
		RIGHT("right");

		private final String name;

		Turn(String name) {
			this.name = name;
		}

		@Override
		public String getSerializedName() {
			return name;
		}
	}
}
