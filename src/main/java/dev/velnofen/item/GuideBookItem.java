package dev.velnofen.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/**
 * The guide book. Opening the guide screen is client code, so the client entry point hands it in
 * through clientOpener; on a dedicated server it stays null.
 */
public final class GuideBookItem extends Item {
    public static Runnable clientOpener;

    public GuideBookItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        if (level.isClientSide() && clientOpener != null) {
            clientOpener.run();
        }
        return InteractionResult.SUCCESS;
    }
}
