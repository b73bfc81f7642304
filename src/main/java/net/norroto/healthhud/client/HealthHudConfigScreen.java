/*
 * Lets the player place the health HUD by dragging a preview of it. The constructor copies the
 * saved position into hudX and hudY, the mouse handlers move and clamp that working copy, and
 * drawPreview renders it with the same scaling and layout as the in-game HUD. Nothing is written
 * to the config until saveAndClose, reached from Done or from closing the screen, sets both
 * values, saves the spec and returns to the parent screen.
 */
package net.norroto.healthhud.client;

import net.norroto.healthhud.HealthHudConfig;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class HealthHudConfigScreen extends Screen {

    private final Screen parent;

    /**
     * Unscaled screen pixels, the same space as the config values, so drawPreview divides by scale
     * before drawing.
     */
    private int hudX;
    private int hudY;

    /**
     * Set only when a left click lands on the HUD, so drags that start elsewhere leave it in
     * place.
     */
    private boolean dragging = false;

    public HealthHudConfigScreen(Screen parent) {
        super(Component.literal("Health HUD Configuration"));

        this.parent = parent;

        this.hudX = HealthHudConfig.X_POSITION.get();
        this.hudY = HealthHudConfig.Y_POSITION.get();
    }

    @Override
    protected void init() {
        addRenderableWidget(
                Button.builder(
                                Component.literal("Reset Position"),
                                button -> {
                                    // Resets to the config defaults of 10, 10, but only in the
                                    // working copy; the saved values change on Done or close.
                                    hudX = 10;
                                    hudY = 10;
                                }
                        )
                        .bounds(width / 2 - 105, height - 40, 100, 20)
                        .build()
        );

        addRenderableWidget(
                Button.builder(
                                Component.literal("Done"),
                                button -> saveAndClose()
                        )
                        .bounds(width / 2 + 5, height - 40, 100, 20)
                        .build()
        );
    }

    @Override
    public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Skips the default panorama, blur and menu background.
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // The opaque fill replaces the skipped background, so the preview sits on a plain backdrop.
        graphics.fill(
                0,
                0,
                width,
                height,
                0xFF202020
        );

        graphics.drawCenteredString(
                font,
                "Health HUD Configuration",
                width / 2,
                15,
                0xFFFFFF
        );

        graphics.drawCenteredString(
                font,
                "Click and drag the Health HUD.",
                width / 2,
                30,
                0xAAAAAA
        );

        drawPreview(graphics);

        super.render(graphics, mouseX, mouseY, partialTick);
    }

    private void drawPreview(GuiGraphics graphics) {
        Minecraft minecraft = Minecraft.getInstance();

        String text;

        if (HealthHudConfig.SHOW_HEART.get()) {
            text = "♥ 20.0 / 20.0 HP";
        } else {
            text = "20.0 / 20.0 HP";
        }

        // The double cast unboxes the config's Double before narrowing it to float.
        float scale = (float) (double) HealthHudConfig.SCALE.get();

        graphics.pose().pushPose();
        graphics.pose().scale(scale, scale, 1.0F);

        // Dividing by scale cancels the pose scaling, so the text lands at hudX, hudY on screen;
        // e.g. hudX 100 at scale 2 draws at 50, which the pose scales back to 100.
        int drawX = (int) (hudX / scale);
        int drawY = (int) (hudY / scale);

        // Unscaled font width, matching the scaled pose coordinates that the fill uses.
        int width = minecraft.font.width(text);

        if (HealthHudConfig.SHOW_BACKGROUND.get()) {
            // The box pads 5 units left and right and 4 above, and ends 11 below the text top, all
            // in scaled units.
            graphics.fill(
                    drawX - 5,
                    drawY - 4,
                    drawX + width + 5,
                    drawY + 11,
                    0x99000000
            );
        }

        graphics.drawString(
                minecraft.font,
                Component.literal(text),
                drawX,
                drawY,
                0xFFFFFF,
                true
        );

        graphics.pose().popPose();
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Only a left click on the HUD starts a drag and is consumed; other clicks go on to the
        // buttons.
        if (button == 0 && isMouseOverHud(mouseX, mouseY)) {
            dragging = true;
            return true;
        }

        return super.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        // Any left release ends a drag, even when none was active, and the event is consumed.
        if (button == 0) {
            dragging = false;
            return true;
        }

        return super.mouseReleased(mouseX, mouseY, button);
    }

    @Override
    public boolean mouseDragged(
            double mouseX,
            double mouseY,
            int button,
            double dragX,
            double dragY
    ) {
        if (dragging && button == 0) {
            // The top-left corner is set to the cursor position rather than moved by dragX and
            // dragY, so the HUD's corner snaps under the pointer.
            hudX = (int) mouseX;
            hudY = (int) mouseY;

            clampPosition();

            return true;
        }

        return super.mouseDragged(mouseX, mouseY, button, dragX, dragY);
    }

    private boolean isMouseOverHud(double mouseX, double mouseY) {
        Minecraft minecraft = Minecraft.getInstance();

        String text;

        if (HealthHudConfig.SHOW_HEART.get()) {
            text = "♥ 20.0 / 20.0 HP";
        } else {
            text = "20.0 / 20.0 HP";
        }

        float scale = (float) (double) HealthHudConfig.SCALE.get();

        // The hit box uses the preview text width times scale and a 16-unit height, widened by 6
        // pixels left, right and above but not below.
        int width = (int) (minecraft.font.width(text) * scale);
        int height = (int) (16.0F * scale);

        return mouseX >= hudX - 6
                && mouseX <= hudX + width + 6
                && mouseY >= hudY - 6
                && mouseY <= hudY + height;
    }

    private void clampPosition() {
        Minecraft minecraft = Minecraft.getInstance();

        String text;

        if (HealthHudConfig.SHOW_HEART.get()) {
            text = "♥ 20.0 / 20.0 HP";
        } else {
            text = "20.0 / 20.0 HP";
        }

        float scale = (float) (double) HealthHudConfig.SCALE.get();

        int width = (int) (minecraft.font.width(text) * scale);
        int height = (int) (16.0F * scale);

        // Keeps the whole HUD on screen; e.g. a screen 320 wide and a HUD 80 wide allow hudX from
        // 0 to 240. If the HUD is wider than the screen, max wins and the value becomes 0.
        hudX = Math.max(0, Math.min(hudX, this.width - width));
        hudY = Math.max(0, Math.min(hudY, this.height - height));
    }

    private void saveAndClose() {
        HealthHudConfig.X_POSITION.set(hudX);
        HealthHudConfig.Y_POSITION.set(hudY);

        // Saving after both sets persists X and Y together.
        HealthHudConfig.CONFIG_SPEC.save();

        Minecraft.getInstance().setScreen(parent);
    }

    @Override
    public void onClose() {
        // Escape and other closes also go through saveAndClose, so leaving the screen always keeps
        // the dragged position.
        saveAndClose();
    }
}
