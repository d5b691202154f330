/*
 * Opens the guide book's screen before each test and drives it the way a player would: it reads
 * each child widget's message text and presses buttons by their exact label. The tests cover the
 * contents page, paging forward and back, picking a callout, walking every chapter through to
 * troubleshooting, and checking that every page picture exists as a classpath resource.
 */
package dev.velnofen.client.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.velnofen.ModItems;
import dev.velnofen.TestWorld;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GuideScreenTest {
    private static final String DIR = "/assets/conveyor_lite/textures/gui/guide/";

    @BeforeEach
    void open() {
        TestWorld world = new TestWorld();
        // The TestWorld supplies the player, while the book is used against the client level from
        // Minecraft.getInstance().
        new ItemStack(ModItems.GUIDE_BOOK).use(Minecraft.getInstance().level, world.player, InteractionHand.MAIN_HAND);
    }

    private static List<String> texts() {
        return Minecraft.getInstance().screen.children().stream().map(w -> w.getMessage().getString()).toList();
    }

    /**
     * The first button whose label matches exactly is pressed; if none matches, orElseThrow fails
     * the test.
     */
    private static void press(String label) {
        ((Button) Minecraft.getInstance().screen.children().stream()
            .filter(w -> w instanceof Button && w.getMessage().getString().equals(label)).findFirst().orElseThrow()).onPress();
    }

    @Test
    void readerPagesAndPicksCallouts() {
        assertTrue(texts().containsAll(List.of("1. Belts", "6. Lift and catch", "7. Supply Crate", "8. Troubleshooting")));
        press("Start >");
        assertTrue(texts().contains("Belts"));
        // Picking a callout replaces the page summary with that callout's text, which the next two
        // assertions check.
        press("Iron");
        assertTrue(texts().contains(GuideData.PAGES[0].callouts()[1].text()));
        assertFalse(texts().contains(GuideData.PAGES[0].summary()));
        press("Next >");
        assertTrue(texts().containsAll(List.of("Chest to chest", GuideData.PAGES[1].summary())));
        // Going back restores the summary, so picking a callout does not stick across page
        // changes.
        press("< Back");
        assertTrue(texts().contains(GuideData.PAGES[0].summary()));
        press("Contents");
        assertTrue(texts().contains("Start >"));
    }

    @Test
    void nextWalksEveryChapterToTroubleshooting() {
        press("Start >");
        // Pressing Next after the last chapter leads to Troubleshooting, which has no Next button.
        for (GuideData.Page page : GuideData.PAGES) {
            assertTrue(texts().containsAll(List.of(page.title(), page.summary())), page.id());
            press("Next >");
        }
        assertTrue(texts().contains("Troubleshooting"));
        assertFalse(texts().contains("Next >"));
        press("Items stopped?");
        assertTrue(texts().stream().anyMatch(t -> t.startsWith("Items stopped? Look for")));
        // Back from Troubleshooting returns to the last chapter, not to the contents.
        press("< Back");
        assertTrue(texts().contains(GuideData.PAGES[GuideData.PAGES.length - 1].title()));
    }

    @Test
    void everyPictureIsInResources() {
        assertNotNull(getClass().getResource(DIR + "background.png"));
        for (GuideData.Page page : GuideData.PAGES) {
            // Page pictures are named page_ followed by the page id, so renaming an id also means
            // renaming its file.
            assertNotNull(getClass().getResource(DIR + "page_" + page.id() + ".png"), page.id());
        }
    }
}
