/*
 * Holds the static content of the in-game guide: an ordered list of chapters, each with a title, a
 * summary and clickable callouts placed on its picture. GuideScreen builds each chapter's texture
 * path from the page id and numbers the chapters by their array position. It also places callout
 * labels from the stored coordinates and shows a callout's text both as a tooltip and in the body
 * once it is clicked.
 */
package dev.velnofen.client.screen;

final class GuideData {
    /**
     * The class only holds constants and records, so the private constructor keeps it from being
     * instantiated.
     */
    private GuideData() {}

    /**
     * A clickable label on a guide picture. x and y are pixel coordinates inside the 288 by 162
     * page image. below puts the label 7 pixels under that point, otherwise 20 pixels above it.
     * text is used for the tooltip and as the body once the label is selected.
     */
    record Callout(String label, int x, int y, boolean below, String text) {}

    /**
     * One chapter. id picks the picture "page_<id>.png", summary is the body shown while no
     * callout is selected, and callouts may be empty but not null, because GuideScreen reads its
     * length.
     */
    record Page(String id, String title, String summary, Callout[] callouts) {}

    /**
     * Array order sets the chapter numbers on the contents screen and the Back and Next order. The
     * troubleshooting screen takes index PAGES.length, so adding or removing a chapter moves it
     * automatically.
     */
    static final Page[] PAGES = {
        new Page("belts", "Belts",
            "Place a belt facing the way items should travel. Right-click it to rotate (sneak: the other way). Click a label!",
            new Callout[] {
                new Callout("Wood", 75, 78, true, "Wooden belt: slowest and cheapest. Craft it from sticks and iron nuggets."),
                new Callout("Iron", 120, 78, true, "Iron belt: faster than wood. Craft it from a wooden belt and iron ingots."),
                new Callout("Gold", 160, 78, true, "Gold belt: the fastest belt. Craft it from an iron belt and gold ingots."),
                new Callout("Splitter", 201, 76, false, "Belt Splitter: sends items alternately to its two side exits.")
            }),
        new Page("chests", "Chest to chest",
            "A Chest Connector beside a chest (arrow pointing away) pulls items out. Point another connector into the target chest.",
            new Callout[] {
                new Callout("Chest", 101, 55, false, "Source chest. Put a Chest Connector next to it, arrow pointing away from the chest."),
                new Callout("Chest", 177, 49, false, "Target chest. A connector pointing into it inserts the items."),
                new Callout("Cargo", 153, 92, true, "Items travel on the belt as flat cargo, one stack at a time."),
                new Callout("Corner", 77, 96, false, "Corners are chosen automatically when belts connect.")
            }),
        new Page("split", "Splitting a line",
            "A splitter shares cargo between two paths, so one belt can feed two chests or loops.",
            new Callout[] {
                new Callout("Splitter", 156, 86, true, "Belt Splitter: alternates cargo between its two side paths."),
                new Callout("Chest", 112, 70, false, "A chest at the end of a path receives the cargo."),
                new Callout("Chest", 264, 110, false, "Full chests make cargo wait safely on the belt."),
                new Callout("Cargo", 107, 92, true, "Cargo moving along the belt loop.")
            }),
        new Page("redstone", "Redstone control",
            "A redstone signal pauses a belt and holds its cargo. Remove the signal and it carries on.",
            new Callout[] {
                new Callout("Redstone", 78, 135, false, "Redstone dust powering the belt pauses it."),
                new Callout("Paused cargo", 142, 78, true, "Cargo stays where it is until the signal stops."),
                new Callout("Belt", 200, 117, true, "The powered belt stops; belts further on stay idle.")
            }),
        new Page("counter", "Cargo Counter",
            "A Cargo Counter is a belt piece that lights up and pulses redstone when a stack leaves it. The pulse never stops belts.",
            new Callout[] {
                new Callout("Counter", 144, 81, true, "Cargo Counter: counts every stack that leaves it."),
                new Callout("Pulse", 144, 50, false, "A short redstone pulse. Wire it to a door, lamp or clock."),
                new Callout("Belt", 46, 81, true, "Normal belts feed the counter and carry on after it.")
            }),
        new Page("lift", "Lift and catch",
            "The Item Fan lifts loose items like a bubble column. The Item Catcher gathers them and fills a chest beside it.",
            new Callout[] {
                new Callout("Item Fan", 144, 149, false, "Item Fan: carries items upward in a gentle updraft, 6 blocks high."),
                new Callout("Updraft", 162, 94, true, "Keep the shaft clear above the fan. Glass walls keep items inside."),
                new Callout("Catcher", 142, 43, true, "Item Catcher: a basket that collects items. It empties into a touching chest."),
                new Callout("Chest", 120, 43, false, "Put a chest next to the catcher and it fills the chest.")
            }),
        new Page("crate", "Supply Crate",
            "A Supply Crate holds ten stacks and keeps its contents when you break it. Crates cannot go inside crates.",
            new Callout[] {
                new Callout("10 slots", 142, 54, true, "Ten stacks of storage in one compact block."),
                new Callout("Your inventory", 144, 149, true, "Your own inventory, shown below the crate.")
            })
    };
}
