/*
 * Shows a paged guide screen: a contents grid, one screen per GuideData chapter and a final
 * troubleshooting screen. The field page selects what is shown: CONTENTS, a chapter index, or
 * PAGES.length for troubleshooting. Widgets are never changed in place; every click updates page,
 * selectedCallout or selectedTip and then calls rebuildWidgets, which runs init again to build the
 * whole screen from those fields.
 */
package dev.velnofen.client.screen;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ImageWidget;
import net.minecraft.client.gui.components.MultiLineTextWidget;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public final class GuideScreen extends Screen {
    private static final int PANEL_W = 304;
    private static final int PANEL_H = 240;
    /**
     * The image is inset 8 pixels on each side, so 8 + 288 + 8 fills the 304 pixel panel exactly.
     */
    private static final int IMAGE_W = 288;
    private static final int IMAGE_H = 162;
    /**
     * Sentinel page value for the contents screen; Back from chapter 0 computes 0 - 1 and lands
     * here.
     */
    private static final int CONTENTS = -1;
    /**
     * TIPS and TIP_BUTTONS are parallel arrays: the button at index i reveals the tip at index i,
     * so both must keep the same length and order.
     */
    private static final String[] TIPS = {
        "Items stopped? Look for redstone power on a belt, a full chest, or a gap in the belt line.",
        "Items fall off? Belts must point into the next belt or into a connector at the chest.",
        "Catcher not emptying? Put a chest or barrel directly touching the catcher.",
        "Fan not lifting? Keep the space above the fan clear for 6 blocks."
    };
    private static final String[] TIP_BUTTONS = {
        "Items stopped?", "Items fall off?", "Catcher not emptying?", "Fan not lifting?"
    };

    private int page = CONTENTS;
    private int selectedCallout = -1;
    private int selectedTip = -1;

    public GuideScreen() {
        super(Component.literal("Tidy Transport Guide"));
    }

    @Override
    protected void init() {
        int left = (width - PANEL_W) / 2;
        int top = (height - PANEL_H) / 2;
        ImageWidget background = ImageWidget.texture(PANEL_W, PANEL_H,
            Identifier.fromNamespaceAndPath("conveyor_lite", "textures/gui/guide/background.png"), PANEL_W, PANEL_H);
        background.setPosition(left, top);
        addRenderableWidget(background);

        // Any index past the last chapter is treated as troubleshooting; navigation never produces
        // more than PAGES.length.
        if (page == CONTENTS) buildContents(left, top);
        else if (page >= GuideData.PAGES.length) buildTroubleshooting(left, top);
        else buildPage(left, top, GuideData.PAGES[page]);
        buildNavigation(left, top);
    }

    private void buildContents(int left, int top) {
        addText("Tidy Transport Guide", left + 8, top + 8);
        addBody("Pick a chapter. Every page has a picture; click the labels on it to learn more.", left + 8, top + 24, IMAGE_W);
        int y = top + 52;
        for (int i = 0; i < GuideData.PAGES.length; i++) {
            int target = i;
            // Buttons fill a two-column grid 148 pixels apart with rows 24 pixels apart. The
            // troubleshooting button continues the grid at index PAGES.length: with seven chapters
            // that is column 1, row 3.
            int column = i % 2;
            int row = i / 2;
            addRenderableWidget(Button.builder(Component.literal((i + 1) + ". " + GuideData.PAGES[i].title()),
                button -> showPage(target)).bounds(left + 8 + column * 148, y + row * 24, 140, 20).build());
        }
        int last = GuideData.PAGES.length;
        addRenderableWidget(Button.builder(Component.literal((last + 1) + ". Troubleshooting"),
            button -> showPage(last)).bounds(left + 8 + (last % 2) * 148, y + (last / 2) * 24, 140, 20).build());
    }

    private void buildPage(int left, int top, GuideData.Page data) {
        addText(data.title(), left + 8, top + 8);
        Identifier texture = Identifier.fromNamespaceAndPath("conveyor_lite", "textures/gui/guide/page_" + data.id() + ".png");
        ImageWidget image = ImageWidget.texture(IMAGE_W, IMAGE_H, texture, IMAGE_W, IMAGE_H);
        image.setPosition(left + 8, top + 22);
        addRenderableWidget(image);

        for (int i = 0; i < data.callouts().length; i++) {
            int index = i;
            GuideData.Callout callout = data.callouts()[i];
            int labelWidth = font.width(callout.label()) + 8;
            // The label is centered on the callout point, then clamped inside the image. Example:
            // a 32 pixel label at x 75 starts at 75 - 16 = 59, within 0 to 256.
            int x = left + 8 + Math.max(0, Math.min(IMAGE_W - labelWidth, callout.x() - labelWidth / 2));
            // Clamping to IMAGE_H - 13 keeps the 13 pixel tall label inside the image. Example: y
            // 78 with below set gives 85, within 0 to 149.
            int y = top + 22 + Math.max(0, Math.min(IMAGE_H - 13, callout.below() ? callout.y() + 7 : callout.y() - 20));
            Button label = Button.builder(Component.literal(callout.label()), button -> {
                selectedCallout = index;
                rebuildWidgets();
            }).bounds(x, y, labelWidth, 13)
                .tooltip(Tooltip.create(Component.literal(callout.text())))
                .build();
            label.setAlpha(0.7f);
            addRenderableWidget(label);
        }
        // The range check falls back to the summary when nothing is selected or the index does not
        // fit this page's callouts.
        String text = selectedCallout >= 0 && selectedCallout < data.callouts().length
            ? data.callouts()[selectedCallout].text() : data.summary();
        // The body starts 4 pixels under the image, at top + 188.
        addBody(text, left + 8, top + 22 + IMAGE_H + 4, IMAGE_W);
    }

    private void buildTroubleshooting(int left, int top) {
        addText("Troubleshooting", left + 8, top + 8);
        addBody("Something not working? Click a question.", left + 8, top + 24, IMAGE_W);
        for (int i = 0; i < TIP_BUTTONS.length; i++) {
            int index = i;
            addRenderableWidget(Button.builder(Component.literal(TIP_BUTTONS[i]), button -> {
                selectedTip = index;
                rebuildWidgets();
            }).bounds(left + 8, top + 44 + i * 24, 160, 20).build());
        }
        // The tip text starts at top + 150, below the fourth question button, which ends at top +
        // 136.
        if (selectedTip >= 0) addBody(TIPS[selectedTip], left + 8, top + 150, IMAGE_W);
    }

    private void buildNavigation(int left, int top) {
        int y = top + PANEL_H - 24;
        // Counts every screen after contents, so page total - 1 is troubleshooting and gets no
        // Next button.
        int total = GuideData.PAGES.length + 1;
        if (page != CONTENTS) {
            addRenderableWidget(Button.builder(Component.literal("< Back"), button -> showPage(page - 1)).bounds(left + 8, y, 70, 18).build());
            addRenderableWidget(Button.builder(Component.literal("Contents"), button -> showPage(CONTENTS)).bounds(left + PANEL_W / 2 - 40, y, 80, 18).build());
        }
        if (page < total - 1) {
            addRenderableWidget(Button.builder(Component.literal(page == CONTENTS ? "Start >" : "Next >"), button -> showPage(page + 1)).bounds(left + PANEL_W - 78, y, 70, 18).build());
        }
    }

    /**
     * Selections are reset so a callout or tip index from the old screen is not applied to the new
     * one.
     */
    private void showPage(int newPage) {
        page = newPage;
        selectedCallout = -1;
        selectedTip = -1;
        rebuildWidgets();
    }

    private void addText(String text, int x, int y) {
        StringWidget widget = new StringWidget(Component.literal(text), font);
        widget.setPosition(x, y);
        addRenderableWidget(widget);
    }

    private void addBody(String text, int x, int y, int maxWidth) {
        MultiLineTextWidget widget = new MultiLineTextWidget(Component.literal(text), font);
        widget.setMaxWidth(maxWidth);
        widget.setPosition(x, y);
        addRenderableWidget(widget);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        // Uses the same centering formula as init, so the border lines up with the widgets.
        int left = (width - PANEL_W) / 2;
        int top = (height - PANEL_H) / 2;
        // Drawn before super so the frame, 2 pixels larger than the panel on every side, sits
        // behind the background image and the widgets.
        graphics.fill(left - 2, top - 2, left + PANEL_W + 2, top + PANEL_H + 2, 0xFF1A1208);
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
    }
}
