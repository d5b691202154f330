/*
 * Awards the advancements that record one of the mod's blocks at work near a player. Each
 * advancement has a single criterion named like the advancement itself.
 */
package dev.velnofen;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public final class ModAdvancements {
	private static final double AWARD_RANGE = 16.0;

	private ModAdvancements() {
	}

	public static void awardNearest(Level level, BlockPos pos, String name) {
		if (!(level instanceof ServerLevel server)) {
			return;
		}
		AdvancementHolder advancement = server.getServer().getAdvancements()
			.get(Identifier.fromNamespaceAndPath(VelnoFen.MOD_ID, name));
		if (advancement != null && server.getNearestPlayer(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
			AWARD_RANGE, false) instanceof ServerPlayer player) {
			player.getAdvancements().award(advancement, name);
		}
	}
}
