// Stand-in for Minecraft's Button: onPress() runs its action.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.*;

public class Button extends AbstractWidget {
    private final OnPress onPress;

    protected Button(Component message, OnPress onPress) {
        super(message);
        this.onPress = onPress;
    }

    public static Builder builder(Component message, OnPress onPress) { return new Builder(message, onPress); }
    public void onPress() { onPress.onPress(this); }

    @FunctionalInterface
    public interface OnPress {
        void onPress(Button button);
    }

    /** The stand-in draws nothing, so bounds and tooltip are not kept. */
    public static class Builder {
        private final Component message;
        private final OnPress onPress;

        public Builder(Component message, OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder bounds(int x, int y, int width, int height) { return this; }
        public Builder tooltip(Tooltip tooltip) { return this; }
        public Button build() { return new Button(message, onPress); }
    }
}
