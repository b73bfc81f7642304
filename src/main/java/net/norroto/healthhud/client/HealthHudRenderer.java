/*
 * Draws the player's current and maximum health as one line of text over the GUI each frame. A
 * mod-bus subscriber registers render as a layer above all others; render returns early when there
 * is no player, when the GUI is hidden or when the HUD is disabled, then builds the text from the
 * config options and draws it scaled at the saved position. The layout matches the preview drawn
 * by the config screen.
 */
package net.norroto.healthhud.client;

import java.util.Locale;

import net.norroto.healthhud.HealthHudConfig;
import net.norroto.healthhud.Healthhud;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;

@EventBusSubscriber(
        modid = Healthhud.MOD_ID,
        value = Dist.CLIENT,
        bus = EventBusSubscriber.Bus.MOD
)
public class HealthHudRenderer {

    @SubscribeEvent
    public static void registerGuiLayers(RegisterGuiLayersEvent event) {
        event.registerAboveAll(
                ResourceLocation.fromNamespaceAndPath(
                        Healthhud.MOD_ID,
                        "health_display"
                ),
                HealthHudRenderer::render
        );
    }

    public static void render(
            GuiGraphics graphics,
            DeltaTracker deltaTracker
    ) {
        Minecraft minecraft = Minecraft.getInstance();

        LocalPlayer player = minecraft.player;

        if (player == null) {
            return;
        }

        if (minecraft.options.hideGui) {
            return;
        }

        if (!HealthHudConfig.ENABLED.get()) {
            return;
        }

        float health = player.getHealth();
        float maxHealth = player.getMaxHealth();

        int decimals = HealthHudConfig.DECIMAL_PLACES.get();

        // E.g. decimals 1 gives "%.1f / %.1f HP", so 19.5 and 20 format as "19.5 / 20.0 HP";
        // Locale.ROOT keeps the dot separator whatever the player's locale.
        String format = "%." + decimals + "f / %." + decimals + "f HP";

        String text = String.format(
                Locale.ROOT,
                format,
                health,
                maxHealth
        );

        if (HealthHudConfig.SHOW_HEART.get()) {
            text = "♥ " + text;
        }

        float scale = (float) (double) HealthHudConfig.SCALE.get();

        int x = HealthHudConfig.X_POSITION.get();
        int y = HealthHudConfig.Y_POSITION.get();

        // Push and pop confine the scale to this layer, so later drawing is not scaled.
        graphics.pose().pushPose();

        graphics.pose().scale(scale, scale, 1.0F);

        // The config position is in screen pixels; dividing by scale makes the scaled pose put the
        // text's top-left at x, y.
        int drawX = (int) (x / scale);
        int drawY = (int) (y / scale);

        int width = minecraft.font.width(text);

        if (HealthHudConfig.SHOW_BACKGROUND.get()) {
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
}
