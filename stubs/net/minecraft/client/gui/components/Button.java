// Stand-in for Minecraft's Button: a left click inside its bounds presses it; it draws its label.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button {
    private Component message;
    private OnPress onPress;
    private int x, y, width, height;

    public static Builder builder(Component message, OnPress onPress) {
        Builder builder = new Builder();
        builder.button.message = message;
        builder.button.onPress = onPress;
        return builder;
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Any left click inside the bounds presses it, with no active or visible check, unlike
        // Minecraft's Button.
        boolean pressed = button == 0 && mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;

        if (pressed) {
            onPress.onPress(this);
        }

        return pressed;
    }

    public void render(GuiGraphics graphics) {
        graphics.drawCenteredString(Minecraft.getInstance().font, message.text(), x + width / 2, y + 6, 0xFFFFFF);
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public static class Builder {
        private final Button button = new Button();

        public Builder bounds(int x, int y, int width, int height) {
            button.x = x;
            button.y = y;
            button.width = width;
            button.height = height;
            return this;
        }

        public Button build() {
            return button;
        }
    }
}
