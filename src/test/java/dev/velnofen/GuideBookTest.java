/*
 * Tests the guide book. A first join gives exactly one book and completes guide_received, while a
 * rejoin gives none. A join with a full inventory drops the book at the player's feet. Using the
 * book opens the guide only on a client level, and every mod item shows a translated name and lore
 * line.
 */
package dev.velnofen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.velnofen.client.screen.GuideScreen;

import java.util.HashSet;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class GuideBookTest {
    /**
     * Sums guide-book counts over slots 0 to 35, the main inventory and hotbar, so the offhand and
     * armour slots are not counted.
     */
    private static int books(Player player) {
        int count = 0;
        for (int i = 0; i < 36; i++) {
            ItemStack stack = player.getInventory().getItem(i);
            count += stack.is(ModItems.GUIDE_BOOK) ? stack.getCount() : 0;
        }
        return count;
    }

    @Test
    void firstJoinGivesOneBookAndRejoinNone() {
        TestWorld world = new TestWorld();
        assertEquals(1, books(world.player));
        assertTrue(world.player.getAdvancements().getOrStartProgress(world.server.getAdvancements()
            .get(Identifier.fromNamespaceAndPath(VelnoFen.MOD_ID, "guide_received"))).isDone());
        // TestWorld has already joined Tester, so this second join is a rejoin.
        assertEquals(0, books(world.server.join("Tester")));
    }

    @Test
    void fullInventoryDropsBookAtFeet() {
        TestWorld world = new TestWorld();
        // The player is made directly rather than through join, so its inventory can be filled
        // before the join event is fired by hand.
        ServerPlayer player = new ServerPlayer(world.level, new PlayerAdvancements());
        player.setPos(4.5, 1, 4.5);
        for (int i = 0; i < 36; i++) {
            player.getInventory().setItem(i, new ItemStack(Items.DIRT, 64));
        }
        ServerPlayerEvents.JOIN.invoker().onJoin(player);
        // The player stands at y 1. A radius of 1.5 around the centre of (4,2,4) spans x and z
        // from 3 to 6 and y from 1 to 4, which covers the feet.
        var dropped = world.itemsNear(new BlockPos(4, 2, 4), 1.5);
        assertEquals(1, dropped.size());
        assertTrue(dropped.get(0).getItem().is(ModItems.GUIDE_BOOK));
    }

    @Test
    void usingBookOnClientOpensGuide() {
        TestWorld world = new TestWorld();
        Minecraft client = Minecraft.getInstance();
        client.screen = null;
        // world.level is the server level, where using the book must open nothing. client.level is
        // client side, where the opener runs.
        new ItemStack(ModItems.GUIDE_BOOK).use(world.level, world.player, InteractionHand.MAIN_HAND);
        assertNull(client.screen);
        new ItemStack(ModItems.GUIDE_BOOK).use(client.level, world.player, InteractionHand.MAIN_HAND);
        assertInstanceOf(GuideScreen.class, client.screen);
    }

    @Test
    void itemsShowNameAndLoreFromLang() {
        new TestWorld();
        var shown = new HashSet<String>();
        for (Identifier id : BuiltInRegistries.ITEM.keySet()) {
            if (!id.namespace().equals(VelnoFen.MOD_ID)) {
                continue;
            }
            ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.getValue(id));
            String name = stack.getHoverName().getString();
            String lore = stack.get(DataComponents.LORE).lines().get(0).getString();
            // An untranslated key is shown as the key itself, which contains the mod id, so a
            // missing lang entry fails here.
            assertFalse((name + lore).contains(VelnoFen.MOD_ID), name + lore);
            shown.add(name);
            shown.add(lore);
        }
        // Ten items, each with a name and a lore line, give 20 strings only if no two texts are
        // the same.
        assertEquals(20, shown.size());
        assertEquals("Tidy Transport Guide", new ItemStack(ModItems.GUIDE_BOOK).getHoverName().getString());
    }
}
