// Stand-in for Minecraft's GuiGraphics: records each fill and string, in screen pixels, instead of drawing it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public PoseStack pose() {
        return pose;
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        drawn.add(String.format("fill %s to %s #%08X", at(x1, y1), at(x2, y2), color));
    }

    public void drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        drawn.add(String.format("text %s #%06X %s", at(x, y), color, text.text()));
    }

    public void drawCenteredString(Font font, String text, int x, int y, int color) {
        drawString(font, Component.literal(text), x - font.width(text) / 2, y, color, true);
    }

    private String at(int x, int y) {
        // Only the pose's uniform scale is applied. The real pose matrix also translates, which
        // this stub does not track.
        return Math.round(x * pose.scale()) + "," + Math.round(y * pose.scale());
    }
}
