// Stand-in for Minecraft's Screen: its title, size, font and buttons, and mouse handlers that pass clicks on.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    private final Component title;
    private final List<Button> buttons = new ArrayList<>();
    public int width;
    public int height;
    protected Font font;

    protected Screen(Component title) {
        this.title = title;
    }

    public Component getTitle() {
        return title;
    }

    // Each time the screen is shown.
    public void init(Minecraft minecraft, int width, int height) {
        this.width = width;
        this.height = height;
        font = minecraft.font;
        buttons.clear();
        init();
    }

    protected void init() {
    }

    protected void addRenderableWidget(Button button) {
        buttons.add(button);
    }

    // The game's panorama, blur and menu background.
    public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.fill(0, 0, width, height, 0xFF000000);
    }

    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        renderBackground(graphics, mouseX, mouseY, partialTick);
        buttons.forEach(button -> button.render(graphics));
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        return buttons.stream().anyMatch(widget -> widget.mouseClicked(mouseX, mouseY, button));
    }

    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        return false;
    }

    /**
     * This is always false here. Minecraft's Screen passes a drag on to the focused widget it is
     * dragging, and this stub keeps no focus.
     */
    public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
        return false;
    }

    public void onClose() {
        Minecraft.getInstance().setScreen(null);
    }
}
