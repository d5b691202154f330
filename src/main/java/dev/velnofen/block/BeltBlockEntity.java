/*
 * Moves up to four item stacks along a belt block, each with a progress value from 0 to 1, on
 * server ticks that tickTransport drives. Stacks enter from dropped item entities through pickUp,
 * from a container behind a ChestConnectorBlock, or from a previous belt through tryAddCargo. At
 * progress 1 they are handed to the next belt or inserted into a container. Clients get an anchor,
 * a start tick and a moving flag per slot, and extrapolate with the belt speed, so a sync is
 * needed only when motion starts or stops. Plain progress is saved at most every
 * PROGRESS_SAVE_INTERVAL ticks.
 */
package dev.velnofen.block;

import dev.velnofen.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.Containers;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public final class BeltBlockEntity extends BlockEntity {
    public static final int CARGO_SLOTS = 4;
    /**
     * Least progress distance between two stacks; entry positions step by this, so 0, 0.32, 0.64
     * and 0.96 are the four places.
     */
    private static final float CARGO_GAP = 0.32F;
    /**
     * Ticks that must pass between saves when only progress changed and nothing needs a client
     * sync.
     */
    private static final int PROGRESS_SAVE_INTERVAL = 20;

    private final NonNullList<ItemStack> cargo = NonNullList.withSize(CARGO_SLOTS, ItemStack.EMPTY);
    /**
     * These arrays run parallel to cargo and share its slot index; clearCargoSlot resets all of
     * them together.
     */
    private final float[] progress = new float[CARGO_SLOTS];
    private final float[] renderAnchor = new float[CARGO_SLOTS];
    private final long[] renderStartTick = new long[CARGO_SLOTS];
    private final boolean[] renderMoving = new boolean[CARGO_SLOTS];
    private final boolean[] branchRight = new boolean[CARGO_SLOTS];
    /**
     * Branch that the next stack entering a splitter gets; it flips after each one.
     */
    private boolean nextBranchRight;
    /**
     * Ticks left before a counter block switches back off; 0 when no pulse is running.
     */
    private int counterPulseTicks;
    private long lastProgressSaveTick;

    public BeltBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.BELT, pos, state);
    }

    @Override
    public void setLevel(Level level) {
        super.setLevel(level);
        if (level == null) return;
        long now = level.getGameTime();
        for (int i = 0; i < CARGO_SLOTS; i++) {
            if (!cargo.get(i).isEmpty()) {
                // Re-anchors each loaded stack at the current game time so extrapolation starts
                // from its saved progress instead of jumping by the time elapsed since the saved
                // start tick.
                renderAnchor[i] = progress[i];
                renderStartTick[i] = now;
            }
        }
        // An unpowered belt needs ticks while it carries cargo, while a counter pulse is still
        // running, or when it is a connector that must poll its source container.
        if (!getBlockState().getValue(BeltBlock.POWERED)
                && level instanceof ServerLevel server
                && (hasTransport() || getBlockState().getBlock() instanceof ChestConnectorBlock || counterPulseTicks > 0)) {
            scheduleActiveTick(server);
        }
    }

    public ItemStack getCargoItem(int slot) {
        return cargo.get(slot);
    }

    public boolean getCargoBranchRight(int slot) {
        return branchRight[slot];
    }

    /**
     * Empty slots report 0; stopped, powered or level-less belts report the anchor; otherwise
     * anchor plus elapsed ticks times speed, capped at 1. For example, anchor 0.2, speed 0.16 and
     * 3.5 ticks elapsed give 0.76.
     */
    public float getDisplayProgress(int slot, float partialTick) {
        if (cargo.get(slot).isEmpty()) {
            return 0.0F;
        }
        if (!renderMoving[slot] || level == null || getBlockState().getValue(BeltBlock.POWERED)) {
            return renderAnchor[slot];
        }
        // Extrapolate from the last synced anchor so the client animates smoothly between updates.
        double ticks = Math.max(0.0, level.getGameTime() + partialTick - renderStartTick[slot]);
        return Math.min(1.0F, renderAnchor[slot] + (float) ticks * getCargoSpeed());
    }

    /**
     * Freezes or restarts client motion of every occupied slot at its current progress and syncs
     * only if some slot changed; stacks already at 1 are not restarted.
     */
    public void setTransportPaused(boolean paused) {
        if (level == null) return;
        long now = level.getGameTime();
        boolean changed = false;
        for (int i = 0; i < CARGO_SLOTS; i++) {
            if (cargo.get(i).isEmpty()) continue;
            if (paused && renderMoving[i]) {
                stopClientMotion(i, progress[i], now);
                changed = true;
            } else if (!paused && !renderMoving[i] && progress[i] < 1.0F) {
                startClientMotion(i, progress[i], now);
                changed = true;
            }
        }
        if (changed) {
            setChangedAndSync();
        }
    }

    public boolean hasTransport() {
        for (ItemStack stack : cargo) {
            if (!stack.isEmpty()) return true;
        }
        return false;
    }

    /**
     * Accepts as much of the entity's stack as tryAddCargo takes at progress 0 and shrinks that
     * stack in place, discarding the entity once it is empty; returns false when nothing fit.
     */
    public boolean pickUp(ItemEntity itemEntity, ServerLevel level) {
        ItemStack offered = itemEntity.getItem();
        int moved = tryAddCargo(offered, 0.0F, level.getGameTime());
        if (moved <= 0) return false;
        offered.shrink(moved);
        if (offered.isEmpty()) {
            itemEntity.discard();
        }
        setChangedAndSync();
        scheduleActiveTick(level);
        return true;
    }

    /**
     * Advances the cargo by one tick and returns the delay until the next tick, or 0 when idle.
     */
    public int tickTransport(ServerLevel level, BlockState state) {
        long now = level.getGameTime();
        float relativeSpeed = getCargoSpeed();
        // The pulse runs first so that switching the counter off also sets the sync flag.
        boolean clientDirty = advanceCounterPulse();
        clientDirty |= pullFromInput(level, state, now);
        boolean saveDirty = false;

        for (int i = 0; i < CARGO_SLOTS; i++) {
            ItemStack stack = cargo.get(i);
            if (stack.isEmpty()) continue;

            if (progress[i] < 1.0F) {
                float before = progress[i];
                // The step is capped at the belt end, then capped again so the stack keeps its gap
                // behind any stack ahead.
                float wanted = Math.min(1.0F, before + relativeSpeed);
                float allowed = limitByFollowingCargo(i, wanted, relativeSpeed);
                // The small tolerance keeps float noise from counting as movement.
                if (allowed > before + 0.0001F) {
                    if (!renderMoving[i]) {
                        startClientMotion(i, allowed, now);
                        clientDirty = true;
                    }
                    progress[i] = allowed;
                    // A step cut short by a stack ahead re-anchors client motion at the reached
                    // position so extrapolation restarts from where the stack really is.
                    if (allowed + 0.0001F < wanted) {
                        startClientMotion(i, allowed, now);
                        clientDirty = true;
                    }
                    saveDirty = true;
                } else if (renderMoving[i]) {
                    stopClientMotion(i, before, now);
                    clientDirty = true;
                }
            }

            // The 0.9999 threshold tolerates rounding in the summed speed steps.
            if (progress[i] >= 0.9999F) {
                int moved = transferAtEnd(level, state, i, stack);
                if (moved > 0) {
                    // transferAtEnd reports how many items left; only this line takes them from
                    // the carried stack.
                    stack.shrink(moved);
                    saveDirty = true;
                    if (stack.isEmpty()) {
                        clearCargoSlot(i);
                        clientDirty = true;
                    } else if (renderMoving[i]) {
                        stopClientMotion(i, 1.0F, now);
                        clientDirty = true;
                    }
                }
                // A remainder that could not move waits at the end, frozen, and is retried on
                // later ticks.
                if (!stack.isEmpty() && renderMoving[i]) {
                    stopClientMotion(i, 1.0F, now);
                    clientDirty = true;
                }
            }
        }

        if (clientDirty) {
            setChangedAndSync();
        } else if (saveDirty && now - lastProgressSaveTick >= PROGRESS_SAVE_INTERVAL) {
            setChanged();
            lastProgressSaveTick = now;
        }

        // An empty belt keeps ticking each tick while a pulse runs, every 8 ticks while a
        // connector has a source to poll, and otherwise returns 0 for idle.
        if (!hasTransport()) {
            if (counterPulseTicks > 0) {
                return 1;
            }
            return hasInputContainer(level, state) ? 8 : 0;
        }
        // Loaded belts tick every tick while something moves or pulses, and every 4 ticks while
        // all stacks wait at a blocked end.
        return hasMovingCargo() || counterPulseTicks > 0 ? 1 : 4;
    }

    /**
     * For a connector only, takes items from the container behind its entry side, skipping other
     * belts, and moves at most one extracted stack per tick.
     */
    private boolean pullFromInput(ServerLevel level, BlockState state, long now) {
        if (!(getBlockState().getBlock() instanceof ChestConnectorBlock)) return false;
        BlockPos sourcePos = worldPosition.relative(BeltBlock.entryDirection(state).getOpposite());
        BlockEntity sourceEntity = level.getBlockEntity(sourcePos);
        if (!(sourceEntity instanceof Container source) || sourceEntity instanceof BeltBlockEntity) return false;

        for (int slot = 0; slot < source.getContainerSize(); slot++) {
            ItemStack candidate = source.getItem(slot);
            if (candidate.isEmpty()) continue;
            // Asks first how much would fit so that only items the belt can accept leave the
            // source.
            int capacity = cargoCapacityFor(candidate, 0.0F);
            // Returns at once when this candidate has no room, without trying later source slots.
            if (capacity <= 0) return false;
            ItemStack extracted = source.removeItem(slot, capacity);
            if (extracted.isEmpty()) continue;
            int moved = tryAddCargo(extracted, 0.0F, now);
            if (moved < extracted.getCount()) {
                // Any part that did not fit goes back to the slot it came from.
                ItemStack remainder = extracted.copyWithCount(extracted.getCount() - moved);
                returnExtractedItems(source, slot, remainder);
            }
            if (moved > 0) {
                source.setChanged();
                return true;
            }
        }
        return false;
    }

    /**
     * A remainder goes back into its now empty slot, or is merged when it is the same item and the
     * total stays within both stack limits.
     */
    private static void returnExtractedItems(Container source, int slot, ItemStack remainder) {
        if (remainder.isEmpty()) return;
        ItemStack current = source.getItem(slot);
        if (current.isEmpty()) {
            source.setItem(slot, remainder);
        } else if (ItemStack.isSameItemSameComponents(current, remainder)
                && current.getCount() + remainder.getCount() <= Math.min(current.getMaxStackSize(), source.getMaxStackSize())) {
            current.grow(remainder.getCount());
            source.setChanged();
        }
    }

    /**
     * Computes without changing state what tryAddCargo would accept: on non-splitters the free
     * room of the first matching stack, else one full stack when an empty slot exists and one of
     * the four gap-spaced positions is clear, and 0 otherwise.
     */
    private int cargoCapacityFor(ItemStack offered, float requestedProgress) {
        if (!(getBlockState().getBlock() instanceof BeltSplitterBlock)) {
            for (ItemStack stack : cargo) {
                if (!stack.isEmpty() && ItemStack.isSameItemSameComponents(stack, offered)) {
                    int free = stack.getMaxStackSize() - stack.getCount();
                    if (free > 0) return Math.min(free, offered.getCount());
                }
            }
        }
        boolean hasEmpty = false;
        for (ItemStack stack : cargo) {
            if (stack.isEmpty()) {
                hasEmpty = true;
                break;
            }
        }
        if (!hasEmpty) return 0;
        float start = Math.max(0.0F, Math.min(1.0F, requestedProgress));
        for (int step = 0; step < CARGO_SLOTS; step++) {
            float candidateProgress = Math.min(1.0F, start + step * CARGO_GAP);
            if (!hasCargoNear(candidateProgress, -1)) return Math.min(offered.getCount(), offered.getMaxStackSize());
        }
        return 0;
    }

    /**
     * Same source test as pullFromInput, used to keep an idle connector polling.
     */
    private boolean hasInputContainer(ServerLevel level, BlockState state) {
        if (!(getBlockState().getBlock() instanceof ChestConnectorBlock)) return false;
        BlockEntity source = level.getBlockEntity(worldPosition.relative(BeltBlock.entryDirection(state).getOpposite()));
        return source instanceof Container && !(source instanceof BeltBlockEntity);
    }

    private int transferAtEnd(ServerLevel level, BlockState state, int slot, ItemStack stack) {
        // Splitters send each stack to the side stored for its slot; other belts send along their
        // facing.
        Direction outputDirection = state.getBlock() instanceof BeltSplitterBlock
                ? BeltSplitterBlock.outputDirection(state, branchRight[slot])
                : state.getValue(BeltBlock.FACING);
        BlockPos nextPos = worldPosition.relative(outputDirection);
        BlockState nextState = level.getBlockState(nextPos);

        if (nextState.getBlock() instanceof BeltBlock) {
            // A powered next belt, or one whose entry direction differs from the direction the
            // stack leaves in, takes nothing.
            if (nextState.getValue(BeltBlock.POWERED)) return 0;
            if (BeltBlock.entryDirection(nextState) != outputDirection) return 0;
            if (!(level.getBlockEntity(nextPos) instanceof BeltBlockEntity nextBelt)) return 0;
            // The stack enters the next belt at progress 0, and that belt is synced and given a
            // tick so it starts moving it.
            int moved = nextBelt.tryAddCargo(stack, 0.0F, level.getGameTime());
            if (moved > 0) {
                nextBelt.setChangedAndSync();
                nextBelt.scheduleActiveTick(level);
                recordCounterPass(level);
            }
            return moved;
        }

        if (!(level.getBlockEntity(nextPos) instanceof Container container)) return 0;
        // The container gets a copy, so the carried stack changes only through the count returned
        // to tickTransport.
        int moved = insertIntoContainer(container, stack.copy());
        if (moved > 0) {
            recordCounterPass(level);
        }
        return moved;
    }

    /**
     * Fills container slots in order, skipping slots that refuse the item, up to the lower of the
     * item and container stack limits; empty slots get a new stack and matching ones grow. For
     * example, 10 items into a slot holding 60 of a 64 limit move 4.
     */
    private static int insertIntoContainer(Container container, ItemStack stack) {
        int before = stack.getCount();
        for (int slot = 0; slot < container.getContainerSize() && !stack.isEmpty(); slot++) {
            if (!container.canPlaceItem(slot, stack)) continue;
            ItemStack target = container.getItem(slot);
            int maxSize = Math.min(stack.getMaxStackSize(), container.getMaxStackSize());
            if (target.isEmpty()) {
                int count = Math.min(stack.getCount(), maxSize);
                if (count > 0) {
                    container.setItem(slot, stack.copyWithCount(count));
                    stack.shrink(count);
                }
            } else if (ItemStack.isSameItemSameComponents(target, stack)) {
                int count = Math.min(stack.getCount(), maxSize - target.getCount());
                if (count > 0) {
                    target.grow(count);
                    stack.shrink(count);
                    container.setChanged();
                }
            }
        }
        int moved = before - stack.getCount();
        if (moved > 0) {
            container.setChanged();
        }
        return moved;
    }

    /**
     * Merges into the first matching stack with room and returns that count only, even if more was
     * offered; otherwise places up to one full stack in the first empty slot at the first clear
     * position.
     */
    private int tryAddCargo(ItemStack offered, float requestedProgress, long now) {
        if (offered.isEmpty()) return 0;
        boolean splitter = getBlockState().getBlock() instanceof BeltSplitterBlock;

        // Splitters keep every stack separate so each one can take its own branch.
        if (!splitter) {
            for (int i = 0; i < CARGO_SLOTS; i++) {
                ItemStack stack = cargo.get(i);
                if (!stack.isEmpty() && ItemStack.isSameItemSameComponents(stack, offered)) {
                    // Free room of a matching stack, so a full one is skipped and the next match
                    // is tried.
                    int moved = Math.min(stack.getMaxStackSize() - stack.getCount(), offered.getCount());
                    if (moved > 0) {
                        stack.grow(moved);
                        return moved;
                    }
                }
            }
        }

        int slot = -1;
        for (int i = 0; i < CARGO_SLOTS; i++) {
            if (cargo.get(i).isEmpty()) {
                slot = i;
                break;
            }
        }
        if (slot < 0) return 0;

        // Positions step by the gap from the requested start. For example, with one stack at 0.1,
        // 0 and 0.32 are both within 0.319 of it, so the new stack starts at 0.64.
        float start = Math.max(0.0F, Math.min(1.0F, requestedProgress));
        for (int step = 0; step < CARGO_SLOTS; step++) {
            float candidateProgress = Math.min(1.0F, start + step * CARGO_GAP);
            if (hasCargoNear(candidateProgress, -1)) continue;
            int moved = Math.min(offered.getCount(), offered.getMaxStackSize());
            cargo.set(slot, offered.copyWithCount(moved));
            if (splitter) {
                // Alternating branches spread consecutive stacks over both splitter outputs.
                branchRight[slot] = nextBranchRight;
                nextBranchRight = !nextBranchRight;
            }
            progress[slot] = candidateProgress;
            startClientMotion(slot, candidateProgress, now);
            return moved;
        }
        return 0;
    }

    /**
     * Caps a wanted position to one gap behind any stack ahead that this step could reach, and
     * never moves a stack backwards. For example, current 0.5, speed 0.16 and a stack at 0.85: the
     * distance 0.35 is below 0.48, so 0.66 is cut to 0.53.
     */
    private float limitByFollowingCargo(int slot, float wanted, float relativeSpeed) {
        float current = progress[slot];
        float allowed = wanted;
        for (int other = 0; other < CARGO_SLOTS; other++) {
            if (other == slot || cargo.get(other).isEmpty()) continue;
            float otherProgress = progress[other];
            if (otherProgress > current && otherProgress - current < CARGO_GAP + relativeSpeed) {
                allowed = Math.min(allowed, otherProgress - CARGO_GAP);
            }
        }
        return Math.max(current, allowed);
    }

    private boolean hasCargoNear(float value, int ignoredSlot) {
        for (int i = 0; i < CARGO_SLOTS; i++) {
            if (i == ignoredSlot || cargo.get(i).isEmpty()) continue;
            // 0.319 sits just under the gap, so stacks exactly one gap apart count as clear;
            // ignoredSlot -1 checks every slot.
            if (Math.abs(progress[i] - value) < 0.319F) return true;
        }
        return false;
    }

    private void clearCargoSlot(int slot) {
        cargo.set(slot, ItemStack.EMPTY);
        branchRight[slot] = false;
        progress[slot] = 0.0F;
        renderAnchor[slot] = 0.0F;
        renderStartTick[slot] = 0L;
        renderMoving[slot] = false;
    }

    /**
     * Clients extrapolate from this anchor and tick only while the moving flag is set.
     */
    private void startClientMotion(int slot, float anchor, long now) {
        renderAnchor[slot] = anchor;
        renderStartTick[slot] = now;
        renderMoving[slot] = true;
    }

    private void stopClientMotion(int slot, float anchor, long now) {
        renderAnchor[slot] = anchor;
        renderStartTick[slot] = now;
        renderMoving[slot] = false;
    }

    private boolean hasMovingCargo() {
        for (int i = 0; i < CARGO_SLOTS; i++) {
            if (!cargo.get(i).isEmpty() && renderMoving[i]) return true;
        }
        return false;
    }

    /**
     * Counts a pulse down on counter blocks and clears it on any other block; reaching zero
     * switches the counter off and returns true so the change is synced.
     */
    private boolean advanceCounterPulse() {
        if (counterPulseTicks <= 0 || !(getBlockState().getBlock() instanceof CargoCounterBlock counter)) {
            counterPulseTicks = 0;
            return false;
        }
        counterPulseTicks--;
        if (counterPulseTicks == 0) {
            counter.setActive(level, worldPosition, false);
            return true;
        }
        return false;
    }

    private void recordCounterPass(ServerLevel level) {
        // Each successful pass restarts a four-tick active pulse.
        if (!(getBlockState().getBlock() instanceof CargoCounterBlock counter)) return;
        counterPulseTicks = 4;
        counter.setActive(level, worldPosition, true);
        setChanged();
    }

    /**
     * Progress added per tick; blocks that are not belts use the belt default.
     */
    private float getCargoSpeed() {
        return getBlockState().getBlock() instanceof BeltBlock belt
                ? belt.getCargoSpeed()
                : BeltBlock.DEFAULT_CARGO_SPEED;
    }

    private void scheduleActiveTick(ServerLevel level) {
        // No tick is queued for a powered belt, a non-belt block, or one that already has a tick
        // pending, so ticks do not pile up.
        if (getBlockState().getValue(BeltBlock.POWERED)
                || !(getBlockState().getBlock() instanceof BeltBlock belt)
                || level.getBlockTicks().hasScheduledTick(worldPosition, belt)) {
            return;
        }
        level.scheduleTick(worldPosition, belt, 1);
    }

    /**
     * Marks the entity for saving and, on the server, sends a block update so clients get the
     * update packet built below.
     */
    private void setChangedAndSync() {
        setChanged();
        if (level != null && !level.isClientSide()) {
            BlockState state = getBlockState();
            level.sendBlockUpdated(worldPosition, state, state, Block.UPDATE_CLIENTS);
        }
    }

    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // Clients receive the full saved cargo state, including anchors, start ticks and branches,
        // for rendering.
        return saveCustomOnly(registries);
    }

    @Override
    public void preRemoveSideEffects(BlockPos pos, BlockState state) {
        super.preRemoveSideEffects(pos, state);
        if (level != null && !level.isClientSide() && hasTransport()) {
            // Carried stacks are dropped into the world when the block is removed on the server.
            Containers.dropContents(level, pos, cargo);
        }
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        ValueInput cargoTag = input.childOrEmpty("Cargo");
        loadItemsReplacingContents(cargoTag, cargo);
        // Without a level, missing start ticks default to 0.
        long now = level == null ? 0L : level.getGameTime();
        for (int i = 0; i < CARGO_SLOTS; i++) {
            // Progress and anchors are clamped to 0 to 1; a missing anchor falls back to the
            // progress, and a missing moving flag to whether progress is still below 1.
            progress[i] = Math.max(0.0F, Math.min(1.0F, cargoTag.getFloatOr("Progress" + i, 0.0F)));
            renderAnchor[i] = Math.max(0.0F, Math.min(1.0F, cargoTag.getFloatOr("Anchor" + i, progress[i])));
            renderStartTick[i] = cargoTag.getLongOr("StartTick" + i, now);
            // Empty slots never count as moving, whatever was saved.
            renderMoving[i] = !cargo.get(i).isEmpty() && cargoTag.getBooleanOr("Moving" + i, progress[i] < 1.0F);
            branchRight[i] = cargoTag.getBooleanOr("BranchRight" + i, false);
        }
        nextBranchRight = cargoTag.getBooleanOr("NextBranchRight", false);
        counterPulseTicks = Math.max(0, cargoTag.getIntOr("CounterPulseTicks", 0));
        if (level instanceof ServerLevel server && hasTransport() && !getBlockState().getValue(BeltBlock.POWERED)) {
            scheduleActiveTick(server);
        }
    }

    /**
     * Clears every slot first so slots absent from the loaded data end empty instead of keeping
     * stacks from before.
     */
    private static void loadItemsReplacingContents(ValueInput input, NonNullList<ItemStack> target) {
        for (int i = 0; i < target.size(); i++) {
            target.set(i, ItemStack.EMPTY);
        }
        ContainerHelper.loadAllItems(input, target);
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        ValueOutput cargoOutput = output.child("Cargo");
        ContainerHelper.saveAllItems(cargoOutput, cargo);
        for (int i = 0; i < CARGO_SLOTS; i++) {
            // Keys carry the slot index and match those read in loadAdditional.
            cargoOutput.putFloat("Progress" + i, progress[i]);
            cargoOutput.putFloat("Anchor" + i, renderAnchor[i]);
            cargoOutput.putLong("StartTick" + i, renderStartTick[i]);
            cargoOutput.putBoolean("Moving" + i, renderMoving[i]);
            cargoOutput.putBoolean("BranchRight" + i, branchRight[i]);
        }
        cargoOutput.putBoolean("NextBranchRight", nextBranchRight);
        cargoOutput.putInt("CounterPulseTicks", counterPulseTicks);
        super.saveAdditional(output);
    }
}
