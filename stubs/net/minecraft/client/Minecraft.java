// Stand-in for Minecraft's client: its player, options, font and the screen shown.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer player;
    public final Options options = new Options();
    public final Font font = new Font();
    public Screen screen;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    // An 854 x 480 window at GUI scale 2.
    public void setScreen(Screen screen) {
        this.screen = screen;

        if (screen != null) {
            screen.init(this, 427, 240);
        }
    }
}
