/*
 * Gives each player one guide book the first time they join. An advancement's progress is the
 * stored record that the book was already given, so players who rejoin are skipped.
 */
package dev.velnofen;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Prediction;
import net.minecraft.world.item.ItemStack;

public final class GuideBook {
	private static final Identifier RECEIVED_ADVANCEMENT =
		Identifier.fromNamespaceAndPath("conveyor_lite", "guide_received");

	private GuideBook() {
	}

	public static void register() {
		ServerPlayerEvents.JOIN.register(GuideBook::giveToNewPlayer);
	}

	private static void giveToNewPlayer(ServerPlayer player) {
		AdvancementHolder advancement = player.level().getServer().getAdvancements().get(RECEIVED_ADVANCEMENT);
		// If the advancement is not loaded, there is no way to record the handout, so nobody gets
		// a book.
		if (advancement == null || player.getAdvancements().getOrStartProgress(advancement).isDone()) {
			return;
		}

		ItemStack book = createBook();
		// If the inventory is full, the book is dropped at the player instead of being skipped.
		if (!player.getInventory().add(book)) {
			player.drop(book, false, Prediction.SERVER_ONLY);
		}

		// Awarding this criterion is what makes the progress check above return early on later
		// joins.
		player.getAdvancements().award(advancement, "received_book");
	}

	private static ItemStack createBook() {
		return new ItemStack(ModItems.GUIDE_BOOK);
	}
}
